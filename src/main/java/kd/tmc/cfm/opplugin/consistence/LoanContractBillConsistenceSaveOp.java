/*
 * Pairs a loan-contract migration validator with a loan-contract migration service inside the
 * operation plugin, so migrated contracts are both checked and processed on save.
 */
package kd.tmc.cfm.opplugin.consistence;

import kd.tmc.cfm.business.opservice.consistence.LoanContractBillConsistenceSaveService;
import kd.tmc.cfm.business.validate.consistence.LoanContractBillConsistenceSaveValidator;
import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;

/**
 *
 * 借款合同数据迁移  保存时校验并处理数据
 */
public class LoanContractBillConsistenceSaveOp extends TmcOperationServicePlugIn {

    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new LoanContractBillConsistenceSaveValidator();
    }

    /**
     * Unlike the validator-only migration plugins, this one also overrides the service hook.
     */
    @Override
    public ITmcBizOppService getBizOppService() {
        return new LoanContractBillConsistenceSaveService();
    }

}
