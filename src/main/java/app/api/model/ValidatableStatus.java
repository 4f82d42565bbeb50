package app.api.model;

/**
 * Typical response with "status": true means validation passed
 */
public class ValidatableStatus extends JsonMap implements Validatable {

    @Override
    public boolean isValid() {
        // Validity rests only on the "status" entry of the response map.
        return getBoolean("status");
    }
}
