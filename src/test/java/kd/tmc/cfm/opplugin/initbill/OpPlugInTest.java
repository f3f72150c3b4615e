/* Each job run through its plug-in as the platform runs it. */
package kd.tmc.cfm.opplugin.initbill;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONPath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.cfm.opplugin.consistence.*;
import kd.tmc.fbp.common.helper.TmcDataServiceHelper;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import org.junit.Test;

/**
 * Each test runs a plug-in over bills parsed from JSON text, with base data kept in the in-memory
 * data service, and compares its results as JSON text built from JSONPath.
 */
public class OpPlugInTest {

    static {
        // Pairs of form id and JSON record; the two bos_org records share a name and differ only
        // in fisbankroll, and the import test expects the one with fisbankroll true, id 9, to be
        // chosen.
        String[] records = {"bd_bank", "{id:7,name:'工行'}", "bos_org", "{id:8,name:'财务',fisbankroll:false}",
            "bos_org", "{id:9,name:'财务',fisbankroll:true}", "cfm_bondlimit", "{id:5,availableamt:1000}"};
        // Steps by two over the pairs, so the array must hold an even count of entries.
        for (int i = 0; i < records.length; i += 2) {
            // The static block runs once when the class loads, so every test sees the same four
            // records.
            TmcDataServiceHelper.save(records[i], JSON.parseObject(records[i + 1], DynamicObject.class));
        }
    }

    /**
     * Evaluates the path over the whole list and turns the result into JSON text, so one string
     * such as [7,9,0] compares a value of every bill at once.
     */
    private static String at(Object bills, String path) {
        return JSON.toJSONString(JSONPath.eval(bills, path));
    }

    private static List<Map<String, Object>> importRows(String formId, String rows, String... errors) throws Exception {
        // Copied into a new ArrayList, since import removes each failing row from the list it is
        // given.
        List<Map<String, Object>> left = new ArrayList<>(JSON.parseArray(rows, DynamicObject.class));
        // The error messages must match in count and order.
        assertEquals(Arrays.asList(errors), new InitBillImportOp().importData(formId, left));
        return left;
    }

    private static List<DynamicObject> save(TmcOperationServicePlugIn plugIn, String bills, String... errors) {
        // Bills that gain an error are dropped from this list before the service runs, so the
        // returned list holds only the bills that passed and were processed.
        List<DynamicObject> left = JSON.parseArray(bills, DynamicObject.class);
        assertEquals(Arrays.asList(errors), plugIn.execute(left));
        return left;
    }

    @Test
    public void importTwiceSetsCreditorAndOnePlanRowPerPaidRepayment() throws Exception {
        // The fourth row names a bank creditor by a name that bd_bank lacks, so its import fails
        // with the one expected message and the row is dropped, leaving three.
        List<Map<String, Object>> rows = importRows("cfm_initbill", "[{creditortype:'bank',textcreditor:'工行',loanentry:[{"
                + "interestsubentry:[{instctg:'payprinandinte'},{instctg:'interest'}],repaysubentry:[{ispayinst:true,"
                + "repaystate:'payed',actintamt:120},{ispayinst:true,repaystate:'unpaid'},{ispayinst:false,repaystate:'payed'}]}]},"
                + "{creditortype:'innerunit',textcreditor:'财务'},{creditortype:'other'},{creditortype:'bank',textcreditor:'财务'}]",
                "找不到匹配债权人财务的基础资料数据。");
        // The return of this second import is not checked; the asserts below show it adds no
        // second plan row and changes no creditor.
        new InitBillImportOp().importData("cfm_initbill", rows);
        // Creditor ids come from names: the bank name resolves to 7, the shared name to the
        // bos_org record 9 with fisbankroll true, and the creditor of type other stays 0; each
        // kept row is marked isimport.
        assertEquals("[7,9,0] [true,true,true]", at(rows, "$.creditor") + " " + at(rows, "$.isimport"));
        // The two interest rows are expected in the order interest then payprinandinte, the
        // reverse of the input.
        assertEquals("[\"interest\",\"payprinandinte\"]", at(rows, "$..instctg"));
        // Only the first repayment row is both paid and flagged ispayinst, so exactly one plan row
        // results, with state payed and amount actintamt 120.
        assertEquals("[\"payed\"] [120]", at(rows, "$..inststate") + " " + at(rows, "$..instamount"));
    }

    @Test
    public void importInvestorsOfEveryLoanEntry() throws Exception {
        // The first loan entry row has no investors and must not stop the second row's investors
        // from being imported.
        List<Map<String, Object>> rows = importRows("cfm_initbill_bond", "[{loanentry:[{},{investor_entry:[{e_investortype:'bank',"
                + "e_investorname:'工行',e_investamount:500},{e_investortype:'other',e_investamount:3,e_avalinvestamt:2}]}]}]");
        // The bank investor resolves to id 7 and the other type to 0; an investor with no
        // available amount is expected to get its investment, 500, while an explicit 2 is kept.
        assertEquals("[7,0] [500,2]", at(rows, "$..e_investorid") + " " + at(rows, "$..e_avalinvestamt"));
    }

