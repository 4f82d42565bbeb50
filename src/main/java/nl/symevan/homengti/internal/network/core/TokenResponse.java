/*
 * Gson model for the reply to the createContext request: a numeric status and a data object
 * holding contextID and groups.
 */
package nl.symevan.homengti.internal.network.core;

import com.google.gson.annotations.SerializedName;

class TokenResponse {

    @SerializedName("status") private int status;
    @SerializedName("data") private Token data;

    private static class Token {

        @SerializedName("contextID") String contextId;
        @SerializedName("groups") String groups;

        @Override
        public String toString() {
            return "{"
                    + "contextID='" + contextId + '\''
                    + ", groups='" + groups + '\''
                    + '}';
        }
    }

    /**
     * Returns an empty string when the reply has no data object. If data is present but contextID
     * is absent, the result is null, not empty.
     */
    String getContextId() {
        return data != null ? data.contextId : "";
    }

    @Override
    public String toString() {
        return "TokenResponse{"
                + "status=" + status
                + ", data=" + data
                + '}';
    }
}
