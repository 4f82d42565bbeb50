/*
 * Serializes one boolean as parameters.Enable with a capital E key; the constructor creates the
 * inner holder immediately, so parameters is never null after construction.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Request wrapper carrying a single Enable flag
 */
public class EnableRequest {
    @SerializedName("parameters")
    private EnableParameters parameters;

    public EnableRequest(boolean enable) {
        parameters = new EnableParameters(enable);
    }

    private class EnableParameters {
        @SerializedName("Enable")
        private boolean enable;

        public EnableParameters(boolean enable) {
            this.enable = enable;
        }
    }
}
