/*
 * Callback for a VoIP login result, with retry delay and timeout in milliseconds.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface VoipLoginListener {

	public static final int LOGIN_DURATION_DELAY = 2000; // millis

	public static final int LOGIN_TIMEOUT = 10 * 1000; // millis

	public void handleVoipLogin(boolean isSuccess);

}
