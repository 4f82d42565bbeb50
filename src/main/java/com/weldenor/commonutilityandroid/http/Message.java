/*
 * Holds a message's text together with an optional source address, tag and timestamp; toString
 * returns only the text, which is the payload that sendMessage broadcasts.
 */
package com.weldenor.commonutilityandroid.http;

import java.net.InetAddress;

public class Message {
	public final String message;
	public final InetAddress ip;
	public String tag;
	public long epoch = 0;

	/**
	 * The text-only constructors leave the tag null and the epoch 0.
	 */
	public Message(String message) throws IllegalArgumentException {
		this(message, (InetAddress) null);
	}

	public Message(String message, InetAddress ip) throws IllegalArgumentException {
		this.message = message;
		this.ip = ip;
	}

	public Message(String tag, String message) {
		this(tag, message, null);
	}

	public Message(String tag, String message, InetAddress ip) {
		// The epoch defaults to the current time in whole seconds, so 12345 ms gives 12.
		this(tag, message, ip, System.currentTimeMillis() / 1000);
	}

	public Message(String tag, String message, InetAddress ip, long epoch) {
		this.tag = tag;
		this.message = message;
		this.epoch = epoch;
		this.ip = ip;
	}

	public long getEpochTime() {
		return epoch;
	}

	public String getMessage() {
		return message;
	}

	public InetAddress getSrcIp() {
		return ip;
	}

	public String getTag() {
		return tag;
	}

	@Override
	public String toString() {
		return message;
	}

}
