/*
 * Gson model pairing a status string with a "body" map from integer keys to raw, untyped lists.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;

import lombok.Data;

@Data
public class DordatixChartsResponse {
    @SerializedName("status")
    public String status;

    @SerializedName("body")
    public LinkedTreeMap<Integer, ArrayList> body;
}
