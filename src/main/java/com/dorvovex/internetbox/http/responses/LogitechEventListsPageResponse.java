package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.retrofit.CircleEvent;
import com.google.gson.annotations.SerializedName;
import com.weldenor.homeapi.responses.BaseResponse;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One page of a camera's recorded activities. The status fields of BaseResponse are checked by
 * BaseResponseStatusCheckObserver.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class LogitechEventListsPageResponse extends BaseResponse {

	@SerializedName("activities")
	public List<CircleEvent> activities;
}
