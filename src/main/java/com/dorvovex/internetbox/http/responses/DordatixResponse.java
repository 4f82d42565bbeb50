/*
 * Gson model for a reply carrying server time, execution time, a status string and its JSON "body"
 * array as untyped measures.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class DordatixResponse {
    @SerializedName("time_server")
    public int timeServer;

    @SerializedName("time_exec")
    public double timeExec;

    @SerializedName("body")
    public List<Object> measures;

    @SerializedName("status")
    public String status;
}
