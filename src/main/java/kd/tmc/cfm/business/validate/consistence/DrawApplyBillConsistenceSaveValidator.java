/* A migrated draw application needs its loan contract. */
package kd.tmc.cfm.business.validate.consistence;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.common.util.EmptyUtil;

/** 提款申请数据迁移保存校验 */
public class DrawApplyBillConsistenceSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(DynamicObject bill) {
        // Only presence is checked: an absent loancontract gives the error, while any value, such
        // as the id 4, passes with no lookup of the contract.
        if (EmptyUtil.isEmpty(bill.get("loancontract"))) {
            addErrorMessage(bill, ResManager.loadKDString("请填写借款合同。", "DrawApplyBillConsistenceSaveValidator_0", "tmc-cfm-business", new Object[0]));
        }
    }
}
