/*
 * Builds the request that writes a 2.4 GHz configuration to the wl0 access point: SSID,
 * passphrase, WEP key and security mode come from the given data, and SSID advertisement is forced
 * on. Two bodies compare equal when their parameter maps are equal.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class Configure24ghzRequestBody {
  @SerializedName("parameters")
  private final Map parameters;

  public Configure24ghzRequestBody(NHWLANConfigurationData configuration24Ghz) {
    // A null value is written as the text "null", because String.valueOf converts it before
    // quoting.
    Gson gson = new Gson();
    // Values are written as quoted, escaped JSON strings
    String bodyStr = "{\"mibs\":{" +
        "    \"wlanvap\":{" +
        "        \"wl0\":{" +
        "            \"SSID\":" + gson.toJson(String.valueOf(configuration24Ghz.getSsid())) + "," +
        "            \"SSIDAdvertisementEnabled\":true," +
        "            \"Security\":{" +
        "                \"KeyPassPhrase\":" + gson.toJson(String.valueOf(configuration24Ghz.getKeyPassphrase())) + "," +
        "                \"WEPKey\":" + gson.toJson(String.valueOf(configuration24Ghz.getWepKey())) + "," +
        "                \"ModeEnabled\":" + gson.toJson(String.valueOf(configuration24Ghz.getModeEnabled())) +
        "            }" +
        "        }" +
        "    }" +
        "}" +
        "}";
    // Parsing the text back into a Map lets Gson serialize parameters as a nested object rather
    // than as a string.
    parameters = gson.fromJson(bodyStr, Map.class);
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }

    return parameters.equals(((Configure24ghzRequestBody)obj).parameters);
  }

  @Override public int hashCode() {
    return parameters.hashCode();
  }
}
