/*
 * Flat body with lanDeviceId, username and password at the top level, not wrapped in parameters;
 * Lombok supplies the all-arguments constructor in field order.
 */
package api.request;

import com.google.gson.annotations.SerializedName;
import lombok.AllArgsConstructor;
import lombok.Data;

@AllArgsConstructor
@Data
public class SaveVoiceAssistantUserRequest {

    @SerializedName("lanDeviceId")
    private int lanDeviceId;

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

}
