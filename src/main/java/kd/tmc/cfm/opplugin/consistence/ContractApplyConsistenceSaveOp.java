/*
 * Plugs the financing-application migration save validator into the TMC operation plugin, so
 * migrated records are checked when saved; no service step is overridden.
 */
package kd.tmc.cfm.opplugin.consistence;

import kd.tmc.cfm.business.validate.consistence.ContractApplyConsistenceSaveValidator;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;

/**
 *
 * 融资申请数据迁移  保存时校验
 */
public class ContractApplyConsistenceSaveOp extends TmcOperationServicePlugIn {

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new ContractApplyConsistenceSaveValidator();
    }

}
