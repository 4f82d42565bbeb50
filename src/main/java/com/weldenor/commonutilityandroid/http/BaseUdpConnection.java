/*
 * Broadcasts UDP messages on one port and runs a background receiver thread that hands JSON
 * replies to subclass hooks. The constructor binds a reusable broadcast socket, and sendMessage
 * broadcasts a message's text to that same port. startMessageReceiver starts a thread that takes
 * the multicast lock, loops on receive until isCancelled turns true, then releases the lock. The
 * flags stopReceiveMessages and connected are shared between the receiver thread and callers: the
 * receiver resets both when it starts, and either one being true, or checkConnection failing, ends
 * the loop.
 */
package com.weldenor.commonutilityandroid.http;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;

import util.RandomCredentials;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Date;

import org.json.JSONObject;

public abstract class BaseUdpConnection {
	public static final int DEFAULT_UDP_TIMEOUT = 3000;
	public static final int ADDING_TIMEOUT = 30000;
	public static final int CHECK_UDP_ON_REMOTE_TIMEOUT = 10000;

	public DatagramSocket socket;
	public volatile boolean stopReceiveMessages;
	public final int port;
	public WifiManager.MulticastLock mcLock;
	public boolean adding;
	public boolean connected;

	public BaseUdpConnection(int port, boolean adding) throws IllegalArgumentException {
		// Only ports 1025 through 49151 are accepted, so 1024 or 49152 throws.
		if (port <= 1024 || port > 49151) {
			throw new IllegalArgumentException();
		}
		this.port = port;
		this.adding = adding;
		try {
			// Created unbound so reuse-address can be set before bind; a SocketException is only
			// logged, so the object is still built with whatever socket state resulted.
			this.socket = new DatagramSocket(null);
			InetSocketAddress socketAddress = new InetSocketAddress(this.port);
			this.socket.setReuseAddress(true);
			this.socket.setBroadcast(true);
			this.socket.bind(socketAddress);
		} catch (SocketException e) {
			Log.e(this, "<ENCODED>5tFX68R5SXO5oaHCAr+pU5ncNQXDqHdTztrla9uSYTI/cQe+BHoOpv/l4aUgPyiW</ENCODED>" + e.getMessage());
		}

	}

	public int getPort() {
		return port;
	}

	/**
	 * Without a WifiManager no lock is created and the subclass acquire hook is not called.
	 */
	private void prepareLock() {
		WifiManager wifi = (WifiManager) AppHolder.getSystemService(Context.WIFI_SERVICE);
		if (wifi != null) {
			mcLock = wifi.createMulticastLock(RandomCredentials.getTag(this));
			aquireLock();
		}
	}

	public abstract void aquireLock();

	/**
	 * The receive loop and the manager both stop when this is true: an explicit stop, a connected
	 * flag set by a subclass, or the subclass connectivity check failing.
	 */
	public boolean isCancelled() {
		return stopReceiveMessages || connected || !checkConnection();
	}

	public abstract boolean checkConnection();

	public boolean sendMessage(String message) throws IllegalArgumentException {
		Log.d(this, "<ENCODED>DTpukby4rERblh8gPG+Y6sGY8I4VCgWq1LRTsu7tYeKIW87W33ZPn0vj2SfnDvgG</ENCODED>");
		// Null or empty text throws, while a failed connectivity check returns false without
		// sending.
		if (message == null || message.length() == 0) {
			throw new IllegalArgumentException();
		}
		if (!checkConnection()) {
			return false;
		}
		// Only the text goes on the wire, because Message.toString returns just the message; the
		// tag is not sent, and getBytes uses the default charset.
		Message messageObj = new Message(RandomCredentials.getTag(this), message);
		byte[] data = messageObj.toString().getBytes();
		DatagramPacket packet;
		try {
			// Limited broadcast to the same port this socket is bound to, so peers listening on
			// that port receive it.
			packet = new DatagramPacket(data, data.length, InetAddress.getByName("255.255.255.255"), port);
		} catch (UnknownHostException e) {
			Log.e(this, "<ENCODED>U+UIBdbCXTqJkCkkzt6/zabWtCd+51V05+qS4IAun8YwU3ux7B/0mnbBaUnAxCrC</ENCODED>" + e.getMessage());
			return false;
		}

		try {
			socket.send(packet);
			Log.d(this, "<ENCODED>UL0xf7y1rKxbXvQvmh0UX4V2Ylis800dBdlaTkDV4aTd6UFOyD47alVua8p1q/9I</ENCODED>");
			return true;
		} catch (IOException e) {
			Log.e(this, "<ENCODED>xMj8fOOW2u4Rj2McJUIW37UmGNXWGti/amVANvl0biw=</ENCODED>" + e.getMessage());
			return false;
		}
	}

