package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;
import com.weldenor.homeapi.responses.BaseResponse;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * The app version the app server names as current; callers compare it with the installed one.
 * The status fields of BaseResponse are checked by BaseResponseStatusCheckObserver.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class CheckAppVersionResponse extends BaseResponse {

	@SerializedName("version")
	public String version;
}
