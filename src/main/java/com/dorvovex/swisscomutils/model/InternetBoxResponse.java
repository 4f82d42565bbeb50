/*
 * Wraps an Apache HttpResponse from the box. The status code and all headers are captured at
 * construction. Only for HTTP 200 is the body read as text, which is then parsed as JSON through
 * JSONUtils.
 */
package com.dorvovex.swisscomutils.model;

import com.dorvovex.swisscomutils.json.JSONUtils;
import com.weldenor.commonutilityandroid.log.Log;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.json.JSONObject;

public class InternetBoxResponse {
    private static final String TAG = "InternetBoxResponse";

    private int statusCode;
    private String text;
    private JSONObject json;
    private Header[] headers;

    public InternetBoxResponse(HttpResponse response) {
        this(response, false);
    }

    /**
     * For non-200 responses the body is never read, so getText and getJson return null. Any
     * Throwable while reading is logged and swallowed. text stays null if reading fails, and json
     * stays null if only parsing throws.
     */
    public InternetBoxResponse(HttpResponse response, boolean escaped) {

        statusCode = response.getStatusLine().getStatusCode();
        headers = response.getAllHeaders();
        if (isOk()){
            try {
                this.text = JSONUtils.readResponseText(response, escaped);
                this.json = JSONUtils.readJSONFromResponseText(this.text);
            } catch (Throwable e) {
                Log.d(TAG, "Error during parse response: " + e.getMessage());
            }
        }
    }

    public boolean isOk() {
        return statusCode == HttpStatus.SC_OK;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getText() {
        return text;
    }

    public JSONObject getJson() {
        return json;
    }

    /**
     * Replaces only the parsed body; text is left as read, so the two may no longer match.
     */
    public void setJson(JSONObject json) {
        this.json = json;
    }

    public Header[] getHeaders(){
        return headers;
    }

    @Override
    public String toString() {
        return TAG + " statusCode: " + statusCode + ", text: " + text;
    }
}
