/*
 * Sends a camera siren command under the key "siren".
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class QBeeUpdateCameraLocalConfigRequest {
    @SerializedName("siren")
    private String siren;

    public QBeeUpdateCameraLocalConfigRequest(boolean sirenEnabled) {
        // The flag becomes a command string, with true as "start" and false as "stop".
        this.siren = sirenEnabled ? "start" : "stop";
    }
}
