/*
 * Requests one contact by id, sending {"parameters": {"uniqueID": id}}.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class GetContactRequest {

    public GetContactRequest(String uniqueID) {
        this.parameters = new Parameters(uniqueID);
    }

    @SerializedName("parameters")
    public Parameters parameters;

    @Data
    class Parameters {

        public Parameters(String uniqueID) {
            this.uniqueId = uniqueID;
        }

        /**
         * The Java field is uniqueId, while the wire key keeps the capitalized "uniqueID".
         */
        @SerializedName("uniqueID")
        public String uniqueId;

    }
}
