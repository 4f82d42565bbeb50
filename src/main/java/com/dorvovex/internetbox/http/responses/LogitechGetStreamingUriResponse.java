package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * The RTSP address of a camera's live stream.
 */
@Data
public class LogitechGetStreamingUriResponse {

	@SerializedName("rtspUri")
	public String rtspUri;
}
