/*
 * Wraps a user login under "parameters" as "name", giving JSON of the form
 * {"parameters":{"name":login}}.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

public class RemoveUserRequest {
    @SerializedName("parameters")
    private Parameters parameters;

    public RemoveUserRequest(String login) {
        this.parameters = new Parameters(login);
    }

    private class Parameters {
        @SerializedName("name")
        private String name;

        public Parameters(String login) {
            this.name = login;
        }
    }
}
