/*
 * Holds the session id returned by an authentication call on top of BaseResponse's fields, and
 * counts the login as done only when that id is present.
 */
package com.dorvovex.internetbox.http.responses;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.weldenor.homeapi.responses.BaseResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class QBeeAuthenthicationResponse extends BaseResponse {
    @SerializedName("sessionId")
    public String sessionId;

    public String getSessionId() {
        return sessionId;
    }

    public QBeeAuthenthicationResponse setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    /**
     * True only when sessionId is neither null nor zero-length, as TextUtils.isEmpty checks both.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(sessionId);
    }
}
