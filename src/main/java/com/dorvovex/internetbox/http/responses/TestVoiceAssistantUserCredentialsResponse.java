/*
 * Carries the "credentialsWork" flag from a credentials test, which is false when the key is
 * missing.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

public class TestVoiceAssistantUserCredentialsResponse {
    @SerializedName("credentialsWork")
    public boolean credentialsWork;

    public boolean isCredentialsWork() {
        return credentialsWork;
    }
}
