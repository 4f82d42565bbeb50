package com.dorvovex.internetboxsettingslibrary.json;

import com.dorvovex.internetboxsettingslibrary.api.StargateContactsAPI;
import com.dorvovex.internetboxsettingslibrary.interfaces.WLANScheduleModel;
import com.dorvovex.internetbox.model.ScheduleEntry;
import com.dorvovex.swisscomutils.json.JSONUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON Builder class for the requests used to communicate with the internet box.
 *
 */
public class JSONFactory {

	/**
	 * Creates the login JSON object
	 *  
	 * @throws JSONException
	 */
	public static JSONObject createLoginJSON(String password) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		
		jsonObject.put("method",  "createContext");
		jsonObject.put("parameters", parametersObject);
		jsonObject.put("service", "sah.Device.Information");
		
		// Only the password varies. The username admin and the application name webui are fixed.
		parametersObject.put("applicationName", "webui");
		// org.json drops a key whose value is null, so a null password leaves the password key out
		// of the body.
		parametersObject.put("password", password);
		parametersObject.put("username", "admin");
		
		return jsonObject;
	}
	
	/**
	 * Creates the get parental control schedule JSON object
	 *  
	 * @param macAddress - the id that is fetched must be the mac address of the device
	 * @throws JSONException
	 */
	public static JSONObject createGetParentalControlScheduleJSON(String macAddress) throws JSONException {
		// The body holds only parameters. The ToD type and the MAC as ID select one device's
		// schedule.
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		jsonObject.put("parameters", parametersObject);
		
		parametersObject.put("ID", macAddress);
		parametersObject.put("type", "ToD");
		
		return jsonObject;
	}
	
	/**
	 * Creates the getAPVersion JSON Object
	 * 
	 * @throws JSONException 
	 */
	public static JSONObject createGetAPVersionJSON() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("service", "APController");
		jsonObject.put("method", "getSoftWareVersion");
		// parameters is an empty string here, not an empty object.
		jsonObject.put("parameters", "");
		return jsonObject;
	}
	
	/**
	 * Creates the get guest WLAN Timer JSON Object
	 * 
	 * @throws JSONException 
	 */
	public static JSONObject createGetGuestWLANTimerJSON() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		jsonObject.put("parameters", parametersObject);
		
		// createGuestWLANTimerJSON names the guest interface with this same key.
		parametersObject.put("InterfaceName", "guest");
		return jsonObject;
	}

	/**
	 * Creates the get WLAN schedules JSON Object.
	 * @throws JSONException 
	 */
	public static JSONObject createGetWLANScheduleJSON() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		jsonObject.put("parameters", parametersObject);
		
		// The type WLAN selects the wireless schedule. Parental control uses ToD with a device ID
		// instead.
		parametersObject.put("type", "WLAN");
		return jsonObject;
	}
	
	/**
	 * Creates the add WLAN schedules JSON Object
	 * @param schedules - The WLAN Schedules that should be added
	 * @throws JSONException 
	 */
	public static JSONObject createAddWLANScheduleJSON(WLANScheduleModel schedules) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		
		JSONObject infoObject = new JSONObject();
		JSONArray scheduleArray = new JSONArray();
		
		// Children are filled after being put. JSONObject keeps the reference, so later puts still
		// show up in the sent body.
		jsonObject.put("parameters", parametersObject);
		parametersObject.put("type", "WLAN");
		parametersObject.put("info", infoObject);
		infoObject.put("base", "Weekly");
		infoObject.put("def", "Enable");
		
		// enable follows the scheduler switch and is sent even when the schedule array stays
		// empty.
		infoObject.put("enable", schedules.isSchedulerEnabled());
		
		
		// For the WLAN schedule the ID is fixed to wl0. Parental control puts the device MAC here.
		infoObject.put("ID", "wl0");
		infoObject.put("override", "");
		infoObject.put("schedule", scheduleArray);
		
		// slots are only sent when the schedule is neither fully active nor fully disabled
		if (!schedules.areAllSlotsActive() && !schedules.areAllSlotsDisabled()) {
			// If every slot is active or every slot is disabled, the array goes out empty, so only
			// enable and def describe the schedule.
			for (ScheduleEntry entry : schedules.getWLANScheduleCombined()) {
				JSONObject slotObject = new JSONObject();
				// Every slot is sent as Disable. begin and end come unchanged from the entry.
				slotObject.put("state", "Disable");
				
				slotObject.put("end", entry.getEndTime());
				slotObject.put("begin", entry.getStartTime());
				
				scheduleArray.put(slotObject);
			}
		}
		
		return jsonObject;
	}
	
	/**
	 * Creates the add Parental Control schedules JSON Object.
	 * @param macAddress - the mac address of the device
	 * @param schedules - The schedules that should be added
	 * @throws JSONException 
	 */
	public static JSONObject createAddParentalControlScheduleJSON(String macAddress, WLANScheduleModel schedules) throws JSONException {

		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		
		JSONObject infoObject = new JSONObject();
		JSONArray scheduleArray = new JSONArray();
		
		jsonObject.put("parameters", parametersObject);
		parametersObject.put("type", "ToD");
		parametersObject.put("info", infoObject);
		infoObject.put("base", "Weekly");
		infoObject.put("def", "Enable");
		
		infoObject.put("enable", schedules.isSchedulerEnabled());
		
		
		// The MAC is the schedule ID, the same ID that createGetParentalControlScheduleJSON
		// queries.
		infoObject.put("ID", macAddress);
		infoObject.put("override", "");
		infoObject.put("schedule", scheduleArray);
		
		// Unlike the WLAN variant, entries are sent even when every slot is active or every slot
		// is disabled.
		for (ScheduleEntry entry : schedules.getWLANScheduleCombined()) {
			JSONObject slotObject = new JSONObject();
			slotObject.put("state", "Disable");
			
			slotObject.put("end", entry.getEndTime());
			slotObject.put("begin", entry.getStartTime());
			
			scheduleArray.put(slotObject);
		}
		
		return jsonObject;
	}

	/**
	 * Creates the JSON object to set guest WiFi settings
	 *  
	 * @throws JSONException 
	 */
	public static JSONObject createGuestWiFiSettingsJSON(String SSID, String password, String encryptionMode) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		JSONObject mibsObject = new JSONObject();
		JSONObject wlanvapObject = new JSONObject();
		JSONObject wlguest2Object = new JSONObject();
		JSONObject SecurityObject = new JSONObject();
		
		jsonObject.put("parameters", parametersObject);
		parametersObject.put("mibs", mibsObject);
		mibsObject.put("wlanvap", wlanvapObject);
		// Guest settings sit under wlanvap.wlguest2. Unlike createWiFiSettingsJSON, there is no
		// wlanradio block.
		wlanvapObject.put("wlguest2", wlguest2Object);
		wlguest2Object.put("Security", SecurityObject);
		wlguest2Object.put("SSID", SSID);
		SecurityObject.put("KeyPassPhrase", password);
		SecurityObject.put("ModeEnabled", encryptionMode);
		// WEPKey is always sent empty. Only the passphrase and the mode carry the security
		// settings.
		SecurityObject.put("WEPKey", "");
		return jsonObject;
	}
	
	/**
	 * Creates the JSON object to set WiFi settings
	 *  
	 * @param is2GHz - if true, this will only set the 2GHz configuration. If it's set to false, only the 5GHz configuration will be changed
	 * @throws JSONException 
	 */
	public static JSONObject createWiFiSettingsJSON(String SSID, String password, String encryptionMode, boolean is2GHz) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		JSONObject mibsObject = new JSONObject();
		JSONObject wlanradioObject = new JSONObject();
		JSONObject wlanvapObject = new JSONObject();
		JSONObject wifi0bcmObject = new JSONObject();
		JSONObject wl1OrWl0Object = new JSONObject();
		JSONObject SecurityObject = new JSONObject();
		
		jsonObject.put("parameters", parametersObject);
		parametersObject.put("mibs", mibsObject);
		mibsObject.put("wlanradio", wlanradioObject);
		mibsObject.put("wlanvap", wlanvapObject);
		// The wifi0_bcm radio block is added for both bands.
		wlanradioObject.put("wifi0_bcm", wifi0bcmObject);
		
		// 2GHz writes interface wl0, otherwise wl1. The other band is not part of the request.
		if (is2GHz)
			wlanvapObject.put("wl0", wl1OrWl0Object);
		else
			wlanvapObject.put("wl1", wl1OrWl0Object);
		
			
		wl1OrWl0Object.put("Security", SecurityObject);
		// Automatic channel and the bgn standards string are sent whatever the band.
		wifi0bcmObject.put("AutoChannelEnable", true);
		wifi0bcmObject.put("OperatingStandards", "bgn");
		SecurityObject.put("KeyPassPhrase", password);
		SecurityObject.put("ModeEnabled", encryptionMode);
		SecurityObject.put("WEPKey", "");
		wl1OrWl0Object.put("SSID", SSID);
		// SSID broadcast is always switched on.
		wl1OrWl0Object.put("SSIDAdvertisementEnabled", true);
		return jsonObject;
	}
	
	/**
	 * Creates the get WiFi Details JSON object
	 *  
	 * @throws JSONException 
	 */
	public static JSONObject createGetWiFiDetailsJSON() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		jsonObject.put("parameters", parametersObject);
		
		parametersObject.put("flag", "");
		parametersObject.put("mibs", "wlanvap");
		parametersObject.put("traverse", "down");
		return jsonObject;
	}
	
	/**
	 * Creates the JSON object to get the USB devices
	 *  
	 * @throws JSONException 
	 */
	public static JSONObject createGetUSBDevicesJSON() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("method",  "list");
		jsonObject.put("parameters", "");
		// parameters is an empty string, as in createGetAPVersionJSON.
		jsonObject.put("service", "com.dorvovex.stargate/ws/nas/devices.com.dorvovex.stargate.nas.devices");
		return jsonObject;
	}
	
	/**
	 * Creates the JSON object for the guest WLAN toggle
	 *  
	 * @throws JSONException 
	 */
	public static JSONObject createGuestWLANToggleJSON(boolean toggle) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		jsonObject.put("parameters", parametersObject);
		
		// Only Enable is sent. Unlike the timer requests, no InterfaceName is given.
		parametersObject.put("Enable", toggle);
		return jsonObject;
	}
	
	/**
	 * Creates the JSON object for the guest WLAN timer
	 *  
	 * @param timeout - the timeout of the guest WLAN as string
	 * @throws JSONException 
	 */
	public static JSONObject createGuestWLANTimerJSON(String timeout) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		jsonObject.put("parameters", parametersObject);
		
		parametersObject.put("InterfaceName", "guest");
		// The caller's string is sent as is. No unit or range is checked here.
		parametersObject.put("Timeout", timeout); //guest wlan timer
		return jsonObject;
	}
	
	/**
	 * Creates the JSON object to toggle the WLAN on or off
	 *  
	 * @throws JSONException 
	 */
	public static JSONObject createWLANToggleJSON(boolean wifiCombined, boolean on) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		jsonObject.put("parameters", parametersObject);
		
		// The combined flag is sent as a boolean under ConfigurationMode. Enable and Status both
		// take the same on value.
		parametersObject.put("ConfigurationMode", wifiCombined);
		parametersObject.put("Enable", on);
		parametersObject.put("Status", on);
		return jsonObject;
	}
	
	/**
	 * Creates the JSON object to get the LAN devices
	 *  
	 * @param admin - if set to true, hidden devices are included
	 * @throws JSONException 
	 */
	public static JSONObject createGetLANDevicesJSON(boolean admin) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		jsonObject.put("service", "Devices");
		jsonObject.put("method", "get");
		jsonObject.put("parameters", parametersObject);
		
		// self is always excluded. admin only drops the scs_hidden exclusion. The three device
		// queries differ only in the eth, lan or wifi term.
		if (admin)
			parametersObject.put("expression", "eth and not self");
		else
			parametersObject.put("expression", "eth and not (self or scs_hidden)");
		return jsonObject;
	}
	
	/**
	 * Creates the JSON object to get the Ethernet devices
	 *  
	 * @param admin - if set to true, hidden devices are included
	 * @throws JSONException 
	 */
	public static JSONObject createGetEthernetDevicesJSON(boolean admin) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		jsonObject.put("service", "Devices");
		jsonObject.put("method", "get");
		jsonObject.put("parameters", parametersObject);
		
		// Same rule as the LAN query, with lan as the selector.
		if (admin)
			parametersObject.put("expression", "lan and not self");
		else
			parametersObject.put("expression", "lan and not (self or scs_hidden)");
		return jsonObject;
	}
	
	/**
	 * Creates the JSON object to get the Wifi devices
	 *  
	 * @param admin - if set to true, hidden devices are included
	 * @throws JSONException 
	 */
	public static JSONObject createGetWLANDevicesJSON(boolean admin) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		jsonObject.put("service", "Devices");
		jsonObject.put("method", "get");
		jsonObject.put("parameters", parametersObject);
		
		// Same rule as the LAN query, with wifi as the selector.
		if (admin)
			parametersObject.put("expression", "wifi and not self");
		else
			parametersObject.put("expression", "wifi and not (self or scs_hidden)");
		return jsonObject;
	}
	
	/**
	 * Returns the AP status JSON object
	 *  
	 * @throws JSONException 
	 */
	public static JSONObject createGetAPStatusJSON() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		jsonObject.put("method", "getApplicationStatus");
		jsonObject.put("parameters", parametersObject);
		// parameters is an empty object here, not an empty string.
		jsonObject.put("service", "com.dorvovex.stargate/ws/core/info.com.dorvovex.stargate.app");
		return jsonObject;
	}
	
	/**
	 * Returns the data on the move toggle JSON object
	 *  
	 * @param activate - if set to true, data on the move becomes enabled. Otherwise it will be disabled
	 * @throws JSONException 
	 */
	public static JSONObject createToggleDataOnTheMoveJSON(boolean activate) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		parametersObject.put("enable", activate);
		
		// All three data on the move requests share this service string. Only the method differs.
		jsonObject.put("method", "SetEnabled");
		jsonObject.put("parameters", parametersObject);
		jsonObject.put("service", "com.weldenor.rnas/com/weldenor/rnas.com.weldenor.rnas");
		return jsonObject;
	}
	
	/**
	 * Returns the data on the move enabled JSON object
	 *  
	 * @throws JSONException 
	 */
	public static JSONObject createGetDataOnTheMoveEnabledJSON() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		
		jsonObject.put("method", "GetEnabled");
		jsonObject.put("parameters", parametersObject);
		jsonObject.put("service", "com.weldenor.rnas/com/weldenor/rnas.com.weldenor.rnas");
		return jsonObject;
	}
	
	/**
	 * Returns the data on the move pairing JSON object
	 *  
	 * @throws JSONException 
	 */
	public static JSONObject createGetDataOnTheMovePairingJSON() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		
		jsonObject.put("method", "GetPairing");
		jsonObject.put("parameters", parametersObject);
		jsonObject.put("service", "com.weldenor.rnas/com/weldenor/rnas.com.weldenor.rnas");
		return jsonObject;
	}
	
	/**
	 * Returns the AP status JSON object
	 *  
	 * @param activate - if set to true, the access point becomes active. Otherwise it will be disabled
	 * @throws JSONException 
	 */
	public static JSONObject createToggleAPStatusJSON(boolean activate) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		jsonObject.put("parameters", parametersObject);
		
		// mode is sent as the strings ON and OFF, not as a boolean.
		if (activate)
			parametersObject.put("mode", "ON");
		else
			parametersObject.put("mode", "OFF");
		
		return jsonObject;
	}
	
	/**
	 * Returns the add contact JSON object
	 * 
	 * @param contact - JSON representation of the contact.
	 * @throws JSONException 
	 */
	public static JSONObject createAddContactJSON(JSONObject contact) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		
		// The contact is nested as given. Adding a contact needs no uniqueID.
		parametersObject.put("contact", contact);
		jsonObject.put("parameters", parametersObject);
		return jsonObject;
	}
	
	/**
	 * Returns the edit contact JSON object
	 * 
	 * @param contact - JSON representation of the contact. Has to have the key: "uniqueID".
	 * @throws JSONException 
	 * @throws StargateContactsAPI.StargateAPIException 
	 */
	public static JSONObject createEditContactJSON(JSONObject contact) throws JSONException, StargateContactsAPI.StargateAPIException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		
		// uniqueID is read from the contact and also sent next to it. This read is where the
		// declared StargateAPIException can come from.
		parametersObject.put("uniqueID", JSONUtils.getJSONString(contact, "uniqueID"));
		parametersObject.put("contact", contact);
		jsonObject.put("parameters", parametersObject);
		return jsonObject;
	}
	
	/**
	 * Returns the delete contact JSON object
	 * 
	 * @param uniqueID as String
	 * @throws JSONException 
	 */
	public static JSONObject createDeleteContactJSON(String uniqueID) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		
		parametersObject.put("uniqueID", uniqueID);
		jsonObject.put("parameters", parametersObject);
		return jsonObject;
	}
	
	/**
	 * Returns the maximum number of contacts JSON object
	 * 
	 * @throws JSONException 
	 */
	public static JSONObject createMaxNumberOfContactsJSON() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		
		// Sent with an empty parameters object rather than without parameters.
		jsonObject.put("parameters", parametersObject);
		return jsonObject;
	}
	
	/**
	 * Returns the edit device JSON object
	 * 
	 * @param deviceMac - the MAC identifying the device that should be changed.
	 * @param deviceName - the new name of the device
	 * @param deviceTypeName - the new type of the device
	 * @throws JSONException 
	 */
	public static JSONObject createEditDeviceJSON(String deviceMac, String deviceName, String deviceTypeName) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		JSONObject parametersObject = new JSONObject();
		// parameters is nested twice, so the new values sit in parameters.parameters.
		JSONObject parameters2Object = new JSONObject();
		jsonObject.put("parameters", parametersObject);
		parametersObject.put("parameters", parameters2Object);
		
		parameters2Object.put("DeviceType", deviceTypeName);
		parameters2Object.put("Name", deviceName);
		jsonObject.put("method", "set");
		// The MAC is appended to the service path, giving Devices.Device. followed by the MAC. A
		// null MAC yields Devices.Device.null.
		jsonObject.put("service", "Devices.Device." + deviceMac);
		return jsonObject;
	}
}
