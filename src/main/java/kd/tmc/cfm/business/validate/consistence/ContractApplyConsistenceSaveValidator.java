/* The amount of a migrated financing application must be greater than 0. */
package kd.tmc.cfm.business.validate.consistence;

import java.math.BigDecimal;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/** 融资申请数据迁移保存校验 */
public class ContractApplyConsistenceSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(DynamicObject bill) {
        BigDecimal amount = bill.getBigDecimal("amount");
        // A missing amount fails as well as zero or a negative one, and signum looks at the value,
        // not the scale, so 0.00 fails too; amount 1 passes.
        if (amount == null || amount.signum() <= 0) {
            addErrorMessage(bill, ResManager.loadKDString("金额须大于0。", "ContractApplyConsistenceSaveValidator_0", "tmc-cfm-business", new Object[0]));
        }
    }
}
