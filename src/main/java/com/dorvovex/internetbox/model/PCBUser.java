/*
 * A user record serialized with Gson, holding a name, password, friendly name and group list; the
 * group constants name the memberships the two checks look for.
 */
package com.dorvovex.internetbox.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class PCBUser {

    public static final String HTTP_GROUP = "http";
    public static final String VOICEASSISTANT_GROUP = "voiceassistant_GDC";
    public static final String SMARTVOICE_GROUP = "smartvoice";

    @SerializedName("name")
    public String name;
    public String password;
    @SerializedName("friendlyname")
    public String friendlyName;
    @SerializedName("groups")
    public List<String> groups;

    public PCBUser(String name, String password, String friendlyName, List<String> groups) {
        this.name = name;
        this.password = password;
        this.friendlyName = friendlyName;
        this.groups = groups;
    }

    /**
     * Both checks are exact, case-sensitive membership tests on groups, which must be non-null or
     * the call throws.
     */
    public boolean isSmartvoice() {
        return groups.contains(SMARTVOICE_GROUP);
    }

    public boolean isVoiceAssistant() {
        return groups.contains(VOICEASSISTANT_GROUP);
    }
}
