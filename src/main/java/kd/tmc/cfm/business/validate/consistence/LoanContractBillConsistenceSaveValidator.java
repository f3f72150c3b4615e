/* A migrated loan contract's drawn amount may not exceed its amount. */
package kd.tmc.cfm.business.validate.consistence;

import com.alibaba.fastjson.util.TypeUtils;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/** 借款合同数据迁移保存校验 */
public class LoanContractBillConsistenceSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(DynamicObject bill) {
        // Absent amounts count as 0, and only a drawn amount above the contract amount fails, so
        // equal amounts pass; amount 5 with drawnamount 2 passes, with 6 it fails, which keeps
        // amount less drawnamount at or above 0.
        if (TypeUtils.castToBigDecimal(bill.getOrDefault("drawnamount", 0))
                .compareTo(TypeUtils.castToBigDecimal(bill.getOrDefault("amount", 0))) > 0) {
            addErrorMessage(bill, ResManager.loadKDString("已提款金额不能大于合同金额。", "LoanContractBillConsistenceSaveValidator_0", "tmc-cfm-business", new Object[0]));
        }
    }
}
