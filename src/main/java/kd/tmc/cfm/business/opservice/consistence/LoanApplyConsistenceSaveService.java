/* A migrated loan application with no approvedamount takes its amount. */
package kd.tmc.cfm.business.opservice.consistence;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.fbp.business.opservice.ITmcBizOppService;

/** 借款申请数据迁移保存处理批复金额 */
public class LoanApplyConsistenceSaveService implements ITmcBizOppService {

    @Override
    public void process(DynamicObject[] bills) {
        for (DynamicObject bill : bills) {
            bill.putIfAbsent("approvedamount", bill.get("amount"));
        }
    }
}
