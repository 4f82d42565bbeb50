/*
 * Gson request body for a createContext call on the sah.Device.Information service, carrying the
 * application name "webui" and the given credentials. It serializes under the annotated keys as
 * {"service":…, "method":"createContext", "parameters":{"applicationName":"webui", "username":…,
 * "password":…}}.
 */
package nl.symevan.homengti.internal.network.core;

import com.google.gson.annotations.SerializedName;

class TokenRequestBody {

    @SerializedName("service")
    private final String serviceName;

    @SerializedName("method")
    private final String methodName;

    @SerializedName("parameters")
    private final Parameters parameters;

    /**
     * Only the username and password vary between instances; the service, the method and the
     * application name are always the same constants.
     */
    TokenRequestBody(String userName, String password) {
        this.serviceName = "sah.Device.Information";
        this.methodName = "createContext";
        this.parameters = new Parameters(userName, password);
    }

    private static class Parameters {

        @SerializedName("applicationName")
        final String applicationName;

        @SerializedName("username")
        final String username;

        @SerializedName("password")
        final String password;

        Parameters(String userName, String password) {
            this.applicationName = "webui";
            this.username = userName;
            this.password = password;
        }

        @Override
        public String toString() {
            return "{"
                    + "applicationName='" + applicationName + '\''
                    + ", username='" + username + '\''
                    + ", password='" + password + '\''
                    + '}';
        }
    }

    /**
     * The parameters' own toString is nested inside this one, for example
     * TokenRequestBody{service='sah.Device.Information', method='createContext',
     * parameters={applicationName='webui', …}}.
     */
    @Override
    public String toString() {
        return "TokenRequestBody{"
                + "service='" + serviceName + '\''
                + ", method='" + methodName + '\''
                + ", parameters=" + parameters
                + '}';
    }
}
