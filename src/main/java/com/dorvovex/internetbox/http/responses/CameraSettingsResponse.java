package com.dorvovex.internetbox.http.responses;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.weldenor.homeapi.responses.BaseResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A camera's settings, kept as raw JSON: CameraSettings edits and sends back the same object.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CameraSettingsResponse extends BaseResponse {

	@SerializedName("settings")
	public JsonObject settings;
}
