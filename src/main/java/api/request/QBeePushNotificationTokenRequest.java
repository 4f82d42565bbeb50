/*
 * Gson body that registers a push-notification token; type starts as "GCM" and changes only
 * through Lombok's generated setter.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class QBeePushNotificationTokenRequest {

    @SerializedName("token")
    private String token;

    public String getToken() {
        return this.token;
    }

    @SerializedName("type")
    private String type = "GCM";

    public String getType() {
        return this.type;
    }

    public QBeePushNotificationTokenRequest(String token) {
        this.token = token;
    }
}
