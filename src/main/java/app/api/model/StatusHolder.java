/*
 * A JSON map whose hasStatus answer is its "status" entry read through the inherited getBoolean.
 */
package app.api.model;

public class StatusHolder extends JsonMap implements HasStatus {

    @Override
    public boolean hasStatus() {
        return getBoolean("status");
    }
}
