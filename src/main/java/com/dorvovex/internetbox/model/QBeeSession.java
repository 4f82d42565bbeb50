/*
 * Wraps a session id; the session counts as authorized while the id is non-empty, and clearSession
 * sets it to null.
 */
package com.dorvovex.internetbox.model;

import android.text.TextUtils;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class QBeeSession {
    public String sessionId;

    public boolean isAuthorized(){
        return !TextUtils.isEmpty(sessionId);
    }

    public void clearSession() {
        this.sessionId = null;
    }

}
