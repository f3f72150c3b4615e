/*
 * Supplies a draw-application migration validator to the shared operation plugin whenever it asks,
 * giving migrated draw applications a save-time check and nothing else.
 */
package kd.tmc.cfm.opplugin.consistence;

import kd.tmc.cfm.business.validate.consistence.DrawApplyBillConsistenceSaveValidator;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;

/**
 * @description: 提款申请数据迁移 保存时校验
 */
public class DrawApplyBillConsistenceSaveOp extends TmcOperationServicePlugIn {
    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new DrawApplyBillConsistenceSaveValidator();
    }


}
