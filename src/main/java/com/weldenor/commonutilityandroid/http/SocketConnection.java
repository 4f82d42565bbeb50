/*
 * Opens a TCP or TLS client socket at construction. For TLS it completes the handshake and checks
 * the host name with the default HTTPS verifier before use. Any IOException during setup closes
 * and clears the socket, so callers check isSocketOpen instead of catching.
 */
package com.weldenor.commonutilityandroid.http;

import com.weldenor.commonutilityandroid.log.Log;

import java.io.IOException;
import java.net.Socket;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class SocketConnection {
	public String host;
	public int port;
	public Socket socket;
	public boolean ssl;

	public SocketConnection(String host, int port, boolean ssl) {
		this.host = host;
		this.port = port;
		this.ssl = ssl;
		prepareSocket();
	}

	public void closeSocket() {
		if (isSocketOpen()) {
			try {
				socket.close();
			} catch (IOException e) {
				Log.d(this, "<ENCODED>P/DQNejMEAnWQjkp34/vzfPsLmg+BP/+kYSP6SsWnsUAsewP/gf5X4/E9u1Ax6W2</ENCODED>" + e.getMessage());
			}
			// Cleared so that isSocketOpen reports false and a later prepareSocket starts fresh.
			socket = null;
		}
	}

	public boolean isSocketOpen() {
		return socket != null && !socket.isClosed();
	}

	public void prepareSocket() {
		try {
			SocketFactory factory = (ssl) ? SSLSocketFactory.getDefault() : SocketFactory.getDefault();
			socket = factory.createSocket(host, port);
			if (ssl) {
				SSLSocket sslSocket = (SSLSocket) socket;
				sslSocket.startHandshake();
				if (!HttpsURLConnection.getDefaultHostnameVerifier().verify(host, sslSocket.getSession())) {
					// A name mismatch is thrown as an IOException subtype, so the catch below
					// closes the socket.
					throw new SSLPeerUnverifiedException("Hostname not verified: " + host);
				}
			}
			socket.setKeepAlive(true);
			socket.setReuseAddress(true);
		} catch (IOException e) {
			closeSocket();
		}
	}
}
