package com.dorvovex.internetbox.http.responses;

import com.dorvovex.internetbox.model.retrofit.QBeeEvent;
import com.weldenor.homeapi.interfaces.RetrofitAPIHelperResponse;

import java.util.ArrayList;

/**
 * The camera events as a bare JSON array. A bare array carries no status or error code, so both
 * are null and the status check lets it through.
 */
public class EventsResponse extends ArrayList<QBeeEvent> implements RetrofitAPIHelperResponse {

	@Override
	public String getStatus() {
		return null;
	}

	@Override
	public String getErrorCode() {
		return null;
	}
}
