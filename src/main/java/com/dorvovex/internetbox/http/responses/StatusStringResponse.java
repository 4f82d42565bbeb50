/*
 * Holds the JSON "status" value as a string, null when the key is missing.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class StatusStringResponse {

	@SerializedName("status")
	public String status;

}
