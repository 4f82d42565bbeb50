package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Reply of the NAS file operations (create folder, rename, remove, upload): the HTTP-like result
 * code "hc" and, when the operation failed, an error text.
 */
@Data
public class DefaultNASResponse {

	/**
	 * Only "200" and "409" are mapped; Gson leaves other codes as null.
	 */
	@SerializedName("hc")
	public NASResultCode resultCode;

	@SerializedName("error")
	public String error;
}
