/* Each paid repayment row of a migrated initial loan bill needs its repayment date. */
package kd.tmc.cfm.business.validate.consistence;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.tmc.cfm.common.enums.RepayStateEnum;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.common.util.EmptyUtil;

/** 初始化借款单数据迁移保存校验 */
public class InitBillConsistenceSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(DynamicObject bill) {
        // The deep scan takes the repayment rows of every loan entry row of the bill in one list.
        for (JSONObject repayPlan : (List<JSONObject>) JSONPath.eval(bill, "$..repaysubentry[*]")) {
            // Unpaid rows need no date; only a paid row without exrepaymentdate fails.
            if (RepayStateEnum.isPayed(repayPlan.getString("repaystate")) && EmptyUtil.isEmpty(repayPlan.get("exrepaymentdate"))) {
                // The message is added once per failing row, so a bill with two undated paid rows
                // gets it twice.
                addErrorMessage(bill, ResManager.loadKDString("请填写还款日期。", "InitBillConsistenceSaveValidator_0", "tmc-cfm-business", new Object[0]));
            }
        }
    }
}
