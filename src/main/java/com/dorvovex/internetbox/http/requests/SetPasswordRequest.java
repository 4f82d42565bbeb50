/*
 * Wraps a new password under "parameters" as "password", giving JSON of the form
 * {"parameters":{"password":value}}. Neither class exposes getters or setters.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

public class SetPasswordRequest {
    @SerializedName("parameters")
    private Parameters parameters;

    public SetPasswordRequest(String password) {
        this.parameters = new Parameters(password);
    }

    private class Parameters {
        @SerializedName("password")
        private String password;

        public Parameters(String password) {
            this.password = password;
        }
    }
}
