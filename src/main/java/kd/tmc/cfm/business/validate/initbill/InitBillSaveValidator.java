/* A creditor of type other is named in textcreditor; any other type needs a creditor id. */
package kd.tmc.cfm.business.validate.initbill;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.common.enums.CreditorTypeEnum;
import kd.tmc.fbp.common.util.EmptyUtil;

/** 初始化借款单保存校验债权人 */
public class InitBillSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(DynamicObject bill) {
        if (CreditorTypeEnum.OTHER.getValue().equals(bill.getString("creditortype"))
                ? EmptyUtil.isEmpty(bill.getString("textcreditor")) : bill.getLongValue("creditor") == 0L) {
            addErrorMessage(bill, ResManager.loadKDString("请填写债权人。", "InitBillSaveValidator_0", "tmc-cfm-business", new Object[0]));
        }
    }
}
