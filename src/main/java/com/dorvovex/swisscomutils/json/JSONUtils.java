/*
 * Reads an HTTP response body as UTF-8 text, optionally unwraps JSON that arrives as an escaped
 * string, and parses the text into a JSONObject. The three getters return null for missing or null
 * keys instead of throwing.
 */
package com.dorvovex.swisscomutils.json;

import com.dorvovex.internetboxsettingslibrary.api.StargateContactsAPI;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JSONUtils
{
  /**
   * Each line is appended with a trailing newline, the last one included.
   */
  public static String readResponseText(HttpResponse httpResponse, boolean isEscaped) throws JSONException, IOException
  {

    BufferedReader reader = null;
    try {

      String line = null;

      StringBuilder sb = new StringBuilder();

      reader = new BufferedReader(new InputStreamReader(
        httpResponse.getEntity().getContent(), "UTF-8"));

      while ((line = reader.readLine()) != null) {
        sb.append(line).append("\n");
      }
      String textResponse = sb.toString();
      // Escaped mode deletes every backslash, then the quote before each { and after each }. For
      // example, {"s":"{\"a\":1}"} loses its backslashes to become {"s":"{"a":1}"}, and the two
      // quote removals leave {"s":{"a":1}}.
      if (isEscaped) {
        textResponse = textResponse.replace("\\", "");
        textResponse = textResponse.replace("\"{", "{");
        textResponse = textResponse.replace("}\"", "}");
      }
      return textResponse;

    } finally {
      // Closing the reader also closes the entity's content stream, after success and after an
      // error.
      if (reader != null) {
        reader.close();
      }
    }
  }

  public static JSONObject readJSONFromEscapedResponse(HttpResponse httpResponse) throws JSONException, IOException {
    return JSONUtils.readJSONFromResponse(httpResponse, true);
  }

  public static JSONObject readJSONFromResponse(HttpResponse httpResponse) throws JSONException, IOException {
    return JSONUtils.readJSONFromResponse(httpResponse, false);
  }

  public static JSONObject readJSONFromResponse(HttpResponse httpResponse, boolean isEscaped) throws JSONException, IOException
  {
    String textResponse = readResponseText(httpResponse, isEscaped);
    return readJSONFromResponseText(textResponse);
  }

  /**
   * The text must start with a JSON object; an empty body or a top-level array throws
   * JSONException.
   */
  public static JSONObject readJSONFromResponseText(String textResponse) throws JSONException, IOException
  {
    JSONTokener jsonTokener = new JSONTokener(textResponse);
    return new JSONObject(jsonTokener);
  }

  /**
   * A missing key and a JSON null both give null, while a value of another type still throws
   * JSONException. getJSONString and getJSONArray below follow the same rule.
   */
  public static JSONObject getJSONObject(JSONObject json, String key) throws StargateContactsAPI.StargateAPIException, JSONException
  {
    JSONObject toReturn = null;
    if (json.has(key) && !json.isNull(key)) {
      toReturn = json.getJSONObject(key);
    }
    return toReturn;
  }

  public static String getJSONString(JSONObject json, String key) throws StargateContactsAPI.StargateAPIException, JSONException
  {
    String toReturn = null;
    if (json.has(key) && !json.isNull(key)) {
      toReturn = json.getString(key);
    }
    return toReturn;
  }

  public static JSONArray getJSONArray(JSONObject json, String key) throws StargateContactsAPI.StargateAPIException, JSONException
  {
    JSONArray toReturn = null;
    if (json.has(key) && !json.isNull(key)) {
      toReturn = json.getJSONArray(key);
    }
    return toReturn;
  }
}
