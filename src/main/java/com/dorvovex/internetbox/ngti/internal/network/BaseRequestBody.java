/*
 * Shares one Gson instance across request bodies and parses trimmed JSON text into an untyped Map.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;

import java.util.Map;

public abstract class BaseRequestBody {
  protected static final Gson gson = new Gson();

  protected Map<?, ?> parseMap(String jsonText) {
    return gson.fromJson(jsonText.trim(), Map.class);
  }
}
