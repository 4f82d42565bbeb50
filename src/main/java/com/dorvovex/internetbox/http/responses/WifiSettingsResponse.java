/*
 * Turns a parsed Wi-Fi configuration answer into a WiFiDetails for one requested band. Gson fills
 * a nested tree of radio data and access-point data. getWifiDetails reads the first radio's
 * frequency band to decide which of the two main access-point entries is the 2.4 GHz one. It then
 * copies that entry's SSID, passphrase and encryption mode.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.EncryptionType;
import com.dorvovex.internetbox.model.WiFiDetails;

import api.request.WlanBand;

public class WifiSettingsResponse {

  @SerializedName("status")
  public Status status;

  /**
   * Example: if wifi0_bcm reports "5GHz", is2Ghz is false, so SPEED_5_GHZ takes wl0 and every
   * other non-guest band takes wl1; with "2.4GHz" or no band value the mapping swaps. GUEST always
   * takes wlguest2, whatever the radio band.
   */
  public WiFiDetails getWifiDetails(WlanBand ssid) {
    boolean is2Ghz = status.wlanRadio.wifi0Bcm.is2Ghz();
    Wl credentialsWifi;
    String interfaceName;
    switch (ssid) {
      case SPEED_5_GHZ:
         credentialsWifi = is2Ghz ? status.wlanVap.wl1 : status.wlanVap.wl0;
         interfaceName   = is2Ghz ? "wl1" : "wl0";
        break;
      case GUEST:
        credentialsWifi = status.wlanVap.wlguest2;
        interfaceName   = "wlguest2";
        break;
      // Any band other than SPEED_5_GHZ and GUEST falls here and is treated as the 2.4 GHz
      // network.
      default:
        credentialsWifi = is2Ghz ? status.wlanVap.wl0 : status.wlanVap.wl1;
        interfaceName   = is2Ghz ? "wl0" : "wl1";
    }
    // When the chosen access-point entry is absent from the JSON, the method returns null rather
    // than a partial WiFiDetails.
    if (credentialsWifi != null) {
        return new WiFiDetails(credentialsWifi.ssid, credentialsWifi.security.password,
                interfaceName,EncryptionType.getEncryptionTypeByName(credentialsWifi.security.encryptionMode));
    }
    return null;
  }

  private class Status {
    @SerializedName("wlanradio")
    public WlanRadio wlanRadio;

    @SerializedName("wlanvap")
    public WlanVap wlanVap;
  }

  private class WlanRadio {
    @SerializedName("wifi0_bcm")
    public WifiBcm wifi0Bcm;

    @SerializedName("wifi1_bcm")
    public WifiBcm wifi1Bcm;
  }

  private class WifiBcm {
    @SerializedName("OperatingFrequencyBand")
    public String operatingFrequencyBand;

    public final String FREQUENCY_2_GHZ = "2.4GHz";

    public final String FREQUENCY_5_GHZ = "5GHz";

    public boolean is2Ghz() {
      // A missing band value counts as 2.4 GHz, so the default mapping wl0 = 2.4 GHz applies.
      return operatingFrequencyBand == null || FREQUENCY_2_GHZ.equals(operatingFrequencyBand);
    }
  }

  private class WlanVap {
    @SerializedName("wl0")
    public Wl wl0;

    @SerializedName("wl1")
    public Wl wl1;

    @SerializedName("wlguest2")
    public Wl wlguest2;
  }

  private class Wl {
    @SerializedName("SSID")
    public String ssid;

    @SerializedName("Security")
    public Security security;
  }

  private class Security {
    @SerializedName("KeyPassPhrase")
    public String password;

    @SerializedName("ModeEnabled")
    public String encryptionMode;

    @SerializedName("WEPKey")
    public String wepKey;
  }
}
