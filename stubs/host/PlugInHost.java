/* The runner, in the platform's part: PlugInHost <plug-in class> <file.json> (see README.md). */
package host;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.fbp.common.helper.TmcDataServiceHelper;
import kd.tmc.fbp.opplugin.TmcOperationServicePlugIn;
import kd.tmc.fbp.opplugin.sysimport.AbstractTmcBatchImportPlugin;

public class PlugInHost {

    public static void main(String[] args) throws Exception {
        JSONObject file = JSON.parseObject(new String(Files.readAllBytes(Paths.get(args[1])), "UTF-8"));
        ((JSONObject) file.getOrDefault("basedata", new JSONObject())).forEach((formId, records) ->
                JSON.parseArray(records.toString(), DynamicObject.class).forEach(r -> TmcDataServiceHelper.save(formId, r)));
        List<DynamicObject> bills = JSON.parseArray(file.getString("bills"), DynamicObject.class);
        Object plugIn = Class.forName(args[0]).newInstance();
        List<String> errors = plugIn instanceof TmcOperationServicePlugIn ? ((TmcOperationServicePlugIn) plugIn).execute(bills)
                : ((AbstractTmcBatchImportPlugin) plugIn).importData(file.getString("formid"), (List) bills);
        errors.forEach(System.out::println);
        bills.forEach(bill -> System.out.println(JSON.toJSONStringWithDateFormat(bill, "yyyy-MM-dd")));
    }
}
