/*
 * Carries the unique id of the contact to remove as parameters.uniqueID, where the Java field
 * uniqueId maps to the capitalised key uniqueID.
 */
package api.request;

import com.google.gson.annotations.SerializedName;
import lombok.Data;

@Data
public class RemoveContactRequest {

    @SerializedName("parameters")
    private Parameters parameters;

    public RemoveContactRequest(String uniqueId) {
        parameters = new Parameters(uniqueId);
    }

    @Data
    class Parameters {

        @SerializedName("uniqueID")
        private String uniqueId;

        public Parameters(String uniqueId) {
            this.uniqueId = uniqueId;
        }
    }
}
