/*
 * A JSON map whose isValid reads the one "status" key two ways through the inherited getters.
 */
package app.api.model;

public class ValidatableWifiStatus extends JsonMap implements ValidatableCheck {
    @Override
    public boolean isValid() {
        boolean asBoolean = getBoolean("status");
        int asInt = getInt("status");
        // Either a boolean true or the number 1 counts as valid.
        return asBoolean || asInt == 1;
    }
}
