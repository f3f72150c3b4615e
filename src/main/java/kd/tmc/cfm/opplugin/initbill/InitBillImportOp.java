/*
 * Prepares each row of a batch import of initial loan bills before it is saved. beforeImportOp
 * runs per row: it resolves the creditor id for the cfm_initbill form, or the investor ids and
 * available amounts for the cfm_initbill_bond form, flags the row as imported, then rebuilds the
 * pay-principal-and-interest rows of each loan entry's interest plan from its repayment plan.
 * Creditor lookups go through getCreditorId, which queries base data by name and throws a
 * KDBizException when nothing matches.
 */
package kd.tmc.cfm.opplugin.initbill;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.exception.KDBizException;
import kd.bos.orm.query.QFilter;
import kd.tmc.cfm.common.enums.RepayStateEnum;
import kd.tmc.fbp.common.enums.CreditorTypeEnum;
import kd.tmc.fbp.common.enums.InterestbillctgEnum;
import kd.tmc.fbp.common.helper.TmcDataServiceHelper;
import kd.tmc.fbp.common.util.EmptyUtil;
import kd.tmc.fbp.opplugin.sysimport.AbstractTmcBatchImportPlugin;

/**
 *  初始化借款单数据导入
 */
public class InitBillImportOp extends AbstractTmcBatchImportPlugin {

    @Override
    protected void beforeImportOp(Map<String, Object> rowdata, Map<String, Object> option)
            throws ParseException {
        // Only one of the next two calls has any effect, since each returns early unless the bill
        // form id matches its own form.
        setCreditorId(rowdata);
        setInvestorEntry(rowdata);
        rowdata.put("isimport", Boolean.TRUE);
        processInterestPlan(rowdata);
    }

    @Override
    protected void afterImportOp(List<Map<String, Object>> list) {

    }

    // 设置债权人
    private void setCreditorId(Map<String, Object> rowData) {
        String billFormId = getBillFormId();
        if (!"cfm_initbill".equals(billFormId)) {
            // 仅初始化借款单需要设置债权人
            return;
        }
        String creditorType = (String) rowData.get("creditortype");
        String textCreditor = (String) rowData.get("textcreditor");
        // Type and name are read as strings; a row whose type is OTHER stores creditor 0 rather
        // than a looked-up id.
        long creditorId = getCreditorId(creditorType, textCreditor);
        rowData.put("creditor", creditorId);
    }


    // 设置投资人
    private void setInvestorEntry(Map<String, Object> rowData) {
        String billFormId = getBillFormId();
        if (!"cfm_initbill_bond".equals(billFormId)) {
            // 非债券融资类型，不需要设置投资人
            return;
        }
        // Walks every loan entry and every investor row in it, writing the resolved e_investorid
        // back into the same JSON objects held by rowData.
        JSONArray loanEntrys = (JSONArray) rowData.get("loanentry");
        if (EmptyUtil.isEmpty(loanEntrys)) {
            return;
        }
        for (Object loanEntry : loanEntrys) {
            JSONObject loanJson = (JSONObject) loanEntry;
            JSONArray investorEntrys = (JSONArray) loanJson.get("investor_entry");
            if (EmptyUtil.isEmpty(investorEntrys)) {
                continue;
            }
            for (Object entry : investorEntrys) {
                JSONObject investorEntry = (JSONObject) entry;
                String investorType = investorEntry.getString("e_investortype");
                String investorName = investorEntry.getString("e_investorname");
                long creditorId = getCreditorId(investorType, investorName);
                investorEntry.put("e_investorid", creditorId);
                BigDecimal avalInvestAmt = investorEntry.getBigDecimal("e_avalinvestamt");
                // A missing available amount defaults to the full investment amount, e.g.
                // e_investamount 500 with no e_avalinvestamt makes the available amount 500.
                if (EmptyUtil.isEmpty(avalInvestAmt)) {
                    investorEntry.put("e_avalinvestamt", investorEntry.getBigDecimal("e_investamount"));
                }
            }
        }
    }

