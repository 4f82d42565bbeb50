/*
 * Sends a fixed body whose parameters hold only the flag "cgnat", with nothing taken from callers.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

public class CgnatSettingsRequest {
    @SerializedName("parameters") public CgnatParameters parameters = new CgnatParameters();

    private class CgnatParameters {
        @SerializedName("flag") public String flag = "cgnat";
    }
}
