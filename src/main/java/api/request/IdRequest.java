/*
 * Carries one id string as parameters.id; both levels are final and set in constructors, so the
 * request cannot change once built, and a null id passes through unchecked.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request wrapper carrying a single id parameter
 */
public class IdRequest {

    @SerializedName("parameters")
    private final IdParameters parameters;

    public IdRequest(String id) {
        parameters = new IdParameters(id);
    }

    private class IdParameters {
        @SerializedName("id")
        private final String id;

        public IdParameters(String id) {
            this.id = id;
        }
    }
}
