/*
 * Configures saving of initial loan bills: one save service plus three validators returned
 * together in a single array.
 */
package kd.tmc.cfm.opplugin.initbill;

import kd.tmc.cfm.business.opservice.initbill.InitBillSaveService;
import kd.tmc.cfm.business.validate.initbill.InitBillForGmEntryValidator;
import kd.tmc.cfm.business.validate.initbill.InitBillFormSaveValidator;
import kd.tmc.cfm.business.validate.initbill.InitBillSaveValidator;
import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;

/**
 *
 * 初始化借款单保存
 */
public class InitBillSaveOp extends TmcOperationServicePlugIn {
    @Override
    public ITmcBizOppService getBizOppService() {
        return new InitBillSaveService();
    }

    /**
     * The array form overrides the multi-validator hook; it lists InitBillSaveValidator first,
     * then InitBillForGmEntryValidator, and InitBillFormSaveValidator last.
     */
    @Override
    public AbstractTmcBizOppValidator[] getBizOppValidators() {
        return new AbstractTmcBizOppValidator[]{new InitBillSaveValidator(),
                new InitBillForGmEntryValidator(), new InitBillFormSaveValidator()};
    }


}
