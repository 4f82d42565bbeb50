/*
 * Wraps a push-notification token for registration, with the token type set to "GCM" by the field
 * initializer because the constructor only assigns the token.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class QBeePushNotificationTokenRequest {

    @SerializedName("token")
    private String token;

    @SerializedName("type")
    private String type = "GCM";

    public QBeePushNotificationTokenRequest(String token) {
        this.token = token;
    }
}
