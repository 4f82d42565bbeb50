/*
 * Represents one entry of a call log and can build one from a JSON object. fromJson reads six
 * string values (callId, callOrigin, callType, remoteName, remoteNumber, startTime) and parses
 * startTime into a Date. compareTo orders calls by that Date, so sorting a list puts the latest
 * call first.
 */
package com.dorvovex.swisscomutils.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Call implements Comparable<Call> {
	private String remoteName;
	private String remoteNumber;
	private Date startTime;
	private String contactType;
	private String callType;
	private String id;
	private String callOrigin;
	/**
	 * Kept apart from id: fromJson fills the String id from the JSON "callId" key and never
	 * touches this int, which stays 0 until setCallId is called.
	 */
	private int callId;

	/**
	 * Leaves remoteNumber and callId unset, so those need their setters.
	 */
	public Call(String remoteName, String callType, String contactType,
			Date startTime, String id, String callOrigin) {
		super();
		this.remoteName = remoteName;
		this.callType = callType;
		this.contactType = contactType;
		this.startTime = startTime;
		this.id = id;
		this.callOrigin = callOrigin;
	}

	public Call() {
	}

	public int getCallId() {
		return callId;
	}

	public void setCallId(int requestId) {
		this.callId = requestId;
	}

	public String getRemoteName() {
		return remoteName;
	}

	public void setRemoteName(String remoteName) {
		this.remoteName = remoteName;
	}

	public String getRemoteNumber() {
		return remoteNumber;
	}

	public void setRemoteNumber(String remoteNumber) {
		this.remoteNumber = remoteNumber;

	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public String getContactType() {
		return contactType;
	}

	public void setContactType(String string) {
		this.contactType = string;
	}

	public String getCallType() {
		return callType;
	}

	public void setCallType(String string) {
		this.callType = string;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCallOrign() {
		return callOrigin;
	}

	public void setCallOrigin(String callOrigin) {
		this.callOrigin = callOrigin;
	}

	/*
	 * Descending order by start time (newest first); calls without a start
	 * time compare as equal.
	 */
	@Override
	public int compareTo(Call o) {
		if (getStartTime() == null || o.getStartTime() == null) {
			return 0;
		}
		return o.getStartTime().compareTo(getStartTime());
	}

	public static Call fromJson(JSONObject jsonCall) throws JSONException,
			ParseException {
		// The object is filled only through setters, and no key is read for contactType, so it
		// stays null.
		Call callLog = new Call();
		callLog.setId(jsonCall.getString("callId"));
		callLog.setCallOrigin(jsonCall.getString("callOrigin"));
		callLog.setCallType(jsonCall.getString("callType"));
		callLog.setRemoteName(jsonCall.getString("remoteName"));
		callLog.setRemoteNumber(jsonCall.getString("remoteNumber"));
		// The quoted 'Z' is matched as literal text, not as a time zone. A startTime that does not
		// match this pattern makes parse throw ParseException, and a missing key makes getString
		// throw JSONException, so no partly filled Call is returned.
		final SimpleDateFormat jsonDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss'Z'");
		final Date date = jsonDateFormat.parse(jsonCall
				.getString("startTime"));
		callLog.setStartTime(date);
		return callLog;
	}

}
