/* Stand-in for the platform's creditor types. */
package kd.tmc.fbp.common.enums;

import java.util.Arrays;

public enum CreditorTypeEnum {
    BANK("bank", "bd_bank"), INNERUNIT("innerunit", "bos_org"), OTHER("other", null);

    private final String value;
    private final String formId;

    CreditorTypeEnum(String value, String formId) {
        this.value = value;
        this.formId = formId;
    }

    public String getValue() {
        return value;
    }

    public static String getFormIdByValue(String value) {
        return Arrays.stream(values()).filter(t -> t.value.equals(value)).map(t -> t.formId).findFirst().orElse(null);
    }
}
