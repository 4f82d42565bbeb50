/*
 * Listener for internet box responses that ignores both success and failure, for callers that need
 * one.
 */
package com.dorvovex.internetbox.http;

import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;

public class EmptyResponseListener implements InternetBoxResponseListener
{
	@Override
	public void handleFailure( boolean bIsSSSPLocked )
	{}

	@Override
	public void handleSuccess()
	{}
}
