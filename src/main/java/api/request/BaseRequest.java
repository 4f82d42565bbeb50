/*
 * Gives subclasses a "parameters" key holding an empty object, serialized as {}.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

public class BaseRequest {
    @SerializedName("parameters")
    public EmptyParameters parameters = new EmptyParameters();

    protected class EmptyParameters {

    }
}
