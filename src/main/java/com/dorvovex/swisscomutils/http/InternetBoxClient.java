/*
 * Executes box HTTP requests and leaves building them and parsing their replies to subclasses.
 * InternetBoxAsyncTask calls prepareRequest, then handleRequest, then getJSONFromResponse, in that
 * order, on a background thread.
 */
package com.dorvovex.swisscomutils.http;

import com.dorvovex.swisscomutils.model.InternetBoxResponse;
import com.weldenor.commonutilityandroid.log.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class InternetBoxClient extends BaseHttpFactory
{

  private static final String TAG = "InternetBoxClient";

  /**
   * Sends the request through InternetBoxResponseHandler, so the result is the wrapped response
   * rather than the raw HttpResponse. A null request is only logged and yields null.
   */
  public InternetBoxResponse handleRequest(HttpUriRequest request, DefaultHttpClient httpClient) throws ClientProtocolException, IOException
  {
    InternetBoxResponse response = null;
    if (request != null) {
      Log.d(TAG, request.getURI().toString());
      ResponseHandler<InternetBoxResponse> responseHandler = new InternetBoxResponseHandler();
      response = httpClient.execute(request, responseHandler);
      Log.d(TAG, response.toString());
    } else {
      Log.w(TAG, "Request is null");
    }
    return response;
  }

  /**
   * Receives the task's whole parameter array, whose first element is the HttpRequestType name.
   */
  protected abstract HttpUriRequest prepareRequest(String... params) throws UnsupportedEncodingException, NumberFormatException, URISyntaxException, JSONException;

  /**
   * Gets the request type so a subclass can parse replies per method; the result is stored on the
   * response before onSuccess runs.
   */
  protected abstract JSONObject getJSONFromResponse(InternetBoxResponse internetBoxResponse, HttpRequestType requestType) throws JSONException;
}
