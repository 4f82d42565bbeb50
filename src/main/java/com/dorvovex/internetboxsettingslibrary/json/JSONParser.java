package com.dorvovex.internetboxsettingslibrary.json;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.model.ConnectionType;
import com.dorvovex.internetboxsettingslibrary.model.EncryptionType;
import com.dorvovex.internetboxsettingslibrary.model.EthernetDevice;
import com.dorvovex.internetbox.model.ScheduleEntry;
import com.dorvovex.internetboxsettingslibrary.model.TelephoneDevice;
import com.dorvovex.internetboxsettingslibrary.model.USBDevice;
import com.dorvovex.internetboxsettingslibrary.model.WLANSettings;
import com.dorvovex.internetboxsettingslibrary.model.WiFiDetails;
import com.dorvovex.internetboxsettingslibrary.util.Utils;
import com.weldenor.commonutilityandroid.log.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parse the JSON responses of the Router to {@link com.dorvovex.internetboxsettingslibrary.model} objects or booleans
 *
 */
public class JSONParser {

	/**
	 * Parse a json array that contains telephone device information to a list of {@link TelephoneDevice}s. The funktion
	 * filteres only enabled devices.
	 * 
	 * @param jsonArray
	 *            the telephone JSON array as returned by the Router
	 * @param fxsActive are the fxs devices active
	 * @param dectActive are the non-fxs (dect / ip) devices active
	 * @return a list of telephone devices
	 * @throws JSONException
	 */
	public static List<TelephoneDevice> getTelephoneDevices(JSONArray jsonArray, boolean fxsActive, boolean dectActive) throws JSONException {
		List<TelephoneDevice> telephoneDevices = new ArrayList<>();

		// When both kinds are inactive the array is never read and the result is an empty list.
		if (fxsActive || dectActive){
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonDev = jsonArray.getJSONObject(i);

				//IGNORE THE DISABLED DEVICES
				if(!jsonDev.getString("enable").equals("Enabled")){
					continue;
				}

				TelephoneDevice telephoneDevice = new TelephoneDevice();

				//CHECKING IF THE DEVICE IS DECT OR FXS
				if (jsonDev.getString("endpointType").equals("FXS")){
					// Only the ports named FXS1 and FXS2 are shown, each with its own icon. Any
					// other FXS port, or any FXS port while fxsActive is false, is skipped.
					if(fxsActive && jsonDev.getString("name").equals("FXS1")){
						telephoneDevice.setIconID(R.drawable.device_fxs_phone1);
					}
					else if(fxsActive && jsonDev.getString("name").equals("FXS2")){
						telephoneDevice.setIconID(R.drawable.device_fxs_phone2);
					}
					else {
						continue;
					}
				}
				else {
					// Every non-FXS endpoint shares the same IP phone icon and is only shown while
					// dectActive is true.
					if (!dectActive) {
						continue;
					}
					telephoneDevice.setIconID(R.drawable.device_ip_phone_on);
				}


				telephoneDevice.setName(jsonDev.getString("name"));
				telephoneDevice.setInternalNumber(jsonDev.getString("directoryNumber"));
				telephoneDevice.setLine(jsonDev.getString("outgoingTrunkLine"));
				telephoneDevices.add(telephoneDevice);
			}
		}
		return telephoneDevices;
	}

	/**
	 * @param jsonArray JSON array with phone numbers mapped to lines - expected format:
	 * <code>[ { "trunk_lines" : [ {"directoryNumber" : "0000000000", "enable" : "Enabled", "name" : "Dorvovex-IP-Phone" }] }]'</code>
	 * @return a Map <code>Map<lineName, fullPhoneNumber></code>
	 */
	public static Map<String, String> getNumberToLineMapping(JSONArray jsonArray) throws JSONException {
		Map<String, String> mapping = new HashMap<String, String>();
		// Only the first element is read, and an empty array throws. If two enabled lines share a
		// name, the later one overwrites the earlier number.
		JSONObject lines = jsonArray.getJSONObject(0);
		JSONArray trunkLines = lines.getJSONArray("trunk_lines");
		for (int i = 0; i < trunkLines.length(); i++) {
			JSONObject trunkLine = trunkLines.getJSONObject(i);
			if (trunkLine.getString("enable").equals("Enabled")) {
				String line = trunkLine.getString("name");
				String number = trunkLine.getString("directoryNumber");
				mapping.put(line, number);
			}
		}
		return mapping;
	}

	/**
	 * @param status current dataAccessOnTheMove status
	 * @return true when on the move data access is enabled
	 * @throws JSONException
	 */
	public static boolean getDataAccessOnTheMoveEnabled(JSONObject status) throws JSONException {
		boolean ok = status.getBoolean("status");
		Log.d("SettingsLauncher", "getDataAccessOnTheMoveEnabled " + ok);
		return ok;
	}

	/**
	 * @param pairingStatus dataAccessOnTheMovePairing status
	 * @return true when on the move dataAccess was successfully paired
	 * @throws JSONException
	 */
	public static boolean getDataAccessOnTheMovePairing(JSONObject pairingStatus) throws JSONException {
		// A missing "status" object means not paired rather than an error. A missing inner
		// "status" gives "", which also returns false.
		JSONObject statusPart = pairingStatus.optJSONObject("status");
		if (statusPart == null) {
			return false;
		}
		String status = statusPart.optString("status");
		boolean success = status.equalsIgnoreCase("success");
		Log.d("SettingsLauncher", "getDataAccessOnTheMovePairing status=" + status + ", ok=" + success);
		return success;
	}

	/**
	 * Extract the firmware version string from the "status" object of a JSON object like this
	 * {"status": {"SoftwareVersion": "3.2.22"}} 
	 * 
	 * @param jsonObject
	 *            the JSON object as returned from the router
	 * @return the firmware version
	 * @throws JSONException if there is no SoftwareVersion in the status object
	 */
	public static String getFirmwareVersion(JSONObject jsonObject) throws JSONException {
		JSONObject versionObject = jsonObject.getJSONObject("status");
		return versionObject.getString("SoftwareVersion");
	}

	/**
	 * Extract the SIP registration status from the SIP registration JSON object
	 * 
	 * @param jsonObject
	 *            the SIP status JSON object
	 * @return true if SIP registration is enabled
	 * @throws JSONException
	 */
	public static boolean getSIPStatus(JSONObject jsonObject) throws JSONException {
		JSONArray statusArray = jsonObject.getJSONArray("status");
		//Disabled if length == 0 or the registration is disabled
		return statusArray.length() != 0 && !(statusArray.getJSONObject(0).getString("enable").equals("Disabled"));
	}

	/**
	 * Extract the local Ethernet IP address from the JSON object that contains interface information of the local Ethernet port
	 * 
	 * @param jsonObject
	 *            the LAN4Port interface state JSON object
	 * @return the local IP address assigned to the dialer device
	 * @throws JSONException
	 */
	public static String getLocalIPAddress(JSONObject jsonObject) throws JSONException{
		return jsonObject.getString("Address");
	}

	/**
	 * Extract the local Ethernet MAC address from the JSON object that contains interface information of the local Ethernet port
	 * 
	 * @param jsonObject
	 *            the LAN4Port interface state JSON object
	 * @return the local MAC address assigned to the dialer device, or an empty String if the link is down
	 * @throws JSONException
	 */
	public static String getInternetBoxMacAddress(JSONObject jsonObject) throws JSONException{
		String retVal;
		//if the cable is not linked, we still get the same JSON but MACAddress = "" (will break the local device mac address equals calculation otherwise)
		if (!jsonObject.getString("LinkState").equals("down")){
			retVal = jsonObject.getString("MACAddress");
		}
		else {
			retVal = "";
		}
		return retVal;
	}

	/**
	 * Extract the USB device information from a JSON array that represents list. Read the JSON objects and generate corresponding {@link USBDevice}s
	 * 
	 * @return a list of USB devices
	 * @throws JSONException
	 */
	//"[
	//	{"mountPoint": "\/tmp\/sysdisk\/usb-disk3", "type": "usb-memory", "label": "USB3", "freeSpace": 15744, "capacity": 15816, "supported": true},
	//	{"mountPoint": "\/tmp\/sysdisk\/usb-disk4", "type": "usb-memory", "label": "USB4", "freeSpace": 15554, "capacity": 15848, "supported": true},
	//  {"mountPoint": "\/tmp\/sysdisk\/usb-disk2", "type": "usb-disk", "label": "USB2", "freeSpace": 15744, "capacity": 15816, "supported": true},
	//  {"mountPoint": "\/tmp\/sysdisk\/usb-disk2", "type": "usb-disk", "label": "USB3", "freeSpace": 15744, "capacity": 15816, "supported": false}
	//]"
	public static List<USBDevice> getUSBDevices(JSONArray jsonArray) throws JSONException {
		List<USBDevice> usbDevices = new ArrayList<USBDevice>();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonDev = jsonArray.getJSONObject(i);

			USBDevice usbDevice = new USBDevice();

			//supported bool
			usbDevice.setSupported(jsonDev.getBoolean("supported"));

			//Name
			usbDevice.setName(jsonDev.getString("label"));

			//Supported
			if (usbDevice.isSupported()){
				// The numeric sizes are taken as their text form, for example 15744 becomes
				// "15744". Unsupported devices keep their default space values.
				usbDevice.setFreeSpace(jsonDev.getString("freeSpace"));
				usbDevice.setTotalSpace(jsonDev.getString("capacity"));

			}

			//Type
			if (jsonDev.getString("type").equals("usb-disk")){
				if (usbDevice.isSupported()) {
					usbDevice.setIconID(R.drawable.device_usb_stick);
				}
				else {
					usbDevice.setIconID(R.drawable.device_usb_stick_unsupported);
				}
			} else {
				if (usbDevice.isSupported()) {
					usbDevice.setIconID(R.drawable.device_memory_card);
				}
				else {
					usbDevice.setIconID(R.drawable.device_memory_card_unsupported);
				}
			}
			usbDevices.add(usbDevice);
		}
		return usbDevices;
	}

	/**
	 * Extract the WLAN schedules from the JSON object. Returns an empty list
	 * when there is no schedule information.
	 * 
	 * @param jsonObject
	 *            - JSON object containing the schedule information
	 * @return a list of schedule entries, empty list when there are none
	 * 
	 * @throws JSONException
	 */	
	public static List<ScheduleEntry> getWLANSchedules(JSONObject jsonObject) throws JSONException {
		List<ScheduleEntry> wlanSchedules = new ArrayList<>();

		// isNull covers both a missing key and a JSON null, so either gives an empty list. Only
		// the first scheduleInfo entry is used.
		if (!jsonObject.isNull("scheduleInfo")) {
			JSONArray scheduleInfo = jsonObject.getJSONArray("scheduleInfo");
			if (scheduleInfo.length() != 0) {
				JSONObject scheduleInfoJSONObject = scheduleInfo.getJSONObject(0);
				if (!scheduleInfoJSONObject.isNull("schedule")) {
					JSONArray scheduleArray = scheduleInfoJSONObject.getJSONArray("schedule");
					if (scheduleArray.length() != 0) {
						for (int i = 0; i < scheduleArray.length(); i++) {
							JSONObject singleScheduleJSONObject = scheduleArray.getJSONObject(i);
							// Begin and end are passed to ScheduleEntry unchanged, and both keys
							// are required for every entry.
							long start = singleScheduleJSONObject.getLong("begin");
							long end = singleScheduleJSONObject.getLong("end");
							ScheduleEntry scheduleEntry = new ScheduleEntry((int) start, (int) end);
							wlanSchedules.add(scheduleEntry);
						}
					}
				}
			}
		}
		return wlanSchedules;
	}

	/**
	 * Extract the Parental Control (Multiuser) schedules from the JSON object. Returns an empty list
	 * when there is no schedule.
	 * 
	 * @param jsonObject
	 *            - JSON object from router
	 * @return a list of schedule entries, empty list when there are none
	 * 
	 * @throws JSONException
	 */
	public static List<ScheduleEntry> getParentalSchedules(JSONObject jsonObject) throws JSONException {
		List<ScheduleEntry> parentalControlSchedules = new ArrayList<>();
		// A missing or null "schedule" gives an empty list. An empty array gives one too.
		if (!jsonObject.isNull("schedule")) {
			JSONArray scheduleArray = jsonObject.getJSONArray("schedule");
			if (scheduleArray.length() != 0) {
				for (int i = 0; i < scheduleArray.length(); i++) {
					JSONObject singleScheduleJSONObject = scheduleArray.getJSONObject(i);
					long start = singleScheduleJSONObject.getLong("begin");
					long end = singleScheduleJSONObject.getLong("end");
					ScheduleEntry scheduleEntry = new ScheduleEntry((int) start, (int) end);
					parentalControlSchedules.add(scheduleEntry);
				}
			}
		}

		return parentalControlSchedules;
	}

	
	/**
	 * Extract the Guest WiFi settings from the JSON object.
	 * 
	 * 
	 * @param jsonObject
	 *            the WLANLookup JSON object
	 * @return the {@link WiFiDetails} of the guest WiFi network
	 * @throws JSONException
	 */
	public static WiFiDetails getGuestWiFiDetails(JSONObject jsonObject) throws JSONException {
		WiFiDetails guestWiFiDetails = new WiFiDetails();
		// The parameter is reused to step down wlanvap, then wlguest2, then Security. The order
		// matters because "SSID" is read at the wlguest2 level.
		jsonObject = jsonObject.getJSONObject("wlanvap");
		jsonObject = jsonObject.getJSONObject("wlguest2");

		guestWiFiDetails.setSSID(jsonObject.getString("SSID"));

		jsonObject = jsonObject.getJSONObject("Security");
		guestWiFiDetails.setPassword(jsonObject.getString("KeyPassPhrase"));
		guestWiFiDetails.setEncryptionType(EncryptionType.getEncryptionTypeByName(jsonObject.getString("ModeEnabled")));

		return guestWiFiDetails;
	}
	
	/**
	 * Extract the Main WiFi settings from the JSON object.
	 * 
	 * 
	 * @param jsonObject
	 *            the WLANLookup JSON object
	 * @return the {@link WiFiDetails} of the two main WiFi networks (wl0 and wl1)
	 * @throws JSONException
	 */
	public static WiFiDetails[] getMainWiFiDetails(JSONObject jsonObject) throws JSONException {
		// Index 0 always holds wl0 and index 1 holds wl1. Callers rely on this fixed order.
		WiFiDetails[] wifiDetails = new WiFiDetails[2];
		wifiDetails[0] = new WiFiDetails();
		wifiDetails[1] = new WiFiDetails();
		jsonObject = jsonObject.getJSONObject("wlanvap");
		JSONObject json2GHz = jsonObject.getJSONObject("wl0");
		JSONObject json5GHz = jsonObject.getJSONObject("wl1");
		wifiDetails[0].setSSID(json2GHz.getString("SSID"));
		wifiDetails[1].setSSID(json5GHz.getString("SSID"));

		json2GHz = json2GHz.getJSONObject("Security");
		json5GHz = json5GHz.getJSONObject("Security");
		wifiDetails[0].setPassword(json2GHz.getString("KeyPassPhrase"));
		wifiDetails[1].setPassword(json5GHz.getString("KeyPassPhrase"));
		wifiDetails[0].setEncryptionType(EncryptionType.getEncryptionTypeByName(json2GHz.getString("ModeEnabled")));
		wifiDetails[1].setEncryptionType(EncryptionType.getEncryptionTypeByName(json5GHz.getString("ModeEnabled")));
		return wifiDetails;
	}

	/**
	 * Extract if the access point mode is on or off from the JSON object.
	 *
	 * @param jsonObject The JSON that contains the access point mode in "data"
	 *
	 * @return true if the access point mode is turned on; false otherwise
	 * @throws JSONException
	 */
	public static boolean getAPModeFromFirstRequest(JSONObject jsonObject) throws JSONException {
		jsonObject = jsonObject.getJSONObject("data");
		// Case-insensitive, so "ON" and "On" also count as on. A missing "data" or "mode" throws.
		return jsonObject.getString("mode").equalsIgnoreCase("on");
	}

	/**
	 * Extract if the access point mode is on or off from the JSON object.
	 *
	 * @param jsonObject The JSON that contains the access point mode status
	 *
	 * @return true if the access point mode is started; false otherwise
	 * @throws JSONException
	 */
	public static boolean getAPModeFromSecondRequest(JSONObject jsonObject) throws JSONException {
		JSONObject statusPart = jsonObject.optJSONObject("status");
		if (statusPart == null) {
			return false;
		}
		// A missing "status" object or a missing inner value returns false instead of throwing.
		return statusPart.optString("status").equalsIgnoreCase("started");
	}

	/**
	 * Extract the access point ip address from the JSON object.
	 *
	 * @param jsonObject The JSON that contains the access point status
	 *
	 * @return IP of the Access Point Mode.
	 * @throws JSONException
	 */
	public static String getAPIP(JSONObject jsonObject) throws JSONException {
		JSONObject ipPart = jsonObject.getJSONObject("status");
		// The "status" object is required, but a missing "IP" gives an empty string.
		return ipPart.optString("IP");
	}

	/**
	 * Extract the WLAN base state.
	 * 
	 * @param jsonObject
	 *            the wlanvap-base JSON object
	 * @return {@link WLANSettings} object with set fields according to the JSON object
	 * @throws JSONException
	 */
	public static WLANSettings getWLANBaseState(JSONObject jsonObject) throws JSONException {
		WLANSettings wlanSettings = new WLANSettings();
		// All three keys must be present as booleans, otherwise the method throws.
		wlanSettings.setWlanEnabled(jsonObject.getBoolean("Status"));
		wlanSettings.setWLANCombined(jsonObject.getBoolean("ConfigurationMode"));
		wlanSettings.setSchedulerEnabled(jsonObject.getBoolean("Scheduler"));
		return wlanSettings;
	}

	/**
	 * Extract the guest WiFi state
	 * 
	 * @param jsonObject
	 * @return true if the guest network is enabled
	 * @throws JSONException
	 */
	public static boolean getGuestWLANState(JSONObject jsonObject) throws JSONException {
		return jsonObject.getBoolean("Enable");
	}



	/**
	 * <p>Parse the JSON array returned by the Router and extract the connected ethernet devices
	 * from it. The entries have to look like the following exemplary entry</p>
	 * 
	 * <code>{'Active':'true','lastConnection':'2012-02-01T13:18:35Z','physAddress':'00:00:5e:00:53:01','hostName':'Example-Laptop','interfaceType':'wifi','ipAddress':'192.168.1.3','deviceType':'Workstation'}</code>
	 * 
	 * @param jsonArray
	 *            the router-lanuser JSON array
	 * @return the list object with all connected ethernet devices in it
	 * @throws JSONException
	 */
	public static List<EthernetDevice> getConnectedEthernetDevices(JSONArray jsonArray) throws JSONException {
		List<EthernetDevice> connectedEthernetDevices = new ArrayList<>();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonDev = jsonArray.getJSONObject(i);
			// SHOW ONLY CONNECTED DEVICES
			if (!jsonDev.optString("Active", "false").equalsIgnoreCase("true")) {
				continue;
			}

			EthernetDevice ethernetDevice = new EthernetDevice();
			ethernetDevice.setName(jsonDev.getString("hostName"));
			// The old format gives exactly one IPv4 address per device.
			ethernetDevice.getIpAddresses().add(jsonDev.getString("ipAddress"));
			ethernetDevice.setMacAdress(jsonDev.getString("physAddress"));
			ethernetDevice.setActive(true);

			// An "interfaceType" that is neither "eth" nor "wifi" leaves the interface type unset.
			if (jsonDev.getString("interfaceType").equalsIgnoreCase("eth")) {
				ethernetDevice.setInterfaceType(ConnectionType.ethernet);
			} else if (jsonDev.getString("interfaceType").equalsIgnoreCase("wifi")) {
				ethernetDevice.setInterfaceType(ConnectionType.wifi);
			}

			String deviceType = jsonDev.getString("deviceType");

			ethernetDevice.setIconID(Utils.getDeviceIconByDeviceType(deviceType));
			ethernetDevice.setActiveIconID(Utils.getActiveDeviceIconByDeviceType(deviceType));

			connectedEthernetDevices.add(ethernetDevice);
		}
		return connectedEthernetDevices;
	}
	
	


	/**
	 * <p>Parse the JSON array returned by the Router and extract the connected ethernet devices
	 * from it. The entries have to look like the following exemplary entry</p>
	 * 
	 * <code>{
				'Name': 'Output Switch',
				'Address': {},
				'Active': 'false',
				'LastConnection': '2014-03-16T07:30:22Z',
				'Tags':['eth'],
				'Domain':null,
				'DeviceType':null,
				'PhysAddress':'00:00:5e:00:53:02',
				'IPv4Address':[],
				'DeviceTypes':[{
					'Source':'manual',
					'Confidence':'100',
					'Type':'Switch'
				}]
			}</code>
	 * 
	 * @param jsonArray
	 *            the router-lanuser JSON array
	 * @return the list object with all connected ethernet devices that have an address
	 * @throws JSONException
	 */
	public static List<EthernetDevice> newFirmwareGetConnectedEthernetDevices(JSONArray jsonArray) throws JSONException {
		List<EthernetDevice> connectedEthernetDevices = new ArrayList<>();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonDev = jsonArray.getJSONObject(i);
			// SHOW ONLY CONNECTED DEVICES
			if (!jsonDev.optString("Active", "false").equalsIgnoreCase("true")) {
				continue;
			}

			EthernetDevice ethernetDevice = new EthernetDevice();
			ethernetDevice.setName(jsonDev.getString("Name"));
			
			JSONArray ipv4Addresses = jsonDev.optJSONArray("IPv4Address");
			if (ipv4Addresses != null) {
				for (int j = 0; j < ipv4Addresses.length(); j++) {
					// A list entry without "Address" adds an empty string rather than being
					// skipped.
					ethernetDevice.getIpAddresses().add(ipv4Addresses.getJSONObject(j).optString("Address"));
				}
			}
			
			JSONArray ipv6Addresses = jsonDev.optJSONArray("IPv6Address");
			if (ipv6Addresses != null) {
				for (int j = 0; j < ipv6Addresses.length(); j++) {
					ethernetDevice.getIpv6Addresses().add(ipv6Addresses.getJSONObject(j).optString("Address"));
				}
			}
			
			// Active devices without any IPv4 or IPv6 entry are skipped completely. An address
			// entry without an "Address" key still adds an empty string, so the device passes this
			// check.
			if(ethernetDevice.getIpAddresses().isEmpty() && ethernetDevice.getIpv6Addresses().isEmpty ()) {
				continue;
			}
			
			ethernetDevice.setMacAdress(jsonDev.getString("PhysAddress"));
			ethernetDevice.setActive(true);

			// "Tags" is a JSON array that getString turns into text, so this is a substring test
			// on that text. Any entry containing "eth" counts as ethernet, and everything else is
			// treated as wifi.
			if (jsonDev.getString("Tags").contains("eth")) {
				ethernetDevice.setInterfaceType(ConnectionType.ethernet);
			} else {
				ethernetDevice.setInterfaceType(ConnectionType.wifi);
			}
			
			// The device type comes from "DeviceType" first. When that string is empty, the first
			// entry of "DeviceTypes" is used, and that array must then exist and be non-empty or
			// the method throws.
			String deviceType = jsonDev.optString("DeviceType");
			if (deviceType.isEmpty()) {
				deviceType = jsonDev.getJSONArray("DeviceTypes").getJSONObject(0).getString("Type");
			}
			
			ethernetDevice.setIconID(Utils.getDeviceIconByDeviceType(deviceType));
			ethernetDevice.setActiveIconID(Utils.getActiveDeviceIconByDeviceType(deviceType));

			connectedEthernetDevices.add(ethernetDevice);
		}
		return connectedEthernetDevices;
	}

	/**
	 * Old-firmware format (keys "hostName", "physAddress", "lastConnection"). Lists active
	 * devices, plus inactive ones seen within the last 30 days. Only active devices get the active
	 * flag set.
	 */
	public static List<EthernetDevice> getRecentEthernetDevices(JSONArray jsonArray) throws  JSONException, ParseException {
		List<EthernetDevice> recentEthernetDevices = new ArrayList<>();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonDev = jsonArray.getJSONObject(i);
			// Created before the recency check so that the active branch can flag it. It is thrown
			// away when the device is skipped.
			EthernetDevice ethernetDevice = new EthernetDevice();

			//	SHOW ONLY RECENT (< 30 DAYS) DEVICES
			if(!jsonDev.optString("Active", "false").equalsIgnoreCase("true"))
			{
				// The 'T' and 'Z' separators become spaces, so "2012-02-01T13:18:35Z" turns into
				// "2012-02-01 13:18:35 ". The pattern on the next line ends in a space to match
				// the one left by 'Z'. A timestamp that doesn't parse throws ParseException and
				// the whole list is lost.
				String dateFromJSONString = jsonDev.getString("lastConnection").replace('T', ' ').replace('Z', ' ');
				// A new formatter is built for each entry, so no SimpleDateFormat instance is
				// shared between threads.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
				Date parsedDate = formatter.parse(dateFromJSONString);
				GregorianCalendar reference = new GregorianCalendar();
				GregorianCalendar lastActive = new GregorianCalendar();
				lastActive.setTime(parsedDate);
				// A device disconnected on 1 March stays in the list until 31 March. after() is
				// strict, so a device whose last connection was exactly 30 days ago is dropped.
				lastActive.add(GregorianCalendar.DAY_OF_YEAR, 30);
				boolean isAfter = lastActive.after(reference);

				// IGNORE THE DEVICES THAT HAVE BEEN DISCONNECTED MORE THAN 30 DAYS
				if (!isAfter) {
					continue;
				}
			}
			else
			{
				ethernetDevice.setActive(true);
			}

			//SETTING NEEDED VALUES
			ethernetDevice.setName(jsonDev.getString("hostName"));
			ethernetDevice.setMacAdress(jsonDev.getString("physAddress"));
			String deviceType = jsonDev.getString("deviceType");
			ethernetDevice.setIconID(Utils.getDeviceIconByDeviceType(deviceType));
			ethernetDevice.setActiveIconID(Utils.getActiveDeviceIconByDeviceType(deviceType));

			recentEthernetDevices.add(ethernetDevice);
		}

		return recentEthernetDevices;
	}
	
	
	/**
	 * <p>Parse the JSON array returned by the Router and extract the recent ethernet devices
	 * from it. The entries have to look like the following exemplary entry</p>
	 * 
	 * <code>{
				'Name': 'Output Switch',
				'UserName': null,
				'Tag': [],
				'Address': {},
				'Active': 'false',
				'LastConnection': '2013-11-28T15:24:08Z',
				'Domain': null,
				'DeviceType': null,
				'PhysAddress': '00:00:5e:00:53:03',
				'IPv4Address': [],
				'DeviceTypes': [{
					'Source': 'manual',
					'Confidence': '100',
					'Type': 'Switch'
				}]
			}</code>
	 * 
	 * @param jsonArray the JSON array that contains the recent ethernet device informations
	 * @return the list object with all ethernet devices in it
	 * @throws JSONException
	 * @throws ParseException
	 */
	public static List<EthernetDevice> newFirmwareGetRecentEthernetDevices(JSONArray jsonArray) throws  JSONException, ParseException {
		List<EthernetDevice> recentEthernetDevices = new ArrayList<>();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonDev = jsonArray.getJSONObject(i);
			EthernetDevice ethernetDevice = new EthernetDevice();

			//	SHOW ONLY RECENT (< 30 DAYS) DEVICES
			if(!jsonDev.optString("Active", "false").equalsIgnoreCase("true"))
			{
				// Same conversion as in the old format: "2013-11-28T15:24:08Z" becomes "2013-11-28
				// 15:24:08 ", which matches the pattern's trailing space.
				String dateFromJSONString = jsonDev.getString("LastConnection").replace('T', ' ').replace('Z', ' ');
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ");
				Date parsedDate = formatter.parse(dateFromJSONString);
				GregorianCalendar reference = new GregorianCalendar();
				GregorianCalendar lastActive = new GregorianCalendar();
				lastActive.setTime(parsedDate);
				// Inactive devices are kept only while their last connection plus 30 days is still
				// later than now. Active devices never reach this check, so they need no
				// "LastConnection".
				lastActive.add(GregorianCalendar.DAY_OF_YEAR, 30);
				boolean isAfter = lastActive.after(reference);

				// IGNORE THE DEVICES THAT HAVE BEEN DISCONNECTED MORE THAN 30 DAYS
				if (!isAfter) {
					continue;
				}
			}
			else
			{
				ethernetDevice.setActive(true);
			}

			//SETTING NEEDED VALUES
			ethernetDevice.setName(jsonDev.getString("Name"));
			
			JSONArray ipv4Addresses = jsonDev.optJSONArray("IPv4Address");
			if (ipv4Addresses != null) {
				for (int j = 0; j < ipv4Addresses.length(); j++) {
					ethernetDevice.getIpAddresses().add(ipv4Addresses.getJSONObject(j).optString("Address"));
				}
			}
			
			JSONArray ipv6Addresses = jsonDev.optJSONArray("IPv6Address");
			if (ipv6Addresses != null) {
				for (int j = 0; j < ipv6Addresses.length(); j++) {
					ethernetDevice.getIpv6Addresses().add(ipv6Addresses.getJSONObject(j).optString("Address"));
				}
			}
			
			// A recent device with no addresses is still listed but shown as inactive, even if
			// "Active" was true. The connected-devices variant drops such devices instead.
			if (ethernetDevice.getIpAddresses().isEmpty() && ethernetDevice.getIpv6Addresses().isEmpty()) {
				ethernetDevice.setActive(false);
			}

			// Unlike the connected variant, a missing "PhysAddress" gives an empty string instead
			// of throwing.
			ethernetDevice.setMacAdress(jsonDev.optString("PhysAddress"));

			if (jsonDev.getString("Tags").contains("eth")) {
				ethernetDevice.setInterfaceType(ConnectionType.ethernet);
			} else {
				ethernetDevice.setInterfaceType(ConnectionType.wifi);
			}

			String deviceType = jsonDev.optString("DeviceType");
			if (deviceType.isEmpty()) {
				deviceType = jsonDev.getJSONArray("DeviceTypes").getJSONObject(0).getString("Type");
			}
			
			ethernetDevice.setIconID(Utils.getDeviceIconByDeviceType(deviceType));
			ethernetDevice.setActiveIconID(Utils.getActiveDeviceIconByDeviceType(deviceType));

			recentEthernetDevices.add(ethernetDevice);
		}

		return recentEthernetDevices;
	}

    /**
     * Get the default state of the schedule. True for Enable, false if there is no schedule information.
     *
     * @param jsonObject The JSON object containing the default state
     * @return The default state of the schedule.
     *
     * @throws JSONException if the default state is not "Enable"
     */
	public static boolean getWLANScheduleDefaultState(JSONObject jsonObject) throws JSONException {
		boolean returnValue = false;
		JSONArray scheduleInfoArray = jsonObject.getJSONArray("scheduleInfo");
		// An empty scheduleInfo array returns false. A missing "scheduleInfo" key throws.
		if (scheduleInfoArray.length() !=0 ) {
			JSONObject scheduleInfo = scheduleInfoArray.getJSONObject(0);
			String defaultValue = scheduleInfo.getString("def");
			// Only "Enable" is accepted. Any other default throws instead of returning false.
			if (defaultValue.equals("Enable")) {
				returnValue= true;
			} else {
				throw new JSONException("Default schedule state is not \"Enable\".");
			}

		}
		return returnValue;
	}

    /**
     * Get the current state of the schedule. True for "true", false otherwise.
     *
     * @param jsonObject The JSON object containing the current state
     * @return The current state of the schedule.
     *
     * @throws JSONException
     */
	public static boolean getWLANScheduleCurrentState(JSONObject jsonObject) throws JSONException {
		boolean returnValue = false;
		JSONArray scheduleInfoArray = jsonObject.getJSONArray("scheduleInfo");
		if (scheduleInfoArray.length() !=0 ) {
			JSONObject scheduleInfo = scheduleInfoArray.getJSONObject(0);
			String currentValue = scheduleInfo.getString("enable");
			// parseBoolean ignores case, so "TRUE" gives true. Any other text, including
			// "Enabled", gives false.
			returnValue = Boolean.parseBoolean(currentValue);
		}
		return returnValue;
	}
	
}
