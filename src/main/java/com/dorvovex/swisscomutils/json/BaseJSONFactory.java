/*
 * Static builders for the JSON bodies of box requests, each returning a new object. Every builder
 * nests a parameters value under the top level. Some also set service and method keys, while
 * others carry only parameters. Child objects are put into their parent before they are filled;
 * this works because org.json keeps the child reference, so later puts still appear in the result.
 */
package com.dorvovex.swisscomutils.json;

import com.dorvovex.internetboxsettingslibrary.api.StargateContactsAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseJSONFactory
{

  /**
   * Calls createContext on sah.Device.Information. The application name and username are fixed,
   * and only the password comes from the caller.
   */
  public static JSONObject createLoginJSON(String password) throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    json.put("method", "createContext");
    json.put("parameters", parameters);
    json.put("service", "sah.Device.Information");

    parameters.put("applicationName", "webui");
    parameters.put("password", password);
    parameters.put("username", "admin");

    return json;
  }

  /**
   * Only parameters: ID holds the MAC as given, and type is fixed to ToD.
   */
  public static JSONObject createGetParentalControlScheduleJSON(String mac) throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    json.put("parameters", parameters);

    parameters.put("ID", mac);
    parameters.put("type", "ToD");

    return json;
  }

  /**
   * Unlike most builders, parameters here is an empty string rather than an empty object.
   */
  public static JSONObject createGetAPVersionJSON() throws JSONException
  {
    JSONObject json = new JSONObject();

    json.put("service", "APController");
    json.put("method", "getSoftWareVersion");
    json.put("parameters", "");

    return json;
  }

  /**
   * Only parameters, naming the guest interface; createGuestWLANTimerJSON adds a Timeout to the
   * same shape.
   */
  public static JSONObject createGetGuestWLANTimerJSON() throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    json.put("parameters", parameters);
    parameters.put("InterfaceName", "guest");

    return json;
  }

  /**
   * Only parameters, with type set to WLAN.
   */
  public static JSONObject createGetWLANScheduleJSON() throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    json.put("parameters", parameters);
    parameters.put("type", "WLAN");

    return json;
  }

  /**
   * Builds parameters.mibs.wlanvap.wlguest2, holding the SSID and a Security object. WEPKey is
   * always sent empty, so only the passphrase and the mode come from the caller.
   */
  public static JSONObject createGuestWiFiSettingsJSON(String ssid, String password, String encryptionMode) throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();
    JSONObject mibs = new JSONObject();
    JSONObject wlanvap = new JSONObject();
    JSONObject wlguest2 = new JSONObject();
    JSONObject security = new JSONObject();

    json.put("parameters", parameters);
    parameters.put("mibs", mibs);
    mibs.put("wlanvap", wlanvap);
    wlanvap.put("wlguest2", wlguest2);
    wlguest2.put("Security", security);

    wlguest2.put("SSID", ssid);
    security.put("KeyPassPhrase", password);
    security.put("ModeEnabled", encryptionMode);
    security.put("WEPKey", "");

    return json;
  }

  /**
   * Builds parameters.mibs with two branches: wlanradio.wifi0_bcm, which turns on auto channel and
   * sets the standards to bgn whatever the band, and wlanvap, which carries the SSID and security.
   */
  public static JSONObject createWiFiSettingsJSON(String ssid, String password, String encryptionMode, boolean for2GHz) throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();
    JSONObject mibs = new JSONObject();
    JSONObject wlanradio = new JSONObject();
    JSONObject wlanvap = new JSONObject();
    JSONObject wifi0 = new JSONObject();
    JSONObject wl = new JSONObject();
    JSONObject security = new JSONObject();

    json.put("parameters", parameters);
    parameters.put("mibs", mibs);
    mibs.put("wlanradio", wlanradio);
    mibs.put("wlanvap", wlanvap);
    wlanradio.put("wifi0_bcm", wifi0);
    // The band only picks the key: for2GHz true writes wlanvap.wl0 and false writes wlanvap.wl1,
    // so a 5 GHz call yields parameters.mibs.wlanvap.wl1.SSID.
    if (for2GHz) {
      wlanvap.put("wl0", wl);
    } else { // for 5GHz
      wlanvap.put("wl1", wl);
    }
    wl.put("Security", security);

    wifi0.put("AutoChannelEnable", true);
    wifi0.put("OperatingStandards", "bgn");
    security.put("KeyPassPhrase", password);
    security.put("ModeEnabled", encryptionMode);
    security.put("WEPKey", "");
    wl.put("SSID", ssid);
    // SSID broadcast is always turned on; no argument can hide it.
    wl.put("SSIDAdvertisementEnabled", true);

    return json;
  }

  /**
   * Asks for the wlanvap mibs, with traverse set to down and an empty flag.
   */
  public static JSONObject createGetWiFiDetailsJSON() throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    json.put("parameters", parameters);
    parameters.put("flag", "");
    parameters.put("mibs", "wlanvap");
    parameters.put("traverse", "down");

    return json;
  }

  /**
   * Calls list on the NAS devices service, with parameters as an empty string.
   */
  public static JSONObject createGetUSBDevicesJSON() throws JSONException
  {
    JSONObject json = new JSONObject();

    json.put("method", "list");
    json.put("parameters", "");
    json.put("service", "com.dorvovex.stargate/ws/nas/devices.com.dorvovex.stargate.nas.devices");

    return json;
  }

  /**
   * Only parameters, with Enable set from the argument.
   */
  public static JSONObject createGuestWLANToggleJSON(boolean activate) throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    json.put("parameters", parameters);
    parameters.put("Enable", activate);

    return json;
  }

  /**
   * The timeout is sent as the given string and is not converted to a number.
   */
  public static JSONObject createGuestWLANTimerJSON(String timeout) throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    json.put("parameters", parameters);
    parameters.put("InterfaceName", "guest");
    parameters.put("Timeout", timeout);

    return json;
  }

  /**
   * Enable and Status both take activate, so they always match; ConfigurationMode carries the
   * timer flag.
   */
  public static JSONObject createWLANToggleJSON(boolean timerConf, boolean activate) throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    json.put("parameters", parameters);
    parameters.put("ConfigurationMode", timerConf);
    parameters.put("Enable", activate);
    parameters.put("Status", activate);

    return json;
  }

  /**
   * Calls Devices get with an expression over eth devices. Showing hidden devices only drops
   * scs_hidden from the exclusion, so self is excluded in both cases.
   */
  public static JSONObject createGetLANDevicesJSON(boolean showHiddenDevices) throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    json.put("service", "Devices");
    json.put("method", "get");
    json.put("parameters", parameters);

    if (showHiddenDevices) {
      parameters.put("expression", "eth and not self");
    } else {
      parameters.put("expression", "eth and not (self or scs_hidden)");
    }

    return json;
  }

  /**
   * Same as createGetLANDevicesJSON, but the expression selects lan instead of eth; false gives
   * "lan and not (self or scs_hidden)".
   */
  public static JSONObject createGetEthernetDevicesJSON(boolean showHiddenDevices) throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    json.put("service", "Devices");
    json.put("method", "get");
    json.put("parameters", parameters);

    if (showHiddenDevices == true) {
      parameters.put("expression", "lan and not self");
    } else {
      parameters.put("expression", "lan and not (self or scs_hidden)");
    }

    return json;
  }

  /**
   * The same pattern, selecting wifi devices.
   */
  public static JSONObject createGetWLANDevicesJSON(boolean showHiddenDevices) throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    json.put("service", "Devices");
    json.put("method", "get");
    json.put("parameters", parameters);

    if (showHiddenDevices) {
      parameters.put("expression", "wifi and not self");
    } else {
      parameters.put("expression", "wifi and not (self or scs_hidden)");
    }

    return json;

  }

  /**
   * Calls getApplicationStatus with an empty parameters object.
   */
  public static JSONObject createGetAPStatusJSON() throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    json.put("method", "getApplicationStatus");
    json.put("parameters", parameters);
    json.put("service", "com.dorvovex.stargate/ws/core/info.com.dorvovex.stargate.app");

    return json;
  }

  /**
   * Uses the same service as the two getters below, with method SetEnabled. The key is a lowercase
   * enable, unlike Enable in the WLAN toggles.
   */
  public static JSONObject createToggleDataOnTheMoveJSON(boolean activate) throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    parameters.put("enable", activate);

    json.put("method", "SetEnabled");
    json.put("parameters", parameters);
    json.put("service", "com.weldenor.rnas/com/weldenor/rnas.com.weldenor.rnas");

    return json;
  }

  /**
   * Calls GetEnabled with empty parameters.
   */
  public static JSONObject createGetDataOnTheMoveEnabledJSON() throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    json.put("method", "GetEnabled");
    json.put("parameters", parameters);
    json.put("service", "com.weldenor.rnas/com/weldenor/rnas.com.weldenor.rnas");

    return json;
  }

  /**
   * Calls GetPairing with empty parameters.
   */
  public static JSONObject createGetDataOnTheMovePairingJSON() throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    json.put("method", "GetPairing");
    json.put("parameters", parameters);
    json.put("service", "com.weldenor.rnas/com/weldenor/rnas.com.weldenor.rnas");

    return json;
  }

  /**
   * Only parameters, with mode set to ON or OFF from the flag.
   */
  public static JSONObject createToggleAPStatusJSON(boolean activate) throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    json.put("parameters", parameters);
    if (activate) {
      parameters.put("mode", "ON");
    } else {
      parameters.put("mode", "OFF");
    }

    return json;
  }

  /**
   * Places the given handset under parameters.line.
   */
  public static JSONObject createSetHandsetJSON(JSONObject handset) throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    parameters.put("line", handset);
    json.put("parameters", parameters);

    return json;
  }

  /**
   * Places the contact under parameters.contact.
   */
  public static JSONObject createAddContactJSON(JSONObject contact) throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    parameters.put("contact", contact);
    json.put("parameters", parameters);

    return json;
  }

  /**
   * Copies uniqueID out of the contact and puts it next to the contact. If the contact has no
   * uniqueID, or it is JSON null, getJSONString returns null and org.json's put with null removes
   * the key, so the request carries only the contact.
   */
  public static JSONObject createEditContactJSON(JSONObject contact) throws JSONException, StargateContactsAPI.StargateAPIException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    parameters.put("uniqueID", JSONUtils.getJSONString(contact, "uniqueID"));
    parameters.put("contact", contact);
    json.put("parameters", parameters);

    return json;
  }

  /**
   * A null uniqueID leaves parameters empty, because put with null removes the key.
   */
  public static JSONObject createDeleteContactJSON(String uniqueID) throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    parameters.put("uniqueID", uniqueID);
    json.put("parameters", parameters);

    return json;
  }

  /**
   * Only an empty parameters object.
   */
  public static JSONObject createMaxNumberOfContactsJSON() throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters = new JSONObject();

    json.put("parameters", parameters);

    return json;
  }

  /**
   * Parameters are nested twice, as parameters.parameters, holding DeviceType and Name. The MAC is
   * appended to the service, so "AA:BB" gives "Devices.Device.AA:BB".
   */
  public static JSONObject createEditDeviceJSON(String macAddress, String name, String type) throws JSONException
  {
    JSONObject json = new JSONObject();
    JSONObject parameters1 = new JSONObject();
    JSONObject parameters2 = new JSONObject();

    json.put("parameters", parameters1);
    parameters1.put("parameters", parameters2);
    parameters2.put("DeviceType", type);
    parameters2.put("Name", name);
    json.put("method", "set");
    json.put("service", "Devices.Device." + macAddress);

    return json;
  }

}
