/* Stand-in for the platform's query filter; values are compared as text. */
package kd.bos.orm.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QFilter {

    private final String property;
    private final Object value;
    private final List<QFilter> nested = new ArrayList<>();

    /**
     * This stub ignores cp; the platform's QFilter applies the comparison it names.
     */
    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.value = value;
    }

    public QFilter and(String property, String cp, Object value) {
        nested.add(new QFilter(property, cp, value));
        return this;
    }

    public QFilter[] toArray() {
        return new QFilter[]{this};
    }

    public boolean test(Map<String, Object> record) {
        return String.valueOf(record.get(property)).equals(String.valueOf(value)) && nested.stream().allMatch(f -> f.test(record));
    }
}
