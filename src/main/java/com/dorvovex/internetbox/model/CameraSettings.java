/*
 * Wraps a camera's settings JSON and reads its per-device parameters. The constructor strips a
 * fixed list of keys from the object it is given and keeps that same object, so later lookups and
 * setName work on, and change, the caller's JSON. Parameters are looked up by name in the
 * "lanDeviceParams" array, and isCameraParamOn turns such a value into an on/off flag.
 */
package com.dorvovex.internetbox.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.weldenor.commonutilityandroid.log.Log;

import lombok.Data;

@Data
public class CameraSettings {

  public static final String TAG = "CameraSettings";

  public JsonObject settingsJson;

  // Parameters removed from the settings JSON
  public String[] UNUSED_PARAMS = {
      "state",
      "audioDetection",
      "shared",
      "tilt",
      "pan",
      "zoom",
      "home",
      "motionDetection",
      "ledcontrol",
      "privacyButtonControl",
      "illumination"
  };

  public CameraSettings(JsonObject camJson) {
    settingsJson = camJson;

    // Remove the unused params from the settingsJson
    for (String param : UNUSED_PARAMS) {
      // Removing a key that is absent does nothing, so settings without some of these keys are
      // accepted.
      settingsJson.remove(param);
    }
  }

  public boolean canEqual(Object o) {
    return o instanceof CameraSettings;
  }

  /**
   * Linear search of "lanDeviceParams": returns the value of the first entry whose "name" matches,
   * or null when none does; it expects that array to exist and each entry to carry "name" and
   * "value".
   */
  public String getCameraParam(String name) {
    JsonArray params = settingsJson.getAsJsonArray("lanDeviceParams");

    for (JsonElement jsonElement : params) {
      JsonObject paramJson = jsonElement.getAsJsonObject();
      String paramName = paramJson.get("name").getAsString();

      if (name.equals(paramName)) {
        return paramJson.get("value").getAsString();
      }
    }
    return null;
  }

  public boolean isCameraParamOn(String name) {
    String param = getCameraParam(name);
    // Case-insensitive, so "on" or "On" count as on; a missing parameter gives null, which yields
    // false.
    boolean on = "ON".equalsIgnoreCase(param);

    Log.d(this, "<ENCODED>9LKnGmCu+xTMHrvyG191kGakLSbI4iZwW711nWA+Kwntj7MbVR9br8rkNvmYV+p1</ENCODED>" + name
        + "<ENCODED>lqB3LP66pbldUXygEPG+OBRAnlfJrAd94/VyNFIgk4g=</ENCODED>" + param
        + "<ENCODED>lqB3LP66pbldUXygEPG+OBRAnlfJrAd94/VyNFIgk4g=</ENCODED>" + on);

    return on;
  }

  public void setName(String name) {
    // Adds or overwrites the "name" key on the wrapped JSON object.
    settingsJson.addProperty("name", name);
  }
}
