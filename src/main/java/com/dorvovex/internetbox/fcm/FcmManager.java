/*
 * Checks Google Play services, reads the Firebase messaging token, and defers work until that
 * token exists. runWhenPushEnabled starts a WaitForTurnOnPushNotificationsTask that polls the
 * token through doWork and repeat(). Once a non-empty token appears it runs the given
 * KillableRunnable; after 30 seconds without one it shows an error message instead.
 */
package com.dorvovex.internetbox.fcm;

import android.app.Activity;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;

import java.util.Date;

public class FcmManager
{
	public static void checkPlayServices()
	{
		GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
		Activity currentActivity = AppHolder.getCurrentActivity();
		int result = googleAPI.isGooglePlayServicesAvailable(currentActivity);
		if( result != ConnectionResult.SUCCESS )
		{
			if( googleAPI.isUserResolvableError( result ) )
			{
				// A resolvable problem shows the Play services dialog with request code 9000;
				// otherwise the current activity is closed.
				googleAPI.getErrorDialog(currentActivity, result, 9000).show();
			}
			else
			{
				Log.i("FcmManager", "<ENCODED>Z5XOix5UP/pPgvrdW2xTfbDI0dwFc7ruykMrWQUOUrdMCWYlM65QjhmYw3kl10GA</ENCODED>" );
				currentActivity.finish();
			}
		}
	}

	public static void runWhenPushEnabled(KillableRunnable onReady)
	{
		new WaitForTurnOnPushNotificationsTask( onReady ).resetAndRun();
	}

	public static String getFcmToken()
	{
		return FirebaseInstanceId.getInstance().getToken();
	}

	public static String getFcmTokenTag()
	{
		String token = getFcmToken();
		// A null or empty token is returned unchanged, so callers never get a lone "@".
		if( !TextUtils.isEmpty( token ) )
		{
			token = "@" + token;
		}
		return token;
	}

	static class WaitForTurnOnPushNotificationsTask extends KillableRunnable
	{
		private KillableRunnable onReady;
		private Date startTime;

		public WaitForTurnOnPushNotificationsTask(KillableRunnable onReady)
		{
			super( 1000 );
			this.onReady = onReady;
		}

		@Override
		public void resetAndRun( long delay )
		{
			// Each reset restarts the 30-second window, since doWork measures elapsed time from
			// this timestamp.
			startTime = new Date();
			super.resetAndRun( delay );
		}

		@Override
		protected void doWork()
		{
			if( !TextUtils.isEmpty( getFcmToken() ) )
			{
				if( onReady != null )
				{
					onReady.resetAndRun();
				}
			}
			else if( new Date().getTime() - startTime.getTime() < 30000L )
			{
				repeat();
			}
			else
			{
				DialogUtils.showMessage( AppHolder.getString( R.string.error_internet_box_problem ) );
			}
		}
	}
}
