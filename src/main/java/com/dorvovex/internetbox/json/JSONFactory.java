/*
 * Static builders for the JSON bodies sent to the box's web services, plus a converter from a
 * JSONObject to a nested Map. Most builders produce an envelope of service, method and parameters,
 * where parameters is usually an object but can be an empty string. Others return bare payload
 * objects with no envelope. Each call builds a fresh JSONObject, so callers can modify it freely.
 * The converter recurses into values that JsonChecker reports as JSON and returns an empty map if
 * parsing fails.
 */
package com.dorvovex.internetbox.json;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;

import app.json.request.JsonChecker;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONFactory {

    /**
     * Builds the createContext call with a fixed applicationName. A null user or password leaves
     * that key out, because org.json's put with a null value removes the mapping.
     */
    public static JSONObject createContextRequest(String user, String password) throws JSONException {
        JSONObject request = new JSONObject();
        JSONObject params = new JSONObject();

        request.put("method", "createContext");
        request.put("parameters", params);
        request.put("service", "sah.Device.Information");

        params.put("applicationName", "webui");
        params.put("password", password);
        params.put("username", user);

        return request;
    }

    public static JSONObject deviceListRequest() throws JSONException {

        JSONObject request = new JSONObject();

        request.put("method", "list");
        // Here parameters is an empty string rather than an empty object, unlike the other
        // envelope builders.
        request.put("parameters", "");
        request.put("service", "com.dorvovex.stargate/ws/nas/devices.com.dorvovex.stargate.nas.devices");
        return request;
    }

    public static JSONObject devicesQuery(String interfaceName, boolean filterNetwork) throws JSONException {
        // Builds a filter expression for the Devices service. For "eth" with true the placeholder
        // is empty, giving "eth and not (sip or self or sysbus or interface )". For "lan" with
        // false it becomes "lan and not (sip or self or sysbus or interface or hnid or netwwan)".
        String expression = String.format("%s and not (sip or self or sysbus or interface %s)", interfaceName,
                filterNetwork ? "" : "or hnid or netwwan");

        JSONObject request = new JSONObject();
        JSONObject params = new JSONObject();
        request.put("service", "Devices");
        request.put("method", "get");
        request.put("parameters", params);
        params.put("expression", expression);
        return request;
    }

    public static JSONObject ethernetDevicesQuery() throws JSONException {
        return devicesQuery("eth", true);
    }

    public static JSONObject wifiDevicesQuery() throws JSONException {
        return devicesQuery("wifi", true);
    }

    /**
     * This is the only preset passing false, so only the LAN query also excludes hnid and netwwan
     * devices.
     */
    public static JSONObject lanDevicesQuery() throws JSONException {
        return devicesQuery("lan", false);
    }

    public static JSONObject applicationStatusRequest() throws JSONException {
        JSONObject request = new JSONObject();

        JSONObject params = new JSONObject();
        request.put("method", "getApplicationStatus");
        request.put("parameters", params);
        request.put("service", "com.dorvovex.stargate/ws/core/info.com.dorvovex.stargate.app");
        return request;
    }

    public static JSONObject softwareVersionRequest() throws JSONException {
        JSONObject request = new JSONObject();

        JSONObject params = new JSONObject();
        request.put("method", "getSoftWareVersion");
        request.put("parameters", params);
        request.put("service", "APController");
        return request;
    }

    /**
     * The flag goes into parameters as a JSON boolean under enable, for the SetEnabled method.
     */
    public static JSONObject setRnasEnabledRequest(boolean enabled) throws JSONException {
        JSONObject request = new JSONObject();

        JSONObject params = new JSONObject();
        params.put("enable", enabled);

        request.put("method", "SetEnabled");
        request.put("parameters", params);
        request.put("service", "com.weldenor.rnas/com/weldenor/rnas.com.weldenor.rnas");
        return request;
    }

    /**
     * GetEnabled and GetPairing use the same service path as SetEnabled and send an empty
     * parameters object.
     */
    public static JSONObject getRnasEnabledRequest() throws JSONException {
        JSONObject request = new JSONObject();

        JSONObject params = new JSONObject();

        request.put("method", "GetEnabled");
        request.put("parameters", params);
        request.put("service", "com.weldenor.rnas/com/weldenor/rnas.com.weldenor.rnas");
        return request;
    }

    public static JSONObject getRnasPairingRequest() throws JSONException {
        JSONObject request = new JSONObject();

        JSONObject params = new JSONObject();

        request.put("method", "GetPairing");
        request.put("parameters", params);
        request.put("service", "com.weldenor.rnas/com/weldenor/rnas.com.weldenor.rnas");
        return request;
    }

    /**
     * Sets only parameters.mode to ON or OFF. No service or method keys are added.
     */
    public static JSONObject setLedModeRequest(boolean on) throws JSONException {
        JSONObject request = new JSONObject();

        JSONObject params = new JSONObject();
        request.put("parameters", params);

        if (on) {
            params.put("mode", "ON");
        } else {
            params.put("mode", "OFF");

        }

        return request;
    }

    /**
     * Bare payload with no envelope: the device's schedule is sent disabled, with ranges as an
     * empty string.
     */
    public static JSONObject deviceScheduleRequest(String deviceId) throws JSONException {
        JSONObject request = new JSONObject();

        request.put("deviceId", deviceId);

        JSONObject schedule = new JSONObject();
        schedule.put("enabled", false);
        schedule.put("ranges", "");

        request.put("schedule", schedule);

        return request;
    }

    /**
     * Bare payload: enabled false and an empty switches array.
     */
    public static JSONObject disabledSwitchesRequest() throws JSONException {
        JSONObject request = new JSONObject();
        request.put("enabled", false);
        request.put("switches", new JSONArray());
        return request;
    }

    /**
     * Starts from NewDevice.toJSON, then adds the name and a random requestid. The id is the
     * decimal string of a non-negative int below Integer.MAX_VALUE; for example, Math.random()
     * returning 0.5 gives "1073741823". Two calls can produce the same id.
     */
    public static JSONObject newDeviceRequest(NewDevice newDevice, String name) throws JSONException {
        JSONObject jsonObject = NewDevice.toJSON(newDevice);

        jsonObject.put("requestid", String.valueOf((int) (Math.random() * Integer.MAX_VALUE)));
        jsonObject.put("name", name);
        return jsonObject;
    }

    /**
     * The mode string is stored under auto as given, without any check.
     */
    public static JSONObject setAutoModeRequest(String mode) throws JSONException {

        JSONObject request = new JSONObject();

        request.put("auto", mode);
        return request;
    }

    /**
     * Only the device id is sent, so device must be non-null.
     */
    public static JSONObject deviceIdRequest(Device device) throws JSONException {
        JSONObject request = new JSONObject();

        request.put("id", device.getId());

        return request;
    }

    /**
     * Wraps parseMap so callers get an empty map instead of an exception. If any value fails to
     * read or parse, all entries gathered so far are dropped.
     */
    public static Map<String, Object> toMap(JSONObject jsonObject) {
        try {
            return parseMap(jsonObject);
        } catch (JSONException e) {
            Log.d("<ENCODED>Ar5VK2LM+1fWFk6Bgch4HdXCY0aabV0hIzwkGM7cvyY=</ENCODED>", e);
            return new HashMap<>();
        }
    }

    /**
     * Every value is read with getString, so primitives become text. For example,
     * {"a":5,"b":{"c":true}} becomes a="5" and a nested map for b with c="true", provided
     * JsonChecker recognises b's text as JSON. Each nesting level builds its own HashMap.
     */
    private static Map<String, Object> parseMap(JSONObject jsonObject) throws JSONException {
        Map<String, Object> result = new HashMap<>();

        @SuppressWarnings("unchecked")
        Iterator<String> keys = jsonObject.keys();

        while (keys.hasNext()) {
            String key = keys.next();
            String value = jsonObject.getString(key);
            // A value JsonChecker accepts is re-parsed from its string form as a JSONObject and
            // converted recursively. A parse failure there propagates up to toMap.
            if (JsonChecker.isJson(value)) {
                Map<String, Object> valueMap = parseMap(new JSONObject(value));
                result.put(key, valueMap);
            } else {
                result.put(key, value);
            }
        }

        return result;
    }
}