    private void processInterestPlan(Map<String, Object> rowData) {

        JSONArray loanEntry = (JSONArray) rowData.get("loanentry");
        if (EmptyUtil.isEmpty(loanEntry)) {
            return;
        }
        // 借款分录
        for (Object entryObj : loanEntry) {
            JSONObject loanItem = (JSONObject) entryObj;
            // Removing before generating keeps re-imported rows from doubling: old
            // pay-principal-and-interest rows are dropped, then rebuilt from the repayment plan.
            removePayPrincipalAndInterestPlans(loanItem);
            generatePayPrincipalAndInterestPlans(loanItem);
        }
    }

    private void removePayPrincipalAndInterestPlans(JSONObject loanItem) {
        JSONArray interestPlanArr = loanItem.getJSONArray("interestsubentry");
        if (EmptyUtil.isEmpty(interestPlanArr)) {
            return;
        }
        // Only JSONObject elements whose instctg is a pay-principal-and-interest category are
        // collected; other interest rows stay in the array.
        List<Object> instPlan = interestPlanArr.stream()
                                                    .filter(v->v instanceof JSONObject)
                                                    .filter(item-> InterestbillctgEnum.isPayprinandinte(((JSONObject)item)
                                                    .getString("instctg")))
                                                    .collect(Collectors.toList());
        interestPlanArr.removeAll(instPlan);
    }

    private void generatePayPrincipalAndInterestPlans(JSONObject loanItem) {
        JSONArray interestPlans = loanItem.getJSONArray("interestsubentry");
        // A missing interest array is created and stored on the loan item first, so rows added
        // below end up in the loan entry.
        if (null == interestPlans) {
            interestPlans = new JSONArray();
            loanItem.put("interestsubentry",interestPlans);
        }
        JSONArray repayPlans = loanItem.getJSONArray("repaysubentry");
        if (EmptyUtil.isEmpty(repayPlans)){
            return;
        }
        // 还款计划
        for (Object repayObj : repayPlans) {
            JSONObject repayPlan = (JSONObject) repayObj;
            String repayStatus = repayPlan.getString("repaystate");
            boolean isPrincipalAndInterest =false;
            // Without the ispayinst key the repayment row is treated as not
            // principal-and-interest.
            if (repayPlan.containsKey("ispayinst")){
                isPrincipalAndInterest = repayPlan.getBoolean("ispayinst");
            }
            // Example: a repayment row with ispayinst true, a paid repaystate, exrepaymentdate D
            // and actintamt 120 yields one interest row dated D, state PAYED, amount 120; unpaid
            // rows add nothing.
            if (isPrincipalAndInterest && RepayStateEnum.isPayed(repayStatus)) {
                // 是还本付息且已还款 --> 生成支付本金和利息计划
                JSONObject interestPlan = new JSONObject();
                interestPlan.put("instctg", InterestbillctgEnum.PAYPRINANDINTE.getValue());
                interestPlan.put("instdate", repayPlan.getDate("exrepaymentdate"));
                interestPlan.put("inststate", RepayStateEnum.PAYED.getValue());
                interestPlan.put("instamount", repayPlan.getBigDecimal("actintamt"));
                interestPlans.add(interestPlan);
            }
        }
    }

    private long getCreditorId(String creditorType,String textCreditor){
        // OTHER skips the lookup entirely and returns 0.
        if (CreditorTypeEnum.OTHER.getValue().equals(creditorType)) {
            return 0L;
        }
        QFilter creditorQF = new QFilter("name", "=", textCreditor);
        String formId = CreditorTypeEnum.getFormIdByValue(creditorType);
        // 以枚举值调用 equals，creditorType 为 null 时也可以执行
        if (CreditorTypeEnum.INNERUNIT.getValue().equals(creditorType)){
            creditorQF.and("fisbankroll","=",true);
        }
        // Only the id field is loaded, via the cached single-record lookup.
        DynamicObject creditorDO = TmcDataServiceHelper.loadSingleFromCache(formId, "id", creditorQF.toArray());
        // No matching record throws, naming the creditor text so the user can see which name
        // failed to match.
        if (creditorDO == null) {
            throw new KDBizException(String.format(ResManager.loadKDString("找不到匹配债权人%s的基础资料数据。",
                    "InitBillImportOp_01", "tmc-cfm-opplugin", new Object[0]), textCreditor));
        }
        return creditorDO.getLong("id");
    }
}
