/* A loan entry's notrepayamount is its drawamount less its paid repayments. */
package kd.tmc.cfm.business.opservice.initbill;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.alibaba.fastjson.util.TypeUtils;

import java.math.BigDecimal;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.cfm.common.enums.RepayStateEnum;
import kd.tmc.fbp.business.opservice.ITmcBizOppService;

/** 初始化借款单保存计算未还金额 */
public class InitBillSaveService implements ITmcBizOppService {

    /**
     * The bill and its rows are JSON objects, so each total is written into its own loan entry row
     * and can be read back from the bill.
     */
    @Override
    public void process(DynamicObject[] bills) {
        for (DynamicObject bill : bills) {
            for (JSONObject loanItem : (List<JSONObject>) JSONPath.eval(bill, "$.loanentry[*]")) {
                // A loan row with no drawamount starts from 0.
                BigDecimal notRepayAmount = TypeUtils.castToBigDecimal(loanItem.getOrDefault("drawamount", 0));
                // The deep scan finds repayment rows at any depth under this loan row only, so one
                // loan row's repayments are never subtracted from another's.
                for (JSONObject repayPlan : (List<JSONObject>) JSONPath.eval(loanItem, "$..repaysubentry[*]")) {
                    if (RepayStateEnum.isPayed(repayPlan.getString("repaystate"))) {
                        // Only rows in state payed subtract, and a paid row with no exrepayamount
                        // subtracts 0: drawamount 100 with paid 40, paid with no amount, and
                        // unpaid 30 gives 100 - 40 - 0 = 60.
                        notRepayAmount = notRepayAmount.subtract(TypeUtils.castToBigDecimal(repayPlan.getOrDefault("exrepayamount", 0)));
                    }
                }
                loanItem.put("notrepayamount", notRepayAmount);
            }
        }
    }
}
