/*
 * Relays two app-defined connectivity broadcasts to whichever activity is current, if it
 * implements InternetConnectionListener. register and unregister attach the receiver to the
 * application context. The registered flag makes repeated calls harmless: the receiver is never
 * registered twice or unregistered while not registered.
 */
package com.dorvovex.internetbox.http;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

public class  InternetConnectionController
{
	private static InternetConnectionController instance;

	/**
	 * Guards the receiver, since Android throws when unregistering a receiver that is not
	 * registered.
	 */
	private boolean registered = false;

	public static synchronized InternetConnectionController getInstance()
	{
		if( instance == null )
		{
			instance = new InternetConnectionController();
		}
		return instance;
	}

	private BroadcastReceiver connectionReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive( Context context, Intent intent )
		{
			String action = intent.getAction();

			Log.d( this, "<ENCODED>zAvhrObyoT4kkxR5/Grblt+UB0Q/aLyzgcHYD9O+6tOL/4QRy7R8EAKB76Rdlw9M4WQUUMQup+Ys7yUJt/Vb6g==</ENCODED>" + action );
			// The filter admits only these two actions; the activity is looked up per broadcast,
			// so a listener that is not the current activity gets nothing.
			if( action.equals( "com.dorvovex.internetbox.internetConnectionAvailable" ) ||
					action.equals("com.dorvovex.internetbox.internetDisconnected") )
			{
				final Activity activity = AppHolder.getCurrentActivity();
				if( activity instanceof  InternetConnectionListener )
				{
					( (InternetConnectionListener)activity ).onInternetConnectionChanged();
				}
			}
		}
	};

	public void register()
	{
		if(!registered)
		{
			registered = true;
			AppHolder.getApp().registerReceiver( connectionReceiver, createIntentFilter() );
		}
	}

	public void unregister()
	{
		if(registered)
		{
			AppHolder.getApp().unregisterReceiver( connectionReceiver );
			registered = false;
		}
	}

	private IntentFilter createIntentFilter()
	{
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction( "com.dorvovex.internetbox.internetConnectionAvailable" );
		intentFilter.addAction("com.dorvovex.internetbox.internetDisconnected");
		return intentFilter;
	}

	public interface InternetConnectionListener
	{
		void onInternetConnectionChanged();
	}
}
