/*
 * Configures saving of initial bond loan bills, reusing the same save service as ordinary initial
 * bills but with a bond-specific validator set.
 */
package kd.tmc.cfm.opplugin.initbill;

import kd.tmc.cfm.business.opservice.initbill.InitBillSaveService;
import kd.tmc.cfm.business.validate.initbill.InitBillFormSaveValidator;
import kd.tmc.cfm.business.validate.initbill.InitBillOccupyBondLimitValidator;
import kd.tmc.cfm.business.validate.initbill.InitBillTieredRateSaveValidator;
import kd.tmc.cfm.business.validate.initbill.InitBondBillSaveValidator;
import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;

/**
 *
 * 初始化债券借款单保存
 */
public class InitBondBillSaveOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new InitBillSaveService();
    }

    /**
     * Four validators are returned: bond save rules, occupation of the bond limit, tiered-rate
     * checks, and the shared form-level checks that InitBillSaveOp also uses.
     */
    @Override
    public AbstractTmcBizOppValidator[] getBizOppValidators() {
        return new AbstractTmcBizOppValidator[]{new InitBondBillSaveValidator(),
                                    new InitBillOccupyBondLimitValidator(),
                                    new InitBillTieredRateSaveValidator(), new InitBillFormSaveValidator()};
    }

}
