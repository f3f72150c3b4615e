/* An investor's available amount may not exceed its investment amount. */
package kd.tmc.cfm.business.validate.initbill;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.alibaba.fastjson.util.TypeUtils;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/** 初始化债券借款单保存校验投资人可用金额 */
public class InitBondBillSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(DynamicObject bill) {
        // The deep scan checks the investors of every loan entry row.
        for (JSONObject investor : (List<JSONObject>) JSONPath.eval(bill, "$..investor_entry[*]")) {
            // Missing amounts count as 0, so an investor with e_avalinvestamt and no
            // e_investamount fails, and equal amounts pass; investment 1 with available 2 fails,
            // 600 with 500 passes.
            if (TypeUtils.castToBigDecimal(investor.getOrDefault("e_avalinvestamt", 0))
                    .compareTo(TypeUtils.castToBigDecimal(investor.getOrDefault("e_investamount", 0))) > 0) {
                // One message per failing investor, so a bill can get it several times.
                addErrorMessage(bill, ResManager.loadKDString("可用金额不能大于投资金额。", "InitBondBillSaveValidator_0", "tmc-cfm-business", new Object[0]));
            }
        }
    }
}
