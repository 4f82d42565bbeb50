/*
 * Fixed body for enableWPS: parameters is the Gson-parsed map {"enable": true}, rebuilt on each
 * construction.
 */
package app.api.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class WpsEnableRequest {
    @SerializedName("parameters")
    public final Map parameters;

    public WpsEnableRequest() {
        String parameterString = "{" +
                "\"enable\": true" +
                "}";
        this.parameters = new Gson().fromJson(parameterString, Map.class);
    }
}
