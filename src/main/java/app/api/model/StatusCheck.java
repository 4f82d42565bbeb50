package app.api.model;

/**
 * Typical response with "status": true means validation passed
 */
public class StatusCheck extends JsonMap {

    /**
     * This class implements none of the validity interfaces, so it cannot stand in for one.
     */
    public boolean isValid() {
        return getBoolean("status");
    }

}
