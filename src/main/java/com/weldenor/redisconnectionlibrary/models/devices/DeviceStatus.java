/*
 * Maps raw device state strings, both lowercase command words and uppercase player states, onto
 * DeviceStatus values, and returns ERROR for null or unrecognised input.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

public enum DeviceStatus {
	INACTIVE, ACTIVE, ERROR, ALARM, PLAY, PAUSE, STOP;

	public static DeviceStatus getStatusFromString(String value) {
		if(value!= null) {
			switch (value) {
				case "off":
					return INACTIVE;
				case "pause":
				case "PAUSED_PLAYBACK":
					return PAUSE;
				case "stop":
				case "STOPPED":
					return STOP;
				case "on":
					return ACTIVE;
				case "play":
				case "PLAYING":
					return PLAY;
				default:
					return ERROR;
			}
		}
		return ERROR;
	}

}