    @Test
    public void initBillSave() {
        // Only B1 passes every validator: B2 and B3 lack a creditor, B4 has a guarantee row with
        // no contract, and B5 has no loan entry; B1 yields 100 - 40 - 0 = 60, as the unpaid 30 is
        // not subtracted.
        assertEquals("[60]", at(save(new InitBillSaveOp(), "[{billno:'B1',creditortype:'bank',creditor:7,gmentry:[{gcontract:3}],"
                + "loanentry:[{drawamount:100,repaysubentry:[{repaystate:'payed',exrepayamount:40},{repaystate:'payed'},"
                + "{repaystate:'unpaid',exrepayamount:30}]}]},{billno:'B2',creditortype:'other',loanentry:[{}]},"
                + "{billno:'B3',creditortype:'bank',loanentry:[{}]},{billno:'B4',creditortype:'other',textcreditor:'个人',"
                + "gmentry:[{gcontract:3},{}],loanentry:[{}]},{billno:'B5',creditortype:'bank',creditor:7}]",
                "B2: 请填写债权人。", "B3: 请填写债权人。", "B4: 请填写担保合同。", "B5: 请填写借款分录。"), "$..notrepayamount"));
    }

    @Test
    public void initBondBillSave() {
        String limitError = "投资金额超过债券额度可用额度。";
        String tierError = "阶梯利率金额区间有误。";
        // D1 invests 600 within the limit 1000 and its tiers meet at 100, written once as 100.0,
        // so it alone passes and keeps its drawamount 900 as notrepayamount; E2 sums 1100 across
        // two loan rows, E3 names limit 6, which is absent, and E4 and E5, with no investors and
        // no limit, pass the limit check at 0 and fail only on their tiers.
        assertEquals("[900]", at(save(new InitBondBillSaveOp(), "[{billno:'D1',bondlimit:5,loanentry:[{drawamount:900,investor_entry:"
                + "[{e_investamount:600,e_avalinvestamt:500}]}],"
                + "tieredrateentry:[{endamt:100},{startamt:100.0,endamt:200}]},"
                + "{billno:'E1',bondlimit:5,loanentry:[{investor_entry:[{e_investamount:1,e_avalinvestamt:2}]}]},"
                + "{billno:'E2',bondlimit:5,loanentry:[{investor_entry:[{e_investamount:600}]},{investor_entry:[{e_investamount:500}]}]},"
                + "{billno:'E3',bondlimit:6,loanentry:[{investor_entry:[{e_investamount:1}]}]},"
                + "{billno:'E4',loanentry:[{}],tieredrateentry:[{startamt:1,endamt:1}]},"
                + "{billno:'E5',loanentry:[{}],tieredrateentry:[{endamt:1},{startamt:2,endamt:3}]}]",
                "E1: 可用金额不能大于投资金额。", "E2: " + limitError, "E3: " + limitError, "E4: " + tierError, "E5: " + tierError),
                "$..notrepayamount"));
    }

    @Test
    public void migrationSaves() {
        // A1's paid row has its date and its unpaid row needs none; A2's paid row has none.
        save(new InitBillConsistenceSaveOp(), "[{billno:'A1',loanentry:[{repaysubentry:[{repaystate:'payed',exrepaymentdate:"
                + "'2024-03-01'},{repaystate:'unpaid'}]}]},{billno:'A2',loanentry:[{repaysubentry:[{repaystate:'payed'}]}]}]",
                "A2: 请填写还款日期。");
        save(new ContractApplyConsistenceSaveOp(), "[{billno:'F1',amount:1},{billno:'F2',amount:0}]", "F2: 金额须大于0。");
        // Only L1 passes, so the only approvedamount is its amount 3; L2 ends on its start date
        // and L3 has no end date.
        assertEquals("[3]", at(save(new LoanApplyConsistenceSaveOp(), "[{billno:'L1',startdate:'2024-01-01',enddate:'2024-06-30',"
                + "amount:3},{billno:'L2',startdate:'2024-01-01',enddate:'2024-01-01'},{billno:'L3',startdate:'2024-01-01'}]",
                "L2: 到期日须晚于起始日。", "L3: 到期日须晚于起始日。"), "$.approvedamount"));
        save(new DrawApplyBillConsistenceSaveOp(), "[{billno:'W1',loancontract:4},{billno:'W2'}]", "W2: 请填写借款合同。");
        // K1 keeps 5 - 2 = 3 available; K2 draws 6 of 5 and is dropped before the service runs.
        assertEquals("[3]", at(save(new LoanContractBillConsistenceSaveOp(), "[{billno:'K1',amount:5,drawnamount:2},"
                + "{billno:'K2',amount:5,drawnamount:6}]", "K2: 已提款金额不能大于合同金额。"), "$.availableamount"));
    }
}
