/*
 * Gson model unwrapping the "ids" string array nested under "data"; getIds returns that list as it
 * is, or null when "ids" is absent.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ParentalControlAllaTiaIdsResponse {

    private class Ids {
        @SerializedName("ids")
        public ArrayList<String> ids;
    }

    @SerializedName("data")
    public Ids data;

    public ArrayList<String> getIds() {
        return data.ids;
    }
}
