package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * This class is for requests that are object, which has an attribute "parameters" with an empty object: "{}".
 */
public class EmptyParamsRequest {

    /**
     * With no fields it serializes as {}, so the body is always {"parameters":{}}.
     */
    private static class EmptyParams {}

    /**
     * This class is for requests that are object, which has an attribute "parameters" with an empty object: "{}".
     */
    @SerializedName("parameters")
    public EmptyParams parameters = new EmptyParams();

}
