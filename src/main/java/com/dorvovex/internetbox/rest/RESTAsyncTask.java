package com.dorvovex.internetbox.rest;

import com.dorvovex.internetbox.utils.MyAsyncTask;

import java.util.HashMap;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/***
 * A REST task class
 */
public class RESTAsyncTask extends MyAsyncTask<String, Integer, JSONObject> {
	
	/**
	 * May be null, in which case the result is dropped.
	 */
	private HttpResponseCallback callback;
	private DefaultHttpClient httpClient;
	
	/**
	 * Constructor of the REST async task class
	 * @param cc - Callback for this class
	 */
	public RESTAsyncTask(HttpResponseCallback cc, DefaultHttpClient httpClient) {
		this.callback = cc;
		this.httpClient = httpClient;
	}
	
	/***
	 * Http POST GET PUT DELETE request handling with a JSON object result
	 * @param params - request type (POST, GET, PUT, DELETE), port, url, query, followed by key/value pairs
	 * @return JSONObject
	 */
	@Override
	protected JSONObject doInBackground(String... params) {
		// The name must match a constant exactly, otherwise valueOf throws
		// IllegalArgumentException.
		HttpRequestType httpRequestType = HttpRequestType.valueOf(params[0]);

		String port = params[1];
		String url = params[2];
		String requestParam = params[3];

		// Params are: type, port (null means url is complete), url, query (may be null), then
		// optional key/value pairs.
		return RestClient.handleRequest(port, url, requestParam, parseParams(params), httpRequestType, httpClient);
	}
	
	/***
	 *  list => HashMap
	 */
	private HashMap<String, String> parseParams(String... params) {
		// Parse params
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		
		// Body pairs start at index 4. An odd count yields an empty map. For example, 6 params
		// loop once with i=2, storing params[4]=>params[5]; 4 params store nothing.
		if (params.length % 2 == 0) {
			for (int i = 2; i < params.length/2; i++) {
				paramsMap.put(params[i*2], params[i*2+1]);
			}
		}
		
		return paramsMap;
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		// A failed request arrives here as a null result, not through onFailure.
		if (callback != null)
			callback.onSuccess(result);
	}
}
