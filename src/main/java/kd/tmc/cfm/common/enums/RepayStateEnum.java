/* Repayment states of a repayment plan row. */
package kd.tmc.cfm.common.enums;

/** 还款状态 */
public enum RepayStateEnum {
    PAYED("payed");

    private final String value;

    RepayStateEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static boolean isPayed(String value) {
        return PAYED.value.equals(value);
    }
}
