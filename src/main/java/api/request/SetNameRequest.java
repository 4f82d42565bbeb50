/*
 * Carries one name string as parameters.name, with the inner holder created in the constructor, so
 * a new request always has a parameters object.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

public class SetNameRequest {
    @SerializedName("parameters")
    private NameParameters parameters;

    public SetNameRequest(String name) {
        parameters = new NameParameters(name);
    }

    private class NameParameters {
        @SerializedName("name")
        private String name;

        public NameParameters(String name) {
            this.name = name;
        }
    }
}
