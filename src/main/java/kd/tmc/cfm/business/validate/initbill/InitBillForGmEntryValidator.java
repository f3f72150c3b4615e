/* Each row of the guarantee entry needs its guarantee contract. */
package kd.tmc.cfm.business.validate.initbill;

import com.alibaba.fastjson.JSONArray;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.common.util.EmptyUtil;

/** 初始化借款单保存校验担保合同 */
public class InitBillForGmEntryValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(DynamicObject bill) {
        JSONArray gmEntry = bill.getJSONArray("gmentry");
        // The null test sits in the loop condition, so a bill without gmentry reads no row and
        // passes.
        for (int i = 0; gmEntry != null && i < gmEntry.size(); i++) {
            // Each row without gcontract adds the message once, so rows {gcontract:3} and {} give
            // one message and rows {} and {} give two.
            if (EmptyUtil.isEmpty(gmEntry.getJSONObject(i).get("gcontract"))) {
                addErrorMessage(bill, ResManager.loadKDString("请填写担保合同。", "InitBillForGmEntryValidator_0", "tmc-cfm-business", new Object[0]));
            }
        }
    }
}
