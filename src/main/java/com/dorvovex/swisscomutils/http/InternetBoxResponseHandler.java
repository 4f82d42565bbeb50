/*
 * Wraps each raw HttpResponse in an InternetBoxResponse for InternetBoxClient.handleRequest. No
 * status is checked here; the callback checks it later with isOk.
 */
package com.dorvovex.swisscomutils.http;

import com.dorvovex.swisscomutils.model.InternetBoxResponse;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public class InternetBoxResponseHandler implements ResponseHandler<InternetBoxResponse>
{

  public InternetBoxResponseHandler()
  {
  }

  public InternetBoxResponse handleResponse(HttpResponse response)
  {
    return new InternetBoxResponse(response);
  }
}
