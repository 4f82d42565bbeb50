/*
 * Callback through which a call's status changes are reported as CallStatus values.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface CallInterface {
	
	public void receiveCallStatus(CallStatus callStatus);
	
	public enum CallStatus {
		CONNECTED,
		REJECTED,
		TRYING,
		RINGING,
		DISCONNECTED,
		BUSY,
		ERROR;
	}
}
