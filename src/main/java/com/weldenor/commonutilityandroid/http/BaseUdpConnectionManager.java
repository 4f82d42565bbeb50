/*
 * Drives gateway discovery over UDP with a single reusable background task. runUdpThread kills any
 * running task, stores the remote and showDialog flags, and restarts the task. The task builds a
 * connection through createUdpConnection, starts its receiver, and on the gateway port broadcasts
 * createMessage until isConnectionInitialized reports success. In remote mode it gives up after 60
 * seconds or when the device is inactive, if tryInitRemoteConnection keeps failing; on success it
 * restarts the receiver and pings every 10 seconds. udpConnection and the flags are shared between
 * caller threads and the task.
 */
package com.weldenor.commonutilityandroid.http;

import com.weldenor.commonutilityandroid.enums.ConnectionError;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseUdpConnectionManager {
	public static final int CAMERA_MULTICAST_PORT = 4005;
	public static final int GW_MULTICAST_PORT = 4002;
	public static final int INIT_REMOTE_TIMEOUT = 60000;

	class UdpConnectionTask extends KillableRunnable {
		public UdpConnectionTask() {
		}

		private void detectGateway() throws JSONException, InterruptedException {
			JSONObject request = createMessage();
			long startTime = new Date().getTime();
			// Each pass sends, waits 3 s, then in remote mode checks whether to give up; against
			// the 60000 ms limit that is about 20 sends.
			while (shouldContinue() && !isConnectionInitialized()) {
				udpConnection.sendMessage(request.toString());
				Thread.sleep(3000);
				Log.d(this, "<ENCODED>O1XB0lKSyrsGfKeR1HzCyScVQE68FnoZmYgp4RVe78C9dfZmFA+7lt4qvtuR2wk4</ENCODED>");
				// check if stop init connection
				if (remote && !tryInitRemoteConnection()) {
					// The timer starts before the first send; an inactive device stops at once, an
					// active one at the first check past 60 s.
					if (isDeviceInactive() || new Date().getTime() - startTime >= INIT_REMOTE_TIMEOUT) {
						// remote unavailable
						Log.d(this, "<ENCODED>4Qv2thm+PZ4CmXGBlNcLuRd1xJAS9z8KYZMSg3501c9InqbL/q5QLY/sZFZ8OseZqpmCS3kXEQS765LJiIg0hg==</ENCODED>");
						udpConnection.stopReceiveMessages();
						if (showDialog) {
							udpConnectionError(ConnectionError.INIT_REMOTE_GW_TIMEOUT);
						}
						return;
					}
				}
			}
			// Keep-alive phase, for remote connections only; adding is cleared so the receiver
			// uses the 3000 ms timeout.
			if (remote && shouldContinue() && isConnectionInitialized()) {
				udpConnection.setAdding(false);
				udpConnection.startMessageReceiver();
				while (!isKilled() && !udpConnection.isCancelled()) {
					Log.d(this, "<ENCODED>H+KAML762mwg9wzcadCGHH1qHuwOj15Z1ax+jDKEczw8EjtaIWBbH/ptUAghdExc</ENCODED>");
					udpConnection.sendMessage(request.toString());
					Thread.sleep(BaseUdpConnection.CHECK_UDP_ON_REMOTE_TIMEOUT);
				}
			}

		}

		@Override
		public void doWork() {
			try {
				Log.d(this, "<ENCODED>RicXqjUUivwxTkr7DRt529n8qCJddpxAKES7X0sTfQ0zjMiPu+mPp+Eb6MXPG63N</ENCODED>" + remote);
				udpConnection = createUdpConnection();
				udpConnection.startMessageReceiver();
				// Discovery runs only on the gateway port; other ports, such as the camera port,
				// only receive.
				if (udpConnection.getPort() == GW_MULTICAST_PORT) {
					detectGateway();
				}
			} catch (Exception e) {
				// InterruptedException from the sleeps also lands here, so an interrupt ends the
				// task with only a log line.
				Log.e(this, "<ENCODED>5VNVWnOvJ2bGVsk/FjThnfGb4ddbBNwyZApnufeqwZ0=</ENCODED>" + e.getMessage());
			}
		}

		@Override
		public void kill() {
			// The connection is null until the task first runs; stopping it ends the receive loop
			// without waiting for the task.
			if (udpConnection != null) {
				udpConnection.stopReceiveMessages();
			}
			super.kill();
		}
	};
	public boolean remote;
	public BaseUdpConnection udpConnection;
	public boolean showDialog;
	/**
	 * This one instance is reused: runUdpThread kills and resets it rather than creating another.
	 */
	public KillableRunnable udpConnectectionTask = new UdpConnectionTask();

	public abstract boolean isConnectionInitialized();

	public abstract JSONObject createMessage() throws JSONException;

	public abstract void udpConnectionError(ConnectionError message);

	public abstract boolean tryInitRemoteConnection();

	public abstract BaseUdpConnection createUdpConnection();

	public abstract boolean isDeviceInactive();

	public void runUdpThread(boolean showDialog) {
		runUdpThread(false, showDialog);
	}

	public void runUdpRemoteThread(boolean showDialog) {
		runUdpThread(true, showDialog);
	}

	private void runUdpThread(boolean remote, boolean showDialog) {
		// Killing first stops the old receiver before the flags change under it.
		stopTryInitUdpConnection();
		this.remote = remote;
		this.showDialog = showDialog;
		udpConnectectionTask.resetAndRun();
	}

	/**
	 * Requires udpConnection to be set, meaning the task has already called createUdpConnection.
	 */
	public boolean shouldContinue() {
		return !udpConnectectionTask.isKilled() && !udpConnection.isCancelled();
	}

	public void stopTryInitUdpConnection() {
		Log.d(this, "<ENCODED>rjZl8JA7UorNIufXs5XQJ2m4zNSuj6UndX6CGOdmfCGsSOmNUUOYQoOZEkqcuVQy</ENCODED>");
		udpConnectectionTask.kill();
	}
}
