/*
 * Wires loan-application data import into the shared operation plugin through two hooks: a
 * validator that checks each imported application and a service that performs the save-time
 * processing, each created new whenever the plugin requests it.
 */
package kd.tmc.cfm.opplugin.consistence;

import kd.tmc.cfm.business.opservice.consistence.LoanApplyConsistenceSaveService;
import kd.tmc.cfm.business.validate.consistence.LoanApplyConsistenceSaveValidator;
import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;

/**
 *
 * 数据迁移 - 借款申请数据导入插件
 */
public class LoanApplyConsistenceSaveOp extends TmcOperationServicePlugIn {

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new LoanApplyConsistenceSaveValidator();
    }


    @Override
    public ITmcBizOppService getBizOppService() {
        return new LoanApplyConsistenceSaveService();
    }

}
