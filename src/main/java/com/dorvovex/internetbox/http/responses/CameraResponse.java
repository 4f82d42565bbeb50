package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.retrofit.Camera;
import com.google.gson.annotations.SerializedName;
import com.weldenor.homeapi.responses.BaseResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The cameras of the camera account, with the status fields that BaseResponseStatusCheckObserver
 * checks.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CameraResponse extends BaseResponse {

	@SerializedName("devices")
	public List<Camera> devices;
}
