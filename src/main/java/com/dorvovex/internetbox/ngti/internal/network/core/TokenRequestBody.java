/*
 * Builds the JSON request body, through Gson's SerializedName keys, that asks the
 * sah.Device.Information service to run createContext with a username and password. The
 * constructor fixes service and method and nests the credentials in a Parameters object, which
 * always adds applicationName "webui". Every field is final, so one instance describes exactly one
 * login call.
 */
package com.dorvovex.internetbox.ngti.internal.network.core;

import com.google.gson.annotations.SerializedName;

public class TokenRequestBody {

    @SerializedName("service")
    private final String service;

    @SerializedName("method")
    private final String method;

    @SerializedName("parameters")
    private final Parameters parameters;

    /**
     * Nested under the "parameters" key; being private, it can only be built through the outer
     * constructor.
     */
    private static class Parameters {

        @SerializedName("applicationName")
        final String applicationName;

        @SerializedName("username")
        final String username;

        @SerializedName("password")
        final String password;

        Parameters(String username, String password) {
            applicationName = "webui";
            this.username = username;
            this.password = password;
        }

        @Override
        public String toString() {
            return "{" +
                    "applicationName='" + applicationName + '\'' +
                    ", username='" + username + '\'' +
                    ", password='" + password + '\'' +
                    '}';
        }
    }

    public TokenRequestBody(String username, String password) {
        service = "sah.Device.Information";
        method = "createContext";
        parameters = new Parameters(username, password);
    }

    @Override
    public String toString() {
        return "TokenRequestBody{" +
                "service='" + service + '\'' +
                ", method='" + method + '\'' +
                ", parameters=" + parameters +
                '}';
    }
}
