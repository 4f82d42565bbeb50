/*
 * Holds login credentials and a remember-me flag, which Gson serializes under the keys username,
 * password and rememberMe.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class QBeeAuthenthicationRequest {
    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    @SerializedName("rememberMe")
    private boolean rememberMe;

    /**
     * The class has no setters, so these three values are only assigned here and stay as given
     * after construction.
     */
    public QBeeAuthenthicationRequest(String username, String password, boolean rememberMe) {
        this.username = username;
        this.password = password;
        this.rememberMe = rememberMe;
    }
}
