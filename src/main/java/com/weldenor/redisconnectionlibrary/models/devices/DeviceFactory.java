/*
 * Turns grouped script results into typed device objects, and parses room lists.
 * getDevicesFromLUAResponses collects one attribute map per address. createDevice then picks a
 * builder from the meta:class and meta:vendor attributes, and the builder reads its type-specific
 * state keys. setCommonValues and init finish each configured device. A map holding a newdevice
 * entry is instead parsed from JSON as an unconfigured device and skips the common values. Two
 * static fields, the mobile flag and the camera controller, are read during every build, so they
 * must be set before devices are created for them to take effect.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.StringUtils;

import app.model.color.BulbColor;
import app.redis.script.ScriptResult;
import app.util.DeviceUtils;
import app.util.StreamUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceFactory {
    public static final String TAG = "DeviceFactory";

    /**
     * Handed to each CircleCamera that createCamera builds; it stays null until
     * setHomeMonitorController is called, and cameras built earlier keep whatever value was
     * current then.
     */
    public static CommonCamera.HomeMonitorControllerInterace homeMonitorController;


    /**
     * Static and process-wide, so each call replaces the controller for all later builds, not for
     * devices already created.
     */
    public static void setHomeMonitorController(CommonCamera.HomeMonitorControllerInterace homeMonitorController) {
        DeviceFactory.homeMonitorController = homeMonitorController;
    }

    /**
     * Set by the client at start; every configured device built afterwards carries it.
     */
    public static boolean mobile;

    public static void setMobile(boolean mobile) {
        DeviceFactory.mobile = mobile;
    }


    /**
     * The TreeMap is keyed by result name, so devices come back sorted by address rather than in
     * response order. A result whose first arg is newdevice stores its id under the newdevice key.
     * Any other result stores its id under its args from index 2 joined, giving keys such as
     * meta:class that createDevice reads. A key repeated for the same name keeps the last id seen.
     */
    public static List<Device> getDevicesFromLUAResponses(List<ScriptResult> responses) {
        Map<String, Map<String, String>> deviceAttributes = new TreeMap<String, Map<String, String>>();
        List<Device> devices = new ArrayList<Device>();

        for (ScriptResult response : responses) {
            if (!deviceAttributes.containsKey(response.name)) {
                deviceAttributes.put(response.name, new HashMap<String, String>());
            }
            if (response.argEquals(0, "newdevice")) {
                deviceAttributes.get(response.name).put("newdevice", response.id);
            } else {
                deviceAttributes.get(response.name).put(response.joinArgsFrom(2), response.id);
            }
        }

        // Null results and devices whose isSupported is false are dropped, so the list can be
        // shorter than the number of distinct names.
        for (String address : deviceAttributes.keySet()) {
            addDeviceToList(address, deviceAttributes.get(address), devices);
        }

        return devices;
    }

    public static void addDeviceToList(String address, Map<String, String> attributes, List<Device> devices) {
        Device d = createDevice(address, attributes);
        if (d != null && d.isSupported()) {
            devices.add(d);
        }
    }

    /**
     * Returns null when the map has neither newdevice nor meta:class, when DeviceType.find matches
     * nothing, or when the found type has no case below. A newdevice entry wins over every other
     * attribute in the same map.
     */
    public static Device createDevice(String address, Map<String, String> attributes) {
        Device d = null;
        if (attributes.containsKey("newdevice")) {
            d = createNewDevice(attributes.get("newdevice"));
        } else {
            if (attributes.containsKey("meta:class")) {
                DeviceType deviceType = DeviceType.find(attributes.get("meta:class"),
                        attributes.get("meta:vendor"));
                if (deviceType != null) {
                    switch (deviceType) {
                        case IKEA_BULB:
                        case MYSTROM_BULB:
                        case HUE_BULB:
                            d = createBulb(address, deviceType, attributes);
                            break;
                        case SWITCH:
                            d = createSwitch(address, attributes);
                            break;
                        case LOGITECH_CAMERA:
                        case QBEE_CAMERA:
                            d = createCamera(address, deviceType, attributes);
                            break;
                        case BUTTON:
                            d = new DeviceWifiButton(address);
                            break;
                        case BRIDGE:
                            d = createBridge(address, attributes);
                            break;
                        case GIGASET_SENSOR:
                        case GIGASET_BUTTON:
                            d = createGigasetSensor(address, attributes);
                            break;
                        case DORDATIX:
                            d = createDordatix(address, attributes);
                            break;
                        case GIGASET:
                            d = createGigaset(address, attributes);
                            break;
                        case MEDIA:
                            d = createMediaDevice(address, attributes);
                            break;
                        case SYLADEX:
                            d = createSyladex(address, attributes);
                            break;
                        case LOCATION:
                            d = createLocationDevice(address, attributes);
                            break;
                        case TOTAL_POWER:
                            d = createTotalPowerDevice(address, attributes);
                            break;
                        case GATEWAY:
                            d = new DeviceGateway(address);
                            break;
                        case VOICE_ASSISTANT:
                            d = new DeviceVoiceAssistant(address, attributes);
                            break;
                        case MOTION_SENSOR:
                            d = createMotionSensor(address, attributes);
                            break;
                    }

                    // Common values go in before init, so init sees the name, room, capabilities
                    // and parsed status; the newdevice path gets neither step.
                    if (d != null) {
                        setCommonValues(d, attributes);
                        d.init();
                    }
                } else {
                    // deviceType is always null in this branch, so the logged argument carries no
                    // type.
                    Log.d(TAG, "<ENCODED>G7n9+cUaQzbjNxi1XhpqJ7Uo8Iwjcb37U72q/yc/I7N8Hb2veffxElFCmLxWU+QI</ENCODED>", deviceType);
                }
            }
        }

        return d;
    }

    /**
     * Returns null when the JSON fails to parse or the vendor filter below rejects it; a null
     * vendor never matches the filter, so such devices pass through.
     */
    public static Device createNewDevice(String json) {
        NewDevice newDevice = null;
        try {
            JSONObject object = new JSONObject(json);
            newDevice = NewDevice.fromJSON(object);
            // Gigaset vendor devices are only accepted when they are the Gigaset base itself
            if (Vendor.GIGASET.name().equalsIgnoreCase(newDevice.getVendor())) {
                if (!DeviceType.GIGASET.getDeviceClass().equalsIgnoreCase(newDevice.getClassName())) {
                    newDevice = null;
                }
            }
        } catch (JSONException e) {
            Log.w(TAG, e);
        }

        return newDevice;
    }

    /**
     * Missing keys reach the constructor as null, as in the other pass-through builders below.
     */
    public static Device createMotionSensor(String address, Map<String, String> attributes) {
        return new DeviceMotionSensor(address,
                attributes.get("state:temperature"),
                attributes.get("state:light"));
    }

    /**
     * An absent state:nowplaying key hands null to the parser.
     */
    public static Device createMediaDevice(String address, Map<String, String> attributes) {
        BaseMediaDevice mediaDevice = new MediaDevice(address);
        mediaDevice.parseMediaPlayingDetailsFromJSON(attributes.get("state:nowplaying"));
        return mediaDevice;
    }

    /**
     * Integer.parseInt and PlayMode.valueOf are not guarded here. A non-numeric volume or an
     * unknown mode name therefore throws out of createDevice and out of
     * getDevicesFromLUAResponses, ending the whole batch rather than just this device.
     */
    public static Device createSyladex(String address, Map<String, String> attributes) {
        Device d;
        DeviceSyladex syladex = new DeviceSyladex(address);
        syladex.parseMediaPlayingDetailsFromJSON(attributes.get("state:nowplaying"));
        syladex.parseSyladexGroupFromJSON(attributes.get("state:zone_topology"));
        syladex.parseMediaStereoPairFromJSON(attributes.get("state:stereo_pair_map"));
        if (attributes.containsKey("state:volume")) {
            syladex.setVolume(Integer.parseInt(attributes.get("state:volume")));
        }

        if (attributes.containsKey("state:elapsed")) {
            syladex.setElapsed(Integer.parseInt(attributes.get("state:elapsed")));
        }

        if (attributes.containsKey("state:group_count")) {
            syladex.setGroupCount(Integer.parseInt(attributes.get("state:group_count")));
        }

        if (attributes.containsKey("state:mode")) {
            // valueOf needs the exact constant name, so the case must match.
            syladex.setMode(DeviceSyladex.PlayMode.valueOf(attributes.get("state:mode")));
        }
        if (attributes.containsKey("state:current")) {
            syladex.setCurrent(Integer.parseInt(attributes.get("state:current")));
        }
        d = syladex;
        return d;
    }

    public static Device createLocationDevice(String address, Map<String, String> attributes) {
        return new LocationDevice(address, attributes.get("state:location_city"),
                attributes.get("state:weather"));
    }

    public static Device createTotalPowerDevice(String address, Map<String, String> attributes){
        return new DeviceTotalPower(address, attributes.get("state:total_power"));
    }

    /**
     * meta:parentaddr_api is a separate key from the meta:parentaddr that setCommonValues reads
     * later.
     */
    public static Device createDordatix(String address, Map<String, String> attributes) {
        return new DeviceDordatix(address,
                attributes.get("state:temperature"),
                attributes.get("state:humidity"),
                attributes.get("state:noise"),
                attributes.get("state:co2"),
                attributes.get("state:pressure"),
                attributes.get("state:time_utc"),
                attributes.get("meta:parentaddr_api"));
    }

    /**
     * Unlike the builders above, unknown enum names here are logged and leave that state unset
     * instead of throwing.
     */
    public static Device createGigasetSensor(String address, Map<String, String> attributes) {
        DeviceGigasetSensor sensor = new DeviceGigasetSensor(address);
        if (attributes.containsKey("state:position_state")) {
            try {
                sensor.setPositionState(DeviceGigasetSensor.PositionState.valueOf(attributes.get("state:position_state")));
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "Invalid position state value for DeviceGigasetSensor: " + attributes.get("state:position_state"));
            }
        }
        if (attributes.containsKey("state:battery")) {
            try {
                sensor.setBatteryState(DeviceGigasetSensor.BatteryState.valueOf(attributes.get("state:battery")));
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "Invalid battery state value for DeviceGigasetSensor: " + attributes.get("state:battery"));
            }
        }
        // Eight settings: each of four events for the CUSTOM and the NIGHT mode. An absent key
        // passes null for that event and mode.
        sensor.setSensorActionForEvent(attributes.get("meta:intrusion:settings:CUSTOM:ELEMENT.REPORT.OPEN"), DeviceGigasetSensor.SensorEvent.OPEN, DeviceGigaset.IntrusionMode.CUSTOM);
        sensor.setSensorActionForEvent(attributes.get("meta:intrusion:settings:CUSTOM:ELEMENT.REPORT.FORCED_ENTRY"), DeviceGigasetSensor.SensorEvent.FORCED_ENTRY, DeviceGigaset.IntrusionMode.CUSTOM);
        sensor.setSensorActionForEvent(attributes.get("meta:intrusion:settings:CUSTOM:ELEMENT.REPORT.TILT"), DeviceGigasetSensor.SensorEvent.TILT, DeviceGigaset.IntrusionMode.CUSTOM);
        sensor.setSensorActionForEvent(attributes.get("meta:intrusion:settings:CUSTOM:ELEMENT.REPORT.MOVEMENT"), DeviceGigasetSensor.SensorEvent.MOVEMENT, DeviceGigaset.IntrusionMode.CUSTOM);
        sensor.setSensorActionForEvent(attributes.get("meta:intrusion:settings:NIGHT:ELEMENT.REPORT.OPEN"), DeviceGigasetSensor.SensorEvent.OPEN, DeviceGigaset.IntrusionMode.NIGHT);
        sensor.setSensorActionForEvent(attributes.get("meta:intrusion:settings:NIGHT:ELEMENT.REPORT.FORCED_ENTRY"), DeviceGigasetSensor.SensorEvent.FORCED_ENTRY, DeviceGigaset.IntrusionMode.NIGHT);
        sensor.setSensorActionForEvent(attributes.get("meta:intrusion:settings:NIGHT:ELEMENT.REPORT.TILT"), DeviceGigasetSensor.SensorEvent.TILT, DeviceGigaset.IntrusionMode.NIGHT);
        sensor.setSensorActionForEvent(attributes.get("meta:intrusion:settings:NIGHT:ELEMENT.REPORT.MOVEMENT"), DeviceGigasetSensor.SensorEvent.MOVEMENT, DeviceGigaset.IntrusionMode.NIGHT);
        return sensor;
    }

    /**
     * The default branch is not reached from createDevice, which routes only the three bulb types
     * here.
     */
    public static Device createBulb(String address, DeviceType deviceType, Map<String, String> attributes) {
        DeviceBulb bulb;
        switch (deviceType) {
            case MYSTROM_BULB:
                bulb = new DeviceMystromBulb(address);
                break;
            case HUE_BULB:
                bulb = new DeviceHueBulb(address);
                break;
            case IKEA_BULB:
                bulb = new DeviceIkeaBulb(address);
                break;
            default:
                return null;
        }

        if (attributes.containsKey("meta:capabilities")) {
            bulb.setCapabilities(attributes.get("meta:capabilities"));
        }

        if (attributes.containsKey("state:bri")) {
            Double value = null;
            // Any parse failure leaves value null, so brightness is skipped. That includes a
            // present key whose value is null, since Double.parseDouble throws on null.
            try {
                value = Double.parseDouble(attributes.get("state:bri"));
            } catch (Exception e) {
            }
            // brightness is stored as a percentage; larger values are ignored
            if (value != null) {
                // intValue truncates toward zero: 55.9 becomes 55 and 100.7 becomes 100, both pass
                // the check and go through percentToValue, while 101.0 is skipped.
                int briValue = value.intValue();
                if (briValue <= 100) {
                    bulb.setBrightness(BulbColor.percentToValue(briValue));
                }
            }

        }

        if (attributes.containsKey("state:color")) {
            bulb.parseHSVJSON(attributes.get("state:color"));
        }

        if (attributes.containsKey("state:color_xyz")) {
            bulb.parseXYZJSON(attributes.get("state:color_xyz"));
        }

        if (attributes.containsKey("state:mode")) {
            // Only the exact lowercase string mono sets mono mode; any other present mode string
            // sets it false.
            bulb.setIsMonoColor(attributes.get("state:mode").equals("mono"));
        }

        if (attributes.containsKey("state:mono")) {
            bulb.parseKelvinJSON(attributes.get("state:mono"));
        }

        if (attributes.containsKey("meta:lastColorSelections")) {
            bulb.setLastColorSelections(attributes.get("meta:lastColorSelections"));
        }

        if (attributes.containsKey("state:group")) {
            bulb.setStateGroup(attributes.get("state:group"));
        }

        if (attributes.containsKey("meta:group")) {
            bulb.setGroup(attributes.get("meta:group"));
        }

        if (attributes.containsKey("meta:group_name")) {
            bulb.setGroupName(attributes.get("meta:group_name"));
        }



        return bulb;
    }

    /**
     * Power, consumption and temperature are passed as raw strings, null when absent.
     */
    public static Device createSwitch(String address, Map<String, String> attributes) {
        return new DeviceSwitch(address,
                attributes.get("state:power"),
                attributes.get("state:consumption"),
                attributes.get("state:temperature"));
    }

    /**
     * The LOGITECH_CAMERA type builds a CircleCamera wired to the static controller; every other
     * type becomes a DeviceCamera whose climate flag comes from isDeviceClimateCamera. The integer
     * and float parses are not guarded, so a malformed number throws to the caller.
     */
    public static Device createCamera(String address, DeviceType type, Map<String, String> attrs) {
        DeviceCamera camera;

        if (type.equals(DeviceType.LOGITECH_CAMERA)) {
            CircleCamera circleCamera = new CircleCamera(address, homeMonitorController);
            camera = circleCamera;
            if (attrs.containsKey("state:frequency")) {
                // The frequency, activity and feature keys are read only for this camera class;
                // other camera types ignore them.
                circleCamera.setMotionDetectionFrequency(Integer.parseInt(attrs.get("state:frequency")));
            }

            if (attrs.containsKey("state:activity")) {
                circleCamera.setMotionDetectionRecordAllOn(StreamUtils.parseBool(attrs.get("state:activity")));
            }

            if (attrs.containsKey("meta:raw_features")) {
                circleCamera.parseServicePlanFeatures(attrs.get("meta:raw_features"));
            }

        } else {
            // Climate readings are read only when the capability check passes, so a camera without
            // those capabilities ignores state:temperature even if it is present.
            if (isDeviceClimateCamera(attrs)) {
                camera = new DeviceCamera(address, true);
                if (attrs.containsKey("state:humidity")) {
                    camera.setHumidity(Float.parseFloat(attrs.get("state:humidity")));
                }

                if (attrs.containsKey("state:temperature")) {
                    camera.setTemperature(Float.parseFloat(attrs.get("state:temperature")));
                }

                if (attrs.containsKey("state:illumination")) {
                    camera.setIllumination(Float.parseFloat(attrs.get("state:illumination")));
                }

            } else {
                camera = new DeviceCamera(address, false);
            }
        }


        // A suffix is applied only when present and not starting with a slash; a value like /live
        // never reaches the setter.
        String streamFullUriSufix = attrs.get("driver:attributes:livestreamfullscreen");
        if (streamFullUriSufix != null && !streamFullUriSufix.startsWith("/")) {
            camera.setStreamFullUriSufix(streamFullUriSufix);
        }

        String streamLowUriSufix = attrs.get("driver:attributes:livestreamthumbbig");
        if (streamLowUriSufix != null && !streamLowUriSufix.startsWith("/")) {
            camera.setStreamLowUriSufix(streamLowUriSufix);
        }


        // These flags are read for both camera branches, after the type-specific values above.
        if (attrs.containsKey("state:privacy")) {
            camera.setPrivacyOn(StreamUtils.parseBool(attrs.get("state:privacy")));
        }

        if (attrs.containsKey("state:recording")) {
            camera.setRecording(StreamUtils.parseBool(attrs.get("state:recording")));
        }

        if (attrs.containsKey("state:siren")) {
            camera.setSirenOn(StreamUtils.parseBool(attrs.get("state:siren")));
        }

        if (attrs.containsKey("state:motion_detection")) {
            camera.setMotionDetectionOn(StreamUtils.parseBool(attrs.get("state:motion_detection")));
        }

        if (attrs.containsKey("state:motion_detection_sens")) {
            camera.setMotionDetectionSensivity(Integer.parseInt(attrs.get("state:motion_detection_sens")));
        }

        if (attrs.containsKey("state:record_video")) {
            camera.setMotionDetectionRecordVideoOn(StreamUtils.parseBool(attrs.get("state:record_video")));
        }

        return camera;
    }

    /**
     * Identity and psk are copied as given, null when absent.
     */
    public static Device createBridge(String address, Map<String, String> attrs){
        DeviceBridge bridge = new DeviceBridge(address);
        bridge.setIdentity(attrs.get("meta:auth:identity"));
        bridge.setPsk(attrs.get("meta:auth:psk"));
        return bridge;
    }

    public static Device createGigaset(String address, Map<String, String> attrs) {
        DeviceGigaset gigaset = new DeviceGigaset(address);


        // An unknown mode name is logged and leaves the mode unset instead of throwing.
        if (attrs.containsKey("state:intrusion:mode")) {
            try {
                gigaset.setIntrusionMode(DeviceGigaset.IntrusionMode.valueOf(attrs.get("state:intrusion:mode")));
            } catch (IllegalArgumentException e) {
                Log.d(TAG, "<ENCODED>X22q9wsQsRO6IBfALuXpFIRuwRBn0DGkRNBBjPDOdm78nJDWnPe/8ipP8+Ivv+i8l3yC2cxX38aFxngMRpOIGQ==</ENCODED>" + attrs.get("state:intrusion:mode"));
            }
        }
        // Privacy is read for HOME, NIGHT and CUSTOM, and siren behaviour for those three plus
        // AWAY. Each absent key passes null for its mode.
        gigaset.setPrivacyForMode(attrs.get("state:intrusion:settings:HOME:privacy_mode"), DeviceGigaset.IntrusionMode.HOME);
        gigaset.setSirenActiveForMode(attrs.get("state:intrusion:settings:HOME:sirens_behavior"), DeviceGigaset.IntrusionMode.HOME);
        gigaset.setSirenActiveForMode(attrs.get("state:intrusion:settings:AWAY:sirens_behavior"), DeviceGigaset.IntrusionMode.AWAY);
        gigaset.setPrivacyForMode(attrs.get("state:intrusion:settings:NIGHT:privacy_mode"), DeviceGigaset.IntrusionMode.NIGHT);
        gigaset.setSirenActiveForMode(attrs.get("state:intrusion:settings:NIGHT:sirens_behavior"), DeviceGigaset.IntrusionMode.NIGHT);
        gigaset.setPrivacyForMode(attrs.get("state:intrusion:settings:CUSTOM:privacy_mode"), DeviceGigaset.IntrusionMode.CUSTOM);
        gigaset.setSirenActiveForMode(attrs.get("state:intrusion:settings:CUSTOM:sirens_behavior"), DeviceGigaset.IntrusionMode.CUSTOM);

        return gigaset;
    }


    /**
     * Returns true as soon as any entry equals temperature, humidity or illumination, ignoring
     * case: ["video","Temperature"] gives true. A missing key or malformed JSON gives false.
     */
    public static boolean isDeviceClimateCamera(Map<String, String> attrs) {
        if (attrs.containsKey("meta:capabilities")) {
            try {
                JSONArray channels = new JSONArray(attrs.get("meta:capabilities"));
                for (int i = 0; i < channels.length(); i++) {
                    String capability = channels.optString(i);
                    if ("temperature".equalsIgnoreCase(capability) ||
                            "humidity".equalsIgnoreCase(capability) ||
                            "illumination".equalsIgnoreCase(capability)) {
                        return true;
                    }
                }
            } catch (JSONException e) {
                Log.w(TAG, "<ENCODED>4Vr8bIB9v87/IPqoZgnkNNusiBuoeFQm6CTGfETVg7094evb3ArhPalkCCWMVExD</ENCODED>");
            }
        }
        return false;
    }

    /**
     * Fills the fields every configured type shares. createDevice runs it only after a builder
     * returns a device.
     */
    public static void setCommonValues(Device device, Map<String, String> attributes) {
        // Copies the static flag, so setMobile must run before building for devices to carry it.
        device.setMobile(mobile);
        device.setName(attributes.get("meta:name"));
        device.setIcon(attributes.get("meta:icon"));
        device.setColor(attributes.get("meta:color"));
        device.setRoom(attributes.get("meta:room"));
        // meta:address feeds both the address and the IP address setters below.
        device.setAddress(attributes.get("meta:address"));
        device.setMacAddress(attributes.get("meta:macaddress"));
        device.setIpAddress(attributes.get("meta:address"));
        // An empty parent address is stored as null.
        device.setParentAddress(DeviceUtils.nullIfEmpty(attributes.get("meta:parentaddr")));
        device.setVersion(attributes.get("meta:version"));
        device.setFirmwareVersion(attributes.get("meta:fw_version"));
        device.setModel(attributes.get("meta:model"));
        device.setVendor(attributes.get("meta:vendor"));
        device.parseApplicationId(attributes.get("app"));
        device.setCommand(attributes.get("driver:commands"));
        device.setAttrvalues(attributes.get("driver:events:attrvalues"));
        device.setCapabilities(attributes.get("meta:capabilities"));
        device.parseRules(attributes.get("ifttt"));


        if (attributes.containsKey("state:online")) {
            // Boolean.parseBoolean gives true only for true in any case; values such as yes or 1
            // give false.
            device.setOnline(Boolean.parseBoolean(attributes.get("state:online")));
        }

        if (attributes.containsKey("state:battery")) {
            try {
                int value = Integer.parseInt(attributes.get("state:battery"));
                // Negative readings are skipped, so -1 leaves the battery unset; a non-numeric
                // value is logged and also left unset.
                if (value >= 0) {
                    device.setBattery(value);
                }
            } catch (NumberFormatException nfe) {
                Log.d(TAG, "<ENCODED>EbWF63/Dx9FxHG7o4wljolzD4NkcXPuTU4uiNAXyH1Um+FYTV2ruEm8q0wW78cmm</ENCODED>" + attributes.get("state:battery"));
            }
        }

        if (attributes.containsKey("state:master")) {
            device.setMaster(StreamUtils.parseBool(attributes.get("state:master")));
        }

        if (attributes.containsKey("meta:lock")) {
            device.setLocked(StreamUtils.parseBool(attributes.get("meta:lock")));
        }

        if (attributes.containsKey("meta:indexInRoom")) {
            // Unlike group_index below, this parse is not guarded, so an empty or non-numeric
            // value throws to the caller.
            device.setIndexInRoom(Integer.parseInt(attributes.get("meta:indexInRoom")));
        }

        if(attributes.containsKey("meta:group_index")){
            String value = attributes.get("meta:group_index");
            // A null or empty group index is skipped, but a non-numeric one still throws.
            if(!StringUtils.isNullOrEmpty(value)){
                device.setGroupIndex(Integer.parseInt(value));
            }
        }

        if(attributes.containsKey("state:pushTokens:GCM")){
            device.parsePushNotificationsTokens(attributes.get("state:pushTokens:GCM"));
        }


        // This step runs last. The key comes from the device's own getStatusCommandName, so each
        // type chooses which attribute holds its status. A null name or an absent key skips
        // parsing.
        String statusCommandName = device.getStatusCommandName();
        if (statusCommandName != null && attributes.containsKey(statusCommandName)) {
            device.parseStatus(attributes.get(statusCommandName));
        }



    }



    /**
     * Returns null rather than an empty list when the input fails to parse, so callers must handle
     * both cases. "[]" yields an empty list, and ["a","b"] yields a then b; optString turns
     * non-string entries into their string form.
     */
    public static List<String> getRoomsOrder(String roomsOrderJSONArray) {
        List<String> roomOrder = null;

        try {
            JSONArray roomsId = new JSONArray(roomsOrderJSONArray);
            roomOrder = new ArrayList<String>();
            for (int i = 0; i < roomsId.length(); i++) {
                roomOrder.add(roomsId.optString(i));
            }
        } catch (Exception e) {
            Log.w(TAG, "<ENCODED>q15JPyUCsJxgkov8Ktvt01twDULSqhTaQJqp1SMRbSfpXO9r5hymNCmHxcAc7jOI</ENCODED>", roomsOrderJSONArray);
        }

        return roomOrder;
    }

    /**
     * Sorts the caller's list in place by ScriptResult's natural order, and the LinkedHashMap
     * keeps that order. Results with a null or empty id are skipped. A repeated name replaces the
     * earlier room but keeps its first position.
     */
    public static Map<String, Room> getRoomsFromLUAResponses(List<ScriptResult> list) {
        Map<String, Room> rooms = new LinkedHashMap<String, Room>();
        Collections.sort(list);
        for (ScriptResult response : list) {
            String roomId = response.id;

            if (!TextUtils.isEmpty(roomId)) {
                boolean readMoreOnUpgrade = false;
                // a "default:" prefix marks a default room; the prefix is stripped
                if (roomId.startsWith("default:")) {
                    // replace removes every occurrence of default:, not only the leading one, so
                    // default:kitchen becomes kitchen with the flag set.
                    roomId = roomId.replace("default:", "");
                    readMoreOnUpgrade = true;
                }
                rooms.put(response.name, new Room(response.name, roomId, readMoreOnUpgrade));
            }
        }

        return rooms;
    }




}
