/*
 * Wraps one id as {"parameters": {"id": id}}, set in the constructor without any checks.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class GetMSTAllaTiaRequest {

    public GetMSTAllaTiaRequest(String id) {
        this.parameters = new Parameters(id);
    }
    @SerializedName("parameters")
    public Parameters parameters;

    @Data
    class Parameters {

        public Parameters(String id) {
            this.id = id;
        }

        @SerializedName("id")
        public String id;
    }

}
