/*
 * Turns connectivity broadcasts into a delayed callback: a connected state reaches the listener
 * only after 15 seconds pass with no newer broadcast. onReceive skips the first broadcast it gets.
 * After that it queues or cancels a single pending message on the inner Handler, whose
 * handleMessage passes the NetworkInfo on to the listener.
 */
package com.dorvovex.internetboxsettingslibrary.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.weldenor.commonutilityandroid.log.Log;

public class NetworkStateBroadcastReceiver extends BroadcastReceiver {
	private NetworkStateChangedHandler handler;
	/**
	 * True until the first broadcast arrives; that broadcast is dropped without being acted on.
	 */
	private boolean registeringBroadcast = true;
	private static final long CONNECTION_DELAY = 15000;
	private static final int WHAT = 34;
	private NetworkStateChangedListener listener;

	public NetworkStateBroadcastReceiver(NetworkStateChangedListener listener) {
		this.listener = listener;
		// The no-argument Handler binds to the Looper of the constructing thread, so the listener
		// is called on that thread.
		handler = new NetworkStateChangedHandler();
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		NetworkInfo info = (NetworkInfo) intent
				.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
		if (registeringBroadcast) {
			registeringBroadcast = false;
		} else {
			// A disconnected state cancels any pending callback, so a short drop in the link
			// resets the wait.
			if (info.isConnected()) {
				Log.i("NetworkBro", "Got connected info, sending message");
				Message msg = new Message();
				msg.what = WHAT;
				msg.obj = info;
				// Removing first keeps at most one message pending, so repeated connected
				// broadcasts restart the 15 second wait instead of firing several callbacks.
				handler.removeMessages(WHAT);
				handler.sendMessageDelayed(msg, CONNECTION_DELAY);
			} else {
				Log.i("NetworkBro", "Got wrong info, cancelling messages");
				handler.removeMessages(WHAT);
			}
		}
	}

	private class NetworkStateChangedHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			Log.i("NetworkBro", "Executing message");
			if (msg.obj instanceof NetworkInfo) {
				NetworkInfo info = (NetworkInfo) msg.obj;
				if (listener != null) {
					listener.onNetworkStateChanged(info);
				}
			}
		}
	}

	public interface NetworkStateChangedListener {
		public void onNetworkStateChanged(NetworkInfo networkInfo);
	}

}
