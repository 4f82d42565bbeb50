/*
 * Carries one password string as parameters.password; the value is stored as given, with no null
 * or length check, and the holder is built in the constructor.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

public class SetPasswordRequest {
    @SerializedName("parameters")
    private PasswordParameters parameters;

    public SetPasswordRequest(String password) {
        parameters = new PasswordParameters(password);
    }

    private class PasswordParameters {
        @SerializedName("password")
        private String password;

        public PasswordParameters(String password) {
            this.password = password;
        }
    }
}
