/*
 * Holds the method paths and JSON body templates for requests to the router's sysbus HTTP
 * interface, and builds full request URLs from one process-wide host name. getUrl formats
 * NP_REQUEST_PATTERN with the current host and appends a method path such as GET_LAN_DEVICES.
 * setIpNp changes that host for every later getUrl call. Callers fill the body templates with
 * String.format.
 */
package com.dorvovex.swisscomutils.http;

import com.dorvovex.swisscomutils.utils.BaseTextUtils;
import com.weldenor.commonutilityandroid.log.Log;

import java.net.URI;

public class BaseHttpFactory {
	
	private static final String TAG = "BaseHttpFactory";
	
	protected static final String DEFAULT_NP = "internetbox.home";
	protected static final String NP_REQUEST_PATTERN = "http://%s/sysbus/";
	
	public static final String PASSWORD_RECOVERY = "PasswordRecovery";
	public static final String GET_APPLICATION_JSON = "http://internetbox.home/static/settings/application.json";
	
	protected static final String GET_DECT_STATUS = "DECT:getBaseState";
	protected static final String GET_LAN_INFO = "NeMo/Intf/lan:getMIBs";
	protected static final String GET_GUEST_WIFI_INFO = "NeMo/Intf/guest:getMIBs";
	protected static final String GET_LAN_DEVICES = "Hosts:getDevices";
	protected static final String GET_LAN_IP = "NMC:getLANIP";
	protected static final String ADD_CONTACT = "Phonebook:addContactAndGenUUID";
	protected static final String EDIT_CONTACT = "Phonebook:modifyContactByUniqueID";
	protected static final String DELETE_CONTACT = "Phonebook:removeContactByUniqueID";
	protected static final String GET_ALL_CONTACTS = "Phonebook:getAllContacts";
	protected static final String VOICE_LIST_HANDSET = "VoiceService/VoiceApplication:listHandsets";
	protected static final String VOICE_LIST_TRUNKS = "VoiceService/VoiceApplication:listTrunks";
	protected static final String GET_MAX_NUMBER_OF_CONTACTS = "Phonebook:getMaxNumberOfContacts";
	protected static final String SET_GUEST_WLAN_CONFIG = "NeMo/Intf/wlguest2:setWLANConfig";
	protected static final String SET_2GHZ_WLAN_CONFIG = "NeMo/Intf/wl0:setWLANConfig";
	protected static final String SET_5GHZ_WLAN_CONFIG = "NeMo/Intf/wl1:setWLANConfig";
	protected static final String GET_WAN_STATUS = "NMC:getWANStatus";
	protected static final String GET_WIFI = "NMC/Wifi:get"; // get info about Wlan - ON/OFF
	protected static final String SET_WIFI = "NMC/Wifi:set"; 
	protected static final String GET_GUEST_WLAN = "NMC/Guest:get";
	protected static final String SET_GUEST_WLAN = "NMC/Guest:set";
	protected static final String GET_WLAN_ACTIVATE_TIMER = "NMC/WlanTimer:getActivationTimer";
	protected static final String SET_WLAN_ACTIVATE_TIMER = "NMC/WlanTimer:setActivationTimer";
	protected static final String GET_TIME = "Time:getTime";
	protected static final String ADD_SCHEDULE = "Scheduler:addSchedule";
	protected static final String GET_COMPLETE_SCHEDULES = "Scheduler:getCompleteSchedules";
	protected static final String GET_SCHEDULE = "Scheduler:getSchedule";
	protected static final String GET_DEVICE_INFO = "DeviceInfo:get";
	protected static final String GET_AP_IP = "APController/LAN:get";
	protected static final String GET_AP_MODE = "APController/PowerManagement:getMode";
	protected static final String SET_AP_MODE = "APController/PowerManagement:setMode";
	/**
	 * Built from PASSWORD_RECOVERY, so this and the next four constants read
	 * PasswordRecovery:getStatus, :setEnable, :setPassword, :start and :stop.
	 */
	protected static final String GET_STATUS = PASSWORD_RECOVERY + ":getStatus";
	protected static final String SET_ENABLE = PASSWORD_RECOVERY + ":setEnable"; 
	protected static final String SET_PASSWORD = PASSWORD_RECOVERY + ":setPassword"; 
	protected static final String START_PASSWORD_RECOVERY = PASSWORD_RECOVERY + ":start";
	protected static final String STOP_PASSWORD_RECOVERY = PASSWORD_RECOVERY + ":stop";
	protected static final String SCREEN = "Screen";
	protected static final String CHECK_BUTTON_PRESSED = "ws"; //for button check
	
	
	/**
	 * The %s value is placed verbatim inside JSON quotes, so it is sent as a JSON string and must
	 * need no escaping; SET_PASSWORD_BODY works the same way.
	 */
	protected static final String SET_ENABLE_BODY = "{\"parameters\":{\"Enable\":\"%s\"}}";
	protected static final String SET_PASSWORD_BODY = "{\"parameters\":{\"password\":\"%s\"}}";
	protected static final String EMPTY_BODY = "{\"parameters\":{}}";
	/**
	 * Takes a string handler, then an integer channel id. The channelid is unquoted and formatted
	 * with %d, so passing a non-integer makes String.format throw.
	 */
	protected static final String CHECK_BUTTON_PRESSED_BODY = "{\"events\":[{\"handler\":\"%s\"}],\"channelid\":%d}";
	/**
	 * Two %s slots, username then password, both inserted verbatim inside JSON quotes.
	 */
	protected static final String CHECK_BUTTON_PRESSED_PASSWORD_BODY = "{\"service\":\"sah.Device.Information\","
			+ "\"method\":\"createContext\",\"parameters\":{\"applicationName\":\"webui\","
			+ "\"username\":\"%s\",\"password\":\"%s\"}}";
	
	protected static final int TIMEOUT = 300000;
	
	/**
	 * Shared by all callers in the process; it starts as DEFAULT_NP and is replaced only through
	 * setIpNp.
	 */
	protected static String ipNp = DEFAULT_NP;
	
	protected static String getUrl(String url) {
		// Example: with the default host and GET_TIME, the result is the pattern filled with
		// internetbox.home, ending in sysbus/Time:getTime.
		return String.format(NP_REQUEST_PATTERN, ipNp) + url;
	}

	public static String getIpNp() {
		return ipNp;
	}

	public static void setIpNp(String ipNp) {
		// Input that BaseTextUtils.isBlank rejects leaves the current host unchanged.
		if (BaseTextUtils.isBlank(ipNp)) {
			return;
		}
		
		// The host is accepted only if the full request URL it would produce parses as a URI. For
		// example, a value containing a space makes new URI throw, so the old host is kept and the
		// failure is logged.
		String uri = String.format(NP_REQUEST_PATTERN, ipNp);
		try {
			new URI(uri);
			BaseHttpFactory.ipNp = ipNp;
		} catch(Exception ex) {
			Log.d(TAG, "Exception during parsing ipNp: " + ipNp + ", msg: " + ex.getMessage());
		}
	}
}
