/* Stand-in for the platform's data service, in memory. */
package kd.tmc.fbp.common.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class TmcDataServiceHelper {

    private static final Map<String, List<DynamicObject>> RECORDS = new HashMap<>();

    public static void save(String formId, DynamicObject record) {
        RECORDS.computeIfAbsent(formId, key -> new ArrayList<>()).add(record);
    }

    /**
     * This stub ignores selectProperties and returns whole records; the platform loads only those
     * fields.
     */
    public static DynamicObject loadSingleFromCache(String formId, String selectProperties, QFilter[] filters) {
        return RECORDS.getOrDefault(formId, new ArrayList<>()).stream()
                .filter(record -> Arrays.stream(filters).allMatch(f -> f.test(record))).findFirst().orElse(null);
    }
}
