/* Each tier ends above its start and starts where the tier before it ends. */
package kd.tmc.cfm.business.validate.initbill;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.alibaba.fastjson.util.TypeUtils;

import java.math.BigDecimal;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/** 初始化债券借款单保存校验阶梯利率 */
public class InitBillTieredRateSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(DynamicObject bill) {
        // Null before the first tier, so the first tier's start is not compared with any earlier
        // end.
        BigDecimal lastEndAmt = null;
        for (JSONObject tier : (List<JSONObject>) JSONPath.eval(bill, "$..tieredrateentry[*]")) {
            // A tier with no startamt starts at 0.
            BigDecimal startAmt = TypeUtils.castToBigDecimal(tier.getOrDefault("startamt", 0));
            BigDecimal endAmt = tier.getBigDecimal("endamt");
            // A tier fails when it has no end, its end is not above its start, or its start
            // differs from the previous end; compareTo ignores scale, so a start of 100.0 meets an
            // end of 100, while start 1 with end 1, or end 1 followed by start 2, fails.
            if (endAmt == null || endAmt.compareTo(startAmt) <= 0 || lastEndAmt != null && lastEndAmt.compareTo(startAmt) != 0) {
                addErrorMessage(bill, ResManager.loadKDString("阶梯利率金额区间有误。", "InitBillTieredRateSaveValidator_0", "tmc-cfm-business", new Object[0]));
            }
            // Set even when the tier failed, so the next tier is compared with this end; after a
            // tier with no end the next start is not compared at all.
            lastEndAmt = endAmt;
        }
    }
}
