/*
 * Sends a Handset under parameters.line; HandsetParameters is a non-static inner class, so it is
 * created inside the enclosing request's constructor.
 */
package api.request;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.Handset;
import lombok.AllArgsConstructor;
import lombok.Data;

@Data
public class SetHandsetRequest {

    @SerializedName("parameters")
    private HandsetParameters parameters;

    public SetHandsetRequest(Handset handset) {
        this.parameters = new HandsetParameters(handset);
    }

    @AllArgsConstructor
    public class HandsetParameters {
        @SerializedName("line")
        public Handset line;
    }

}
