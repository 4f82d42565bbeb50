/*
 * Callbacks for the outcomes reported when VoIP setup is requested.
 */
package com.dorvovex.internetbox.activities.interfaces;

public interface VoipSetupListener {
	
	public void handleVoipConfigured();

	public void handleNoFreeHandset();

	public void handleVoipNotAvailable();

}
