/*
 * Sends contact operations to a remote service as HTTP POST requests and reads the JSON reply to
 * each one. Every public call takes the same path: HttpRequestFactory builds the request, the
 * shared client executes it, and checkStatusCode rejects anything but 200. The body is then read
 * to text, parsed as a JSON object, and the value under "status" is returned in the form the
 * caller needs. The public methods are synchronized, so calls on one instance run one at a time
 * over the single HttpClient set up in the constructor. Failures come out as StargateAPIException
 * or as exceptions from the client or the parser.
 */
package com.dorvovex.internetboxsettingslibrary.api;

import com.dorvovex.internetboxsettingslibrary.http.HttpRequestFactory;
import com.dorvovex.swisscomutils.json.JSONUtils;
import com.dorvovex.internetboxsettingslibrary.util.ContactsManager;
import com.dorvovex.internetboxsettingslibrary.http.HttpClientFactory;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class StargateContactsAPI {
	private static final String TAG = "StargateContactsAPI";
	private HttpClient client;

	public StargateContactsAPI() {
		// The cast below needs HttpClientFactory to return an AbstractHttpClient; any other client
		// type makes this constructor throw ClassCastException.
		client = HttpClientFactory.getDefaultClient();
		// With Expect: 100-continue turned off, request bodies go out at once without waiting for
		// an interim reply from the server.
		HttpProtocolParams.setUseExpectContinue(client.getParams(), false);
		AbstractHttpClient ac = (AbstractHttpClient) client; // Get
																// the
																// httpclient
		ac.setHttpRequestRetryHandler(new HttpRequestRetryHandler() { // custom
																		// retrying
																		// handler
					public boolean retryRequest(IOException exception, int executionCount,
							HttpContext context) {
						ContactsManager.get().log("retry handler", exception);
						// executionCount counts the attempts made so far, so a request runs at
						// most five times. Only a missing response or a protocol error is retried;
						// any other IOException fails at once.
						if (executionCount >= 5) {
							return false;
						}
						if (exception instanceof NoHttpResponseException
								|| exception instanceof ClientProtocolException) {
							return true;
						}
						return false;
					}
				});
	}

	private String getStringFromHttpResponse(HttpResponse response) throws Exception {
		HttpEntity entity = response.getEntity();
		String textResponse;
		InputStream responseInputStream;
		// A chunked body has no length up front, so it is copied whole into memory. In both
		// branches the bytes become text with the platform default charset.
		if (entity.isChunked()) {
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			entity.writeTo(os);
			textResponse = new String(os.toByteArray());
		} else {
			long len = entity.getContentLength();
			// Without chunking, a length is needed to size the buffer, and a negative value means
			// the server sent none.
			if (len < 0) {
				Log.w(TAG, "unknown content length");
				throw new StargateAPIException("unknown content length");
			}
			byte[] value = new byte[(int) len];
			int r;
			int read = 0;
			// read() may return fewer bytes than asked for, so the loop moves the offset on until
			// the buffer is full. For a length of 10, a read of 6 followed by a read of 4 ends it.
			for (responseInputStream = entity.getContent(); read < value.length; read += r) {
				r = responseInputStream.read(value, read, value.length - read);
				// Reaching the end of the stream before the declared length is an error; the
				// partial text goes into the message to help diagnose it.
				if (r < 0) {
					String part = new String(value, 0, read);
					Log.w(TAG, "cannot read reply - read: " + read + " reply part: " + part);
					throw new StargateAPIException("cannot read reply - read: " + read
							+ " reply part: " + part);
				}
			}
			textResponse = new String(value);
		}
		return textResponse;
	}

	private JSONObject extractJSONObjectFromHttpResponse(HttpResponse response) throws Exception {
		String jsonResponse = getStringFromHttpResponse(response);
		try {
			JSONTokener tokener = new JSONTokener(jsonResponse);
			// A reply that is valid JSON but not an object, such as an array, fails this cast and
			// is wrapped below together with the raw text.
			return (JSONObject) tokener.nextValue();
		} catch (Exception e) {
			throw new StargateAPIException("cannot parse reply: " + jsonResponse, e);
		}
	}

	private void checkStatusCode(HttpResponse response) throws StargateAPIException {
		int code = response.getStatusLine().getStatusCode();
		// Any other code, including other 2xx codes, ends the call before the body is read.
		if (code != 200) {
			Log.w(TAG, "status code is: " + code);
			throw new StargateAPIException("status code is: " + code);
		}
	}

	public synchronized JSONArray getContacts(final String contextID, final String sessionID,
			final String deviceID) throws Exception {
		HttpPost post = HttpRequestFactory.getContactsPost(contextID, sessionID, deviceID);
		HttpResponse response = client.execute(post);
		checkStatusCode(response);
		JSONObject root = extractJSONObjectFromHttpResponse(response);
		// Here "status" is expected to hold an array, while the other calls read it as a string.
		return JSONUtils.getJSONArray(root, "status");
	}

	public synchronized String addContact(final JSONObject contact, final String contextID,
			final String sessionID, final String deviceID) throws Exception {
		HttpPost post = HttpRequestFactory.addContactPost(contact, contextID, sessionID, deviceID);
		HttpResponse response = client.execute(post);
		checkStatusCode(response);
		JSONObject root = extractJSONObjectFromHttpResponse(response);
		return JSONUtils.getJSONString(root, "status");
	}

	public synchronized boolean editContact(JSONObject contact, final String contextID,
			final String sessionID, final String deviceID) throws Exception {
		HttpPost post = HttpRequestFactory.editContactPost(contact, contextID, sessionID, deviceID);
		HttpResponse response = client.execute(post);
		checkStatusCode(response);
		JSONObject root = extractJSONObjectFromHttpResponse(response);
		String status = JSONUtils.getJSONString(root, "status");
		// Success only when status is exactly the string "true"; every other value gives false.
		return "true".equals(status);
	}

	public synchronized boolean deleteContact(String id, final String contextID,
			final String sessionID, final String deviceID) throws Exception {
		HttpPost post = HttpRequestFactory
				.deleteContactPost(id, contextID, sessionID, deviceID);
		HttpResponse response = client.execute(post);
		checkStatusCode(response);
		JSONObject root = extractJSONObjectFromHttpResponse(response);
		String status = JSONUtils.getJSONString(root, "status");
		return "true".equals(status);
	}

	public synchronized int getMaxContactsNum(final String contextID, final String sessionID,
			final String deviceID) throws Exception {
		HttpPost post = HttpRequestFactory.getMaxNumberOfContactsPost(contextID, sessionID,
				deviceID);
		HttpResponse response = client.execute(post);
		checkStatusCode(response);
		JSONObject root = extractJSONObjectFromHttpResponse(response);
		String value = JSONUtils.getJSONString(root, "status");
		// The limit arrives as a string under "status", and non-numeric text throws
		// NumberFormatException.
		return Integer.parseInt(value);
	}

	/**
	 * The constructors are package-private, so only code in this package can create it, while
	 * callers anywhere can still catch it.
	 */
	public static class StargateAPIException extends Exception {
		private static final long serialVersionUID = 1397154373541427838L;

		StargateAPIException() {
			super();
		}

		StargateAPIException(String message) {
			super(message);
		}

		StargateAPIException(Throwable throwable) {
			super(throwable);
		}

		StargateAPIException(String message, Throwable throwable) {
			super(message, throwable);
		}
	}
}
