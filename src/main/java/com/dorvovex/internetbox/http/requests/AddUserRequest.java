/*
 * Builds the body for creating a user: the caller supplies the name, password and friendly name,
 * and the nested Parameters fills in fixed values for the other fields.
 */
package com.dorvovex.internetbox.http.requests;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class AddUserRequest {

    @SerializedName("parameters")
    private Parameters parameters;

    public AddUserRequest(String name, String password, String friendlyName) {
        this.parameters = new Parameters(name, password, friendlyName);
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    private class Parameters {
        @SerializedName("name")
        private String name;
        @SerializedName("password")
        private String password;
        /**
         * Every user built through this request is enabled, of type limited and put in the same
         * two groups, which are sent as one comma-separated string; the constructor offers no way
         * to change these defaults.
         */
        @SerializedName("enable")
        private boolean enable = true;
        @SerializedName("groups")
        private String groups = "http,smartvoice";
        @SerializedName("usertype")
        private String usertype = "limited";
        @SerializedName("friendlyname")
        private String friendlyName;

        public Parameters(String name, String password, String friendlyName) {
            this.name = name;
            this.password = password;
            this.friendlyName = friendlyName;
        }

    }
}
