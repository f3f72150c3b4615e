/*
 * Attaches the initial loan bill migration validator to the operation plugin, so imported initial
 * loan bills are validated when saved; no service is supplied.
 */
package kd.tmc.cfm.opplugin.initbill;

import kd.tmc.cfm.business.validate.consistence.InitBillConsistenceSaveValidator;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;

/**
 *
 * 数据迁移 - 初始化借款单数据导入插件
 */
public class InitBillConsistenceSaveOp extends TmcOperationServicePlugIn {
    @Override
    public AbstractTmcBizOppValidator getBizOppValidator() {
        return new InitBillConsistenceSaveValidator();
    }
}
