/*
 * A Gson-mapped line of a trunk, carrying its number, URI, status and authentication fields.
 */
package com.dorvovex.internetbox.model;

import com.google.gson.annotations.SerializedName;
import lombok.Data;

@Data
public class TrunkLine {
    @SerializedName("name")
    public String name;
    @SerializedName("groupId")
    public String groupId;
    @SerializedName("status")
    public String status;
    @SerializedName("statusInfo")
    public String statusInfo;
    @SerializedName("directoryNumber")
    public String directoryNumber;
    @SerializedName("uri")
    public String uri;
    @SerializedName("authUserName")
    public String authUserName;
    @SerializedName("authPassword")
    public String authPassword;
    @SerializedName("enable")
    public String enable;

    public boolean isEnabled() {
        // enable is text rather than a boolean: only the exact value "Enabled" counts, and null or
        // any other value gives false.
        return enable != null && enable.equals("Enabled");
    }
}
