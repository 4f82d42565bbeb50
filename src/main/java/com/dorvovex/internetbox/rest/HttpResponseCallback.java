/*
 * Two-method callback; RESTAsyncTask calls onSuccess with the parsed JSON result, which can be
 * null.
 */
package com.dorvovex.internetbox.rest;

import org.json.JSONObject;

/***
 * Http response callback interface
 */
public interface HttpResponseCallback {
	public void onFailure(final Exception exception);
	public void onSuccess(final JSONObject jsonResult);
}
