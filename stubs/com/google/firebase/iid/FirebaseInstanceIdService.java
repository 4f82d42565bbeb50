// Stand-in for Firebase's old token-refresh service base (com.google.firebase.iid.FirebaseInstanceIdService): plain, never told of a new token.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service
{
	/** Called when the push token changes; the stand-in issues no token, so this never runs by itself. */
	public void onTokenRefresh()
	{
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
