/*
 * Maps the JSON "status" key to a boolean named active, which is false when the key is missing.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class StatusBooleanResponse {

	@SerializedName("status")
	public boolean active;

}
