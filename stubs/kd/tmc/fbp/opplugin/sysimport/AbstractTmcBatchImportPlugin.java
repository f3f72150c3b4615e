/* Stand-in for the platform's batch import plug-in; importData is the import that the platform runs. */
package kd.tmc.fbp.opplugin.sysimport;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kd.bos.exception.KDBizException;

public abstract class AbstractTmcBatchImportPlugin {

    private String billFormId;

    public String getBillFormId() {
        return billFormId;
    }

    protected abstract void beforeImportOp(Map<String, Object> rowdata, Map<String, Object> option) throws ParseException;

    protected abstract void afterImportOp(List<Map<String, Object>> list);

    /**
     * Unlike the platform's import, which stores the rows, this stub only runs the two hooks on
     * them in memory.
     */
    public List<String> importData(String billFormId, List<Map<String, Object>> rows) throws ParseException {
        this.billFormId = billFormId;
        List<String> errors = new ArrayList<>();
        for (Iterator<Map<String, Object>> it = rows.iterator(); it.hasNext(); ) {
            try {
                beforeImportOp(it.next(), new HashMap<>());
            } catch (KDBizException e) {
                errors.add(e.getMessage());
                it.remove();
            }
        }
        afterImportOp(rows);
        return errors;
    }
}
