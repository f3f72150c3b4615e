/* The availableamount of a migrated loan contract is its amount less its drawnamount. */
package kd.tmc.cfm.business.opservice.consistence;

import com.alibaba.fastjson.util.TypeUtils;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.fbp.business.opservice.ITmcBizOppService;

/** 借款合同数据迁移保存计算可用金额 */
public class LoanContractBillConsistenceSaveService implements ITmcBizOppService {

    @Override
    public void process(DynamicObject[] bills) {
        for (DynamicObject bill : bills) {
            bill.put("availableamount", TypeUtils.castToBigDecimal(bill.getOrDefault("amount", 0))
                    .subtract(TypeUtils.castToBigDecimal(bill.getOrDefault("drawnamount", 0))));
        }
    }
}
