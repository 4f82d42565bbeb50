/*
 * RxJava BiFunction that yields true only when both Validatable results report valid; isValid is
 * not called on the second if the first is invalid.
 */
package app.details.ui;

import app.api.model.Validatable;

import io.reactivex.functions.BiFunction;

public class LedPairValidator implements BiFunction<Validatable, Validatable, Boolean> {
    public final DeviceDetailsViewModel presenter;

    public LedPairValidator(DeviceDetailsViewModel presenter) {
        this.presenter = presenter;
    }

    @Override public Boolean apply(Validatable validatable, Validatable validatable2) throws Exception {
        return validatable.isValid() && validatable2.isValid();
    }
}
