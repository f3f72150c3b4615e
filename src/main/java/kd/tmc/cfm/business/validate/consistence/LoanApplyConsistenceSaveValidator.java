/* The end date of a migrated loan application must be later than its start date. */
package kd.tmc.cfm.business.validate.consistence;

import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

/** 借款申请数据迁移保存校验 */
public class LoanApplyConsistenceSaveValidator extends AbstractTmcBizOppValidator {

    @Override
    public void validate(DynamicObject bill) {
        Date startDate = bill.getDate("startdate");
        Date endDate = bill.getDate("enddate");
        if (startDate == null || endDate == null || !endDate.after(startDate)) {
            addErrorMessage(bill, ResManager.loadKDString("到期日须晚于起始日。", "LoanApplyConsistenceSaveValidator_0", "tmc-cfm-business", new Object[0]));
        }
    }
}
