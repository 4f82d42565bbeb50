/*
 * Static builders for JSON request bodies, plus conversion of a JSONObject into nested maps. Most
 * builders produce an envelope whose method and service keys name the remote call and whose
 * parameters key carries its arguments, usually as a nested object. A few build a bare body with
 * only the fields a call needs. devicesQueryRequest builds the device filter expression shared by
 * the eth, lan and wifi status requests. toMap turns values that JsonChecker accepts as JSON into
 * nested maps, and toMapSafe maps a JSONException to an empty map.
 */
package app.json.request;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequests {
    public static JSONObject createContextRequest(String username, String password) throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        JSONObject params = new JSONObject();

        // method
        jsonRequest.put("method", "createContext");
        // params is attached before its fields are put; they still appear in the output because
        // put stores that same object, not a copy.
        jsonRequest.put("parameters", params);
        jsonRequest.put("service", "sah.Device.Information");

        // parameters
        params.put("applicationName", "webui");
        params.put("password", password);
        params.put("username", username);

        return jsonRequest;
    }

    /**
     * Sends an empty parameters object, so method and service alone select the call.
     */
    public static JSONObject getApplicationStatusRequest() throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        JSONObject params = new JSONObject();

        // method
        jsonRequest.put("method", "getApplicationStatus");
        jsonRequest.put("parameters", params);
        jsonRequest.put("service", "com.dorvovex.stargate/ws/core/info.com.dorvovex.stargate.app");

        return jsonRequest;
    }

    public static JSONObject getSoftwareVersionRequest() throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        JSONObject params = new JSONObject();

        // method
        jsonRequest.put("method", "getSoftWareVersion");
        jsonRequest.put("parameters", params);
        jsonRequest.put("service", "APController");

        return jsonRequest;
    }

    public static JSONObject getRnasEnabledRequest() throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        JSONObject params = new JSONObject();

        // method
        jsonRequest.put("method", "GetEnabled");
        jsonRequest.put("parameters", params);
        jsonRequest.put("service", "com.weldenor.rnas/com/weldenor/rnas.com.weldenor.rnas");

        return jsonRequest;
    }

    public static JSONObject getRnasPairingRequest() throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        JSONObject params = new JSONObject();

        // method
        jsonRequest.put("method", "GetPairing");
        jsonRequest.put("parameters", params);
        jsonRequest.put("service", "com.weldenor.rnas/com/weldenor/rnas.com.weldenor.rnas");

        return jsonRequest;
    }

    public static JSONObject ethernetStatusRequest() throws JSONException {
        return devicesQueryRequest("eth", true);
    }

    public static JSONObject lanStatusRequest() throws JSONException {
        return devicesQueryRequest("lan", false);
    }

    public static JSONObject listDevicesRequest() throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        // method
        jsonRequest.put("method", "list");
        // Here parameters is an empty string, not an object as in the other envelopes.
        jsonRequest.put("parameters", "");
        jsonRequest.put("service", "com.dorvovex.stargate/ws/nas/devices.com.dorvovex.stargate.nas.devices");
        return jsonRequest;
    }

    public static JSONObject wifiStatusRequest() throws JSONException {
        return devicesQueryRequest("wifi", true);
    }

    /**
     * The flag is sent as a JSON boolean under enable.
     */
    public static JSONObject setRnasEnabledRequest(boolean enabled) throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        JSONObject params = new JSONObject();

        // parameters
        params.put("enable", enabled);

        // method
        jsonRequest.put("method", "SetEnabled");
        jsonRequest.put("parameters", params);
        jsonRequest.put("service", "com.weldenor.rnas/com/weldenor/rnas.com.weldenor.rnas");

        return jsonRequest;
    }

    public static JSONObject devicesQueryRequest(String interfaceName, boolean excludeInternet)
            throws JSONException {

        String template = "%s and not (sip or self or sysbus or interface %s)";
        String internetPart = "or hnid or netwwan";
        // For example, lan with excludeInternet false gives "lan and not (sip or self or sysbus or
        // interface or hnid or netwwan)", while eth with true gives "eth and not (sip or self or
        // sysbus or interface )", space included.
        String expression = String.format(template, interfaceName,
                excludeInternet ? "" : internetPart);

        JSONObject request = new JSONObject();
        JSONObject params = new JSONObject();

        request.put("service", "Devices");
        request.put("method", "get");
        request.put("parameters", params);

        params.put("expression", expression);

        return request;
    }

    /**
     * A bare body with only an auto key and no method, service or parameters.
     */
    public static JSONObject autoModeRequest(String modeName) throws JSONException {
        JSONObject jsonRequest = new JSONObject();

        jsonRequest.put("auto", modeName);

        return jsonRequest;
    }

    /**
     * Key order is not kept because the result is a HashMap. A JSONException thrown while
     * converting propagates to the caller.
     */
    public static Map<String, Object> toMap(JSONObject jsonObj) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keysItr = jsonObj.keys();
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            String s = jsonObj.getString(key);
            // Values whose text JsonChecker accepts are parsed as objects and converted
            // recursively; all others are stored as the string read.
            if (JsonChecker.isJson(s)) {
                JSONObject value = new JSONObject(s);
                map.put(key, toMap(value));
            } else {
                map.put(key, s);
            }
        }
        return map;
    }

    /**
     * Only a parameters object with mode ON or OFF; no method or service key is set.
     */
    public static JSONObject setModeRequest(boolean state) throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        JSONObject params = new JSONObject();

        jsonRequest.put("parameters", params);

        if (state) {
            params.put("mode", "ON");
        } else {
            params.put("mode", "OFF");
        }
        return jsonRequest;
    }

    /**
     * Disables the camera's schedule: enabled is false and ranges is an empty string.
     */
    public static JSONObject scheduleRequest(String cameraId) throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("deviceId", cameraId);
        JSONObject schedule = new JSONObject();
        schedule.put("enabled", false);
        schedule.put("ranges", "");
        jsonRequest.put("schedule", schedule);
        return jsonRequest;
    }

    /**
     * Turns switching off with enabled false and an empty switches array.
     */
    public static JSONObject disableSwitchesRequest() throws JSONException {
        JSONObject jsonRequest = new JSONObject();
        jsonRequest.put("enabled", false);
        jsonRequest.put("switches", new JSONArray());
        return jsonRequest;
    }

    public static JSONObject newDeviceRequest(NewDevice newDevice, String name) throws JSONException {
        JSONObject json = NewDevice.toJSON(newDevice);
        // Math.random is below 1, so the id is a non-negative int below Integer.MAX_VALUE; for
        // example, 0.5 gives 1073741823.
        json.put("requestid", String.valueOf((int) (Math.random() * Integer.MAX_VALUE)));
        json.put("name", name);
        return json;
    }

    /**
     * Only the device id is sent.
     */
    public static JSONObject deviceIdRequest(Device device) throws JSONException {
        JSONObject jsonDeviceRequest = new JSONObject();
        jsonDeviceRequest.put("id", device.getId());
        return jsonDeviceRequest;
    }

    /**
     * A JSONException anywhere in the conversion is logged and yields an empty map, so entries
     * converted before the failure are dropped.
     */
    public static Map<String, Object> toMapSafe(JSONObject jsonObject) {
        try {
            return toMap(jsonObject);
        } catch (JSONException e) {
            Log.d("<ENCODED>cxB0EsoTX3J/WbonYRp7aVK3wqpzErZbG/3m0TlfkqE=</ENCODED>", e);
            return new HashMap<>();
        }
    }
}
