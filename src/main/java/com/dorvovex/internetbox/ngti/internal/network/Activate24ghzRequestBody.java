/*
 * Fixed request body whose parameters map sets PersistentEnable to true for the wifi0_bcm radio
 * under mibs.wlanradio.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Activate24ghzRequestBody {
  @SerializedName("parameters")
  private final Map parameters = new Gson().fromJson(
      "{\"mibs\":{\"wlanradio\":{\"wifi0_bcm\":{\"PersistentEnable\":true}}}}",
      Map.class);
}
