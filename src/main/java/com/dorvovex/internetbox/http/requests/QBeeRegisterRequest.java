/*
 * Carries the sign-up fields Gson serializes as username, password, email and language. Instances
 * come from the Lombok builder, whose methods start with "set", for example
 * builder().setEmail(...).build().
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@Builder(builderClassName = "QBeeRegisterRequestBuilder", setterPrefix = "set")
public class QBeeRegisterRequest {

    @SerializedName("username")
    private String username;

    @SerializedName("password")
    private String password;

    @SerializedName("email")
    private String email;

    @SerializedName("language")
    private String language;
}
