/*
 * Gson fills the camera's three local settings from their JSON keys, and createCameraConfig copies
 * them into a CameraConfig; missing numeric keys stay 0 and a missing privacy value stays null.
 */
package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.CameraConfig;
import com.google.gson.annotations.SerializedName;
import com.weldenor.homeapi.responses.BaseResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The camera's local configuration: motion detection objects and sensitivity, and the privacy
 * mode.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CameraConfigResponse extends BaseResponse {

	@SerializedName("motion_detection_objs")
	public int motionDetectionObjs;

	@SerializedName("motion_detection_sens")
	public int motionDetectionSens;

	@SerializedName("privacy")
	public String privacy;

	public CameraConfig createCameraConfig() {
		return new CameraConfig(motionDetectionObjs, motionDetectionSens, privacy);
	}
}
