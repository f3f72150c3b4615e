/* An initial loan bill, ordinary or bond, needs at least one loan entry row. */
package kd.tmc.cfm.business.validate.initbill;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.common.util.EmptyUtil;

/** 初始化借款单保存校验借款分录 */
public class InitBillFormSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(DynamicObject bill) {
        if (EmptyUtil.isEmpty(bill.getJSONArray("loanentry"))) {
            addErrorMessage(bill, ResManager.loadKDString("请填写借款分录。", "InitBillFormSaveValidator_0", "tmc-cfm-business", new Object[0]));
        }
    }
}
