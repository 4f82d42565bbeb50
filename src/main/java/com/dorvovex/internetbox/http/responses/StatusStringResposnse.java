/*
 * Gson-mapped response body carrying one string taken from the JSON "status" field.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class StatusStringResposnse {
    @SerializedName("status")
    private String status;
}
