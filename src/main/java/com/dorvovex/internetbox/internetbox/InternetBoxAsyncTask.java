/*
 * Runs one HTTP request for InternetBox: the four string params are the request type name, URL,
 * query and body, handed to handleRequest, and the resulting JSON, null on failure, goes to the
 * callback's onSuccess.
 */
package com.dorvovex.internetbox.internetbox;

import com.dorvovex.internetbox.rest.HttpRequestType;
import com.dorvovex.internetbox.utils.MyAsyncTask;

import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class InternetBoxAsyncTask extends MyAsyncTask<String, Integer, JSONObject> {

	private InternetBox.InternetBoxCallback callback;
	private DefaultHttpClient httpClient;
	private InternetBox internetBox;
	public InternetBoxAsyncTask(InternetBox internetBox, InternetBox.InternetBoxCallback callback, DefaultHttpClient httpClient) {
		this.internetBox = internetBox;
		this.callback = callback;
		if(callback != null){
			// Linking the callback here lets it remove this task from the in-flight list when it
			// finishes.
			callback.setAsyncTask(this);
		}
		this.httpClient = httpClient;
	}

	@Override
	protected JSONObject doInBackground(String... params) {
		HttpRequestType httpRequestType = HttpRequestType.valueOf(params[0]);
		String url = params[1];
		String query = params[2];
		String body = params[3];


		return internetBox.handleRequest(url, query, body, httpRequestType, httpClient);
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		if (callback != null) {
			callback.onSuccess(result);
		}
	}
}
