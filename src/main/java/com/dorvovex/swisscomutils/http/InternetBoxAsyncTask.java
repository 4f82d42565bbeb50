/*
 * Runs one box request on a background thread. The task parameters go to the client, which builds
 * the request, executes it with the given HTTP client and parses the JSON; the outcome then goes
 * to the callback. The constructor registers the task with the callback. Every run ends by
 * shutting down the HTTP client's connection manager, so each task needs its own client.
 */
package com.dorvovex.swisscomutils.http;

import com.dorvovex.swisscomutils.model.InternetBoxResponse;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.tasks.MyAsyncTask;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;

public class InternetBoxAsyncTask extends MyAsyncTask<String, Integer, Void>
{

  private static final String TAG = "InternetBoxAsyncTask";

  private InternetBoxClient internetBox;
  private InternetBoxResponseCallback callback;
  private DefaultHttpClient httpClient;

  /**
   * Links the task to the callback first so the callback can reach its task. A null callback is
   * allowed; then a success is silent and a failure is only logged.
   */
  public InternetBoxAsyncTask(InternetBoxClient internetBox, InternetBoxResponseCallback callback, DefaultHttpClient httpClient)
  {
    this.internetBox = internetBox;
    this.callback = callback;
    if (this.callback != null) {
      callback.setAsyncTask(this);
    }
    this.httpClient = httpClient;
  }

  @Override
  protected Void doInBackground(String... params)
  {
    try {
      // params[0] must name an HttpRequestType constant. A bad name throws
      // IllegalArgumentException, which the catch reports through onFailure; the whole array,
      // first element included, then goes to prepareRequest.
      HttpRequestType requestType = HttpRequestType.valueOf(params[0]);
      HttpUriRequest request = internetBox.prepareRequest(params);
      InternetBoxResponse internetBoxResponse = internetBox.handleRequest(request, httpClient);
      // If prepareRequest returned null, handleRequest returns null and this call throws, so that
      // case also ends in onFailure.
      internetBoxResponse.setJson(internetBox.getJSONFromResponse(internetBoxResponse, requestType));
      if (callback != null) {
        callback.onSuccess(internetBoxResponse);
      }
    } catch (Throwable e) {
      Log.w(TAG, "Exception: " + e.getMessage());
      if (callback != null) {
        callback.onFailure(e);
      }
    } finally {
      // Runs on success and on failure alike; afterwards the httpClient passed in cannot serve
      // further requests.
      httpClient.getConnectionManager().shutdown();
    }
    return null;
  }
}