	public abstract void releaseLock();

	public abstract boolean isCorrectResponse(JSONObject response);

	public abstract void parseResponse(JSONObject response);

	public void setAdding(boolean adding) {
		this.adding = adding;
	}

	public void startMessageReceiver() {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// Reset here so a restarted receiver does not exit at once because of an earlier
				// stop.
				stopReceiveMessages = false;
				connected = false;
				prepareLock();
				// Datagrams longer than 1500 bytes are truncated by receive.
				byte[] incomingData = new byte[1500];
				DatagramPacket packet = new DatagramPacket(incomingData, incomingData.length);
				long startReceivingTime = new Date().getTime();
				while (!isCancelled()) {
					try {
						Log.d(this, "<ENCODED>ki491GSt+346ruCmYiKb1YnXiwNBOtbwY4jMOpthrBua6Y4s9Ww7D9Lyh0D25Bdp</ENCODED>");
						// Re-read on each pass so setAdding takes effect: 30000 ms while adding,
						// otherwise 3000 ms.
						int defaultTimeout = adding ? ADDING_TIMEOUT : DEFAULT_UDP_TIMEOUT;
						socket.setSoTimeout(defaultTimeout);
						socket.receive(packet);
						byte[] data = packet.getData();
						// payload ends at the first zero byte
						int validSize = 0;
						for (int i = 0; i < packet.getLength(); i++) {
							if (data[i] != 0) {
								validSize++;
							} else {
								break;
							}
						}
						// Non-JSON text makes the JSONObject constructor throw; that is caught
						// below, logged, and the loop goes on.
						String response = new String(data, 0, validSize, "UTF-8");
						JSONObject json = new JSONObject(response);
						Log.d(this, "<ENCODED>wXJhpxMQdrd+CfFa6bjipYBGB8qlUoXdv4Y7M+Klnrm2Rx4HXcH7nC9T11mjftnD</ENCODED>" + response);
						if (!isCancelled()) {
							if (isCorrectResponse(json)) {
								parseResponse(json);
							} else {
								// Wrong replies count toward a timeout measured from thread start,
								// not from the last packet: with 3000 ms, a wrong reply at 3200 ms
								// leads to handleTimeout just like a silent socket.
								long currentTime = new Date().getTime();
								if (currentTime - startReceivingTime >= defaultTimeout) {
									throw new SocketTimeoutException("no leader_ip - timeout");
								}
							}
						}
					} catch (SocketTimeoutException e) {
						Log.d(this, "<ENCODED>kr0zhHI1m0uL38IRyjUgw4SCWqShDGulL9MX3Gyl9IJ84Svzmf1M7uX4k8Gc4P6B</ENCODED>");
						// Real socket timeouts and the wrong-reply case above both end here; the
						// loop continues unless handleTimeout causes isCancelled to return true.
						handleTimeout();
					} catch (Exception e) {
						Log.d(this, "<ENCODED>C/zrCO7Fhnz8pkpyTIPXc56T59lMQvBeSCkIMiZbr3k=</ENCODED>" + e.getMessage());
					}
				}
				// Runs once the loop ends, pairing with the lock taken in prepareLock.
				releaseLock();
			}
		});
		thread.start();
	}

	public abstract void handleTimeout();

	/**
	 * Volatile write, so the receiver sees it at its next isCancelled check, which can be delayed
	 * by up to the current socket timeout.
	 */
	public void stopReceiveMessages() {
		this.stopReceiveMessages = true;
	}
}
