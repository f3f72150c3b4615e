/* Stand-in for the platform's operation plug-in; execute is the save that the platform runs. */
package kd.tmc.fbp.opplugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import kd.bos.dataentity.entity.DynamicObject;
import kd.tmc.fbp.business.opservice.ITmcBizOppService;
import kd.tmc.fbp.business.validate.AbstractTmcBizOppValidator;

public class TmcOperationServicePlugIn {

    public ITmcBizOppService getBizOppService() {
        return null;
    }

    public AbstractTmcBizOppValidator getBizOppValidator() {
        return null;
    }

    public AbstractTmcBizOppValidator[] getBizOppValidators() {
        AbstractTmcBizOppValidator validator = getBizOppValidator();
        return validator == null ? new AbstractTmcBizOppValidator[0] : new AbstractTmcBizOppValidator[]{validator};
    }

    /**
     * Unlike the platform's save, which stores the bills that pass, this stub only validates them
     * and runs the service in memory.
     */
    public List<String> execute(List<DynamicObject> bills) {
        List<String> errors = new ArrayList<>();
        AbstractTmcBizOppValidator[] validators = getBizOppValidators();
        Arrays.stream(validators).forEach(validator -> validator.errors = errors);
        bills.removeIf(bill -> {
            int before = errors.size();
            Arrays.stream(validators).forEach(validator -> validator.validate(bill));
            return errors.size() > before;
        });
        Optional.ofNullable(getBizOppService()).ifPresent(service -> service.process(bills.toArray(new DynamicObject[0])));
        return errors;
    }
}
