/* Stand-in for the platform's operation validator. */
package kd.tmc.fbp.business.validate;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;

public abstract class AbstractTmcBizOppValidator {

    public List<String> errors = new ArrayList<>();

    public abstract void validate(DynamicObject bill);

    public void addErrorMessage(DynamicObject bill, String message) {
        errors.add(bill.getString("billno") + ": " + message);
    }
}
