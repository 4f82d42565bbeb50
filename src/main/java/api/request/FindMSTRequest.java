/*
 * Looks a device up by MAC, prefixing the caller's address with "MAC:" to form the subject under
 * parameters.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class FindMSTRequest {
    @SerializedName("parameters")
    public Parameters parameters;

    public FindMSTRequest(String mac) {
        this.parameters = new Parameters(mac);
    }

    @Data
    class Parameters {
        public Parameters(String mac) {
            // For example, "aa:bb" becomes "MAC:aa:bb"; there is no format check, and null becomes
            // "MAC:null".
            this.subject = "MAC:" + mac;
        }
        @SerializedName("subject")
        public String subject;
    }

}
