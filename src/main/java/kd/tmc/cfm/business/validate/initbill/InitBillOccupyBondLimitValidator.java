/* The bill's investment may not exceed the available amount of its bond limit. */
package kd.tmc.cfm.business.validate.initbill;

import com.alibaba.fastjson.JSONPath;
import com.alibaba.fastjson.util.TypeUtils;

import java.math.BigDecimal;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.orm.query.QFilter;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;
import kd.tmc.fbp.common.helper.TmcDataServiceHelper;

/** 初始化债券借款单保存校验债券额度 */
public class InitBillOccupyBondLimitValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(DynamicObject bill) {
        // Sums e_investamount over the investors of every loan entry row together, starting from
        // 0; investments of 600 and 500 in two loan rows give 1100.
        BigDecimal investAmount = ((List<Object>) JSONPath.eval(bill, "$..investor_entry[*].e_investamount")).stream()
                .map(TypeUtils::castToBigDecimal).reduce(BigDecimal.ZERO, BigDecimal::add);
        // The bond limit record is looked up by the bill's bondlimit id, reading only
        // availableamt.
        DynamicObject bondLimit = TmcDataServiceHelper.loadSingleFromCache("cfm_bondlimit", "availableamt",
                new QFilter("id", "=", bill.get("bondlimit")).toArray());
        BigDecimal availableAmt = bondLimit == null ? null : bondLimit.getBigDecimal("availableamt");
        // A limit that is not found, or has no availableamt, counts as 0, so any positive
        // investment then fails; with availableamt 1000, a total of 900 passes and 1100 fails, and
        // a total of 0 passes even with no limit.
        if (investAmount.compareTo(availableAmt == null ? BigDecimal.ZERO : availableAmt) > 0) {
            addErrorMessage(bill, ResManager.loadKDString("投资金额超过债券额度可用额度。", "InitBillOccupyBondLimitValidator_0", "tmc-cfm-business", new Object[0]));
        }
    }
}
