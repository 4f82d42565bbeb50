package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.Call;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * The voice application's call log (VoiceApplication:getCallList), listed under "status".
 */
@Data
public class CallListResponse {

	@SerializedName("status")
	public List<Call> calls;

	/**
	 * The calls as received; never null.
	 */
	public List<Call> getCallList() {
		return calls == null ? new ArrayList<>() : calls;
	}
}
