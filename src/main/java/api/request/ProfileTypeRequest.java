/*
 * Sends a profile type as its label string under parameters.type. The enum maps PARENTAL to "ToD"
 * and WLAN to "WLAN".
 */
package api.request;

import com.google.gson.annotations.SerializedName;

public class ProfileTypeRequest {

    @SerializedName("parameters")
    public ProfileTypeParameters parameters;

    public ProfileTypeRequest(ProfileType profileType) {
        parameters = new ProfileTypeParameters(profileType);
    }

    public enum ProfileType {
        PARENTAL("ToD"),
        WLAN("WLAN");
        public String label;
        ProfileType(String label) {
            this.label = label;
        }
        /**
         * A null argument throws NullPointerException when label is read.
         */
        public static String labelOf(ProfileType profileType) {
            return profileType.label;
        }
    }

    private class ProfileTypeParameters {
        @SerializedName("type")
        public String type;

        /**
         * For example, PARENTAL serializes as {"parameters": {"type": "ToD"}}.
         */
        public ProfileTypeParameters(ProfileType profileType) {
            this.type = ProfileType.labelOf(profileType);
        }
    }
}
