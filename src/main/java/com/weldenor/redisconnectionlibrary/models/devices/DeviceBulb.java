/*
 * Keeps a bulb's local state (color, brightness, white/color mode, group membership, recent color
 * picks) in step with incoming key/value changes, and sends commands to the bulb through
 * sendCommand. handleValueChange sends each key to a setter or parser, and the parsers accept
 * color values only when the capability and mode allow them. Because of that, setCapabilities and
 * "state:mode" must be applied before color values arrive, or those values are rejected with
 * false. Subclasses create the initial color and decide how colors are encoded for sending. Recent
 * color picks are read from a JSON string but written back through the Redis client.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.StringUtils;

import app.model.color.BulbColor;
import app.model.color.HsvColor;
import app.model.color.TemperatureColor;
import app.model.color.XyzColor;
import app.redis.client.listener.RedisClient;
import app.util.StreamUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString
public abstract class DeviceBulb extends ActionDevice {

    /**
     * Comes from the raw capabilities string in getBulbCapability; the COLOR_* values enable the
     * color palette and the *TEMP* values enable the white palette.
     */
    public enum Capability {
        COLOR_TEMP_BRI,
        COLOR_BRI,
        TEMP_BRI,
        BRI,
        NONE
    }

    public Capability capability;
    public BulbColor bulbColor;
    /**
     * Filled only by parseLastColorSelection; the List overload of setLastColorSelections writes
     * to Redis and leaves this field as it is.
     */
    public List<BulbColor> lastColorSelections = new ArrayList<>();
    public boolean isMonoColor;

    public String groupName;
    public String stateGroup;
    /**
     * Group from meta data, while stateGroup holds the state value; getGroup prefers this one when
     * it is non-null.
     */
    public String group;

    public DeviceBulb(String id, DeviceType deviceType) {
        super(id);
        this.deviceType = deviceType;

        // This runs inside the superclass constructor chain, so a subclass override sees its own
        // field initializers not yet applied.
        createBulbColor();
    }

    public DeviceBulb(DeviceBulb bulb) {
        // This path does not call createBulbColor.
        super(bulb);
    }

    @Override
    public void copyData(Device device) {
        super.copyData(device);

        DeviceBulb copyFrom = (DeviceBulb) device;
        // The color is cloned so later changes to this bulb's color leave the source untouched;
        // the source must have a non-null bulbColor.
        this.bulbColor = copyFrom.bulbColor.clone();
        // The list is copied, so clearing it in parseLastColorSelection does not affect the
        // source device.
        this.lastColorSelections = new ArrayList<>(copyFrom.lastColorSelections);
        this.group = copyFrom.group;
        this.stateGroup = copyFrom.stateGroup;
        this.groupName = copyFrom.groupName;
    }

    @Override
    public boolean handleValueChange(String key, String newValue) {
        boolean handled = super.handleValueChange(key, newValue);
        if (!handled) {
            switch (key) {
                case "state:group":
                    setStateGroup(newValue);
                    break;
                case "meta:group":
                    setGroup(newValue);
                    break;
                case "meta:group_name":
                    setGroupName(newValue);
                    break;
                case "state:color":
                    // Parser results are returned as they are, so a value refused for capability
                    // or mode reasons shows up as unhandled.
                    return parseHSVJSON(newValue);
                case "state:color_xyz":
                    return parseXYZJSON(newValue);
                case "state:bri":
                    return parseBriJSON(newValue);
                case "state:mode":
                    // Any mode other than exactly "mono" means color mode; newValue must be
                    // non-null here.
                    setIsMonoColor(newValue.equals("mono"));
                    break;
                case "state:mono":
                    return parseKelvinJSON(newValue);
                case "meta:lastColorSelections":
                    // The String overload parses the stored JSON; it does not write anything back.
                    setLastColorSelections(newValue);
                    break;
                default:
                    return false;
            }
        }
        return true;
    }

    /**
     * Members of group are devices from same group that will be affected as well
     *
     * @param devicesId List of devices id of group that will be affected as well
     * @throws JSONException on error
     */
    public void createGroup(List<String> devicesId) throws JSONException {
        Log.d(this, "<ENCODED>ZbsUk54/x2ZUFJCmW4j3hE6GBwkzqNgWa+yQJIiVPgaKqlrOLL5ik/PHTB8zhRP/</ENCODED>");

        JSONObject jsonObject = new JSONObject();
        // Ids are joined with semicolons, for example ["a", "b"] becomes "a;b".
        jsonObject.put("devices", StringUtils.joinToString(devicesId, ";"));
        sendCommand("create_group", jsonObject);
    }

    /**
     * After that device is not in group anymore
     */
    public void destroyGroup() {
        Log.d(this, "<ENCODED>fjt+4mGy30jDVdXtkRyBYPxBSzTZbSg4FPKYT4Vsn2uVo0d99T6vDJRqd7fisLUA</ENCODED>");

        JSONObject jsonObject = new JSONObject();
        // This command carries an empty JSON payload.
        sendCommand("destroy_group", jsonObject);
    }

    public void removeFromGroup(List<String> devicesId) throws JSONException {
        Log.d(this, "<ENCODED>/4KNndip92Xf4BS4j05hIdQkyy3bE1i1sSRXEglFX8HZcY9ZSX/YKFyzPggG8g2u</ENCODED>");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("devices", StringUtils.joinToString(devicesId, ";"));
        sendCommand("unjoin_group", jsonObject);
    }

    public void addToGroup(List<String> devicesId) throws JSONException {
        Log.d(this, "<ENCODED>iDgj/Vuuj4NDfiQHrfuqqQ6PAO2zKD8REh33BSnC0QfNmwMpmvAsoxiUkMtTuCG5</ENCODED>");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("devices", StringUtils.joinToString(devicesId, ";"));
        sendCommand("join_group", jsonObject);
    }

    public boolean isInitiator() {
        // A bulb counts as the initiator whenever a group name is present, whatever its group
        // value is.
        return groupName != null;
    }

    public boolean isNotMemberOfExistingGroup() {
        return getGroup() == null;
    }

    public String getGroup() {
        return group == null ? stateGroup : group; // display group comes from meta to detect empty state, or fallback to state
    }

    // setting the meta group also overwrites the state group
    public void setGroup(String group) {
        this.group = group;
        stateGroup = group;
    }

    public void setIsMonoColor(boolean isMonoColor) {
        this.isMonoColor = isMonoColor;
    }

    public abstract void createBulbColor();

    public double getBrightness() {
        return bulbColor.getBrightness();
    }

    public void setTemperature(BulbColor temperatureColor) {
        // Colors that are not TemperatureColor are silently ignored, so no command is sent.
        if (temperatureColor instanceof TemperatureColor) {
            TemperatureColor temp = (TemperatureColor) temperatureColor;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("temp", temp.getKelvin());
                // The stored brightness is converted to a percent for the wire, the reverse of the
                // percentToValue used by parseBriJSON.
                jsonObject.put("bri", BulbColor.valueToPercent(temp.getBrightness()));
                sendCommand("mono", jsonObject);
            } catch (JSONException e) {
                // On a JSON error the command is not sent and only a warning is logged.
                Log.w(this, e);
            }
        }
    }

    public void turnBulbOnAndSetColor(BulbColor bulbColor) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The "all" command turns the bulb on and applies the color in one message, so it is
            // used when the bulb is off.
            jsonObject.put("state", StreamUtils.toOnOff(true));
            putColorStringToOutgoingJSON(bulbColor, jsonObject);
            sendCommand("all", jsonObject);
        } catch (JSONException e) {
            Log.w(this, e);
        }
    }

    public void turnBulbOnAndSetTemperature(BulbColor temperatureColor) {
        if (temperatureColor instanceof TemperatureColor) {
            TemperatureColor temp = (TemperatureColor) temperatureColor;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("state", StreamUtils.toOnOff(true));
                jsonObject.put("temp", temp.getKelvin());
                jsonObject.put("bri", BulbColor.valueToPercent(temp.getBrightness()));
                sendCommand("all", jsonObject);
            } catch (JSONException e) {
                Log.w(this, e);
            }
        }
    }

    public void sendBulbColor(BulbColor bulbColor) {
        if (bulbColor instanceof TemperatureColor) {
            // The mode is flipped locally before sending, so later incoming "state:color" or
            // "state:mono" values are accepted or refused to match the new mode.
            setIsMonoColor(true);
        } else {
            setIsMonoColor(false);
        }
        if (isOn()) {
            sendColorToDevice(bulbColor);
        } else {
            turnBulbOnAndSetColor(bulbColor);
        }
    }

    /**
     * Unlike sendBulbColor this leaves isMonoColor unchanged, and it returns its argument
     * unmodified.
     */
    public BulbColor sendBulbTemp(BulbColor hsvColor) {
        if (isOn()) {
            setTemperature(hsvColor);
        } else {
            turnBulbOnAndSetTemperature(hsvColor);
        }
        return hsvColor;
    }

    public abstract void sendColorToDevice(BulbColor bulbColor);

    public abstract void putColorStringToOutgoingJSON(BulbColor bulbColor, JSONObject jsonObject);

    public void setBrightness(double percent) {
        // Changes only the local color object; nothing is sent to the bulb.
        bulbColor.setBrightness(percent);
    }

    @Override
    public void setCapabilities(String capabilitiesString) {
        super.setCapabilities(capabilitiesString);
        // The capability is recomputed from the full string on every call, replacing the previous
        // one.
        capability = getBulbCapability(capabilitiesString);
    }

    public boolean parseXYZJSON(String states) {
        if (isColorPaletteSupported()) {
            // Unlike parseHSVJSON, this does not check isMonoColor.
            this.bulbColor = BulbColor.parse(states, isIkea());
            return true;
        }
        return false;
    }

    private boolean parseBriJSON(String states) {
        Double bri;
        try {
            // Any parse failure, for example "abc" or null, marks the value as unhandled.
            bri = Double.parseDouble(states);
        } catch (Exception exception) {
            return false;
        }
        // The value is truncated, so "55.9" becomes 55; negative values pass the check and 150 is
        // rejected.
        int brightness = bri.intValue();
        if (brightness <= 100) {
            bulbColor.setBrightness(BulbColor.percentToValue(brightness));
            return true;
        } else {
            return false;
        }
    }

    public boolean parseHSVJSON(String states) {
        if (isColorPaletteSupported() && !isMonoColor) {
            this.bulbColor = BulbColor.parse(states, isIkea());
            return true;
        }
        return false;
    }

    public boolean parseKelvinJSON(String states) {
        Integer kelvin;
        try {
            // The number is parsed before the capability check, so a malformed value returns false
            // in every mode.
            kelvin = Integer.parseInt(states);
        } catch (NumberFormatException exception) {
            return false;
        }
        if (isWhitePaletteSupported() && isMonoColor) {
            // An existing temperature color is updated in place and keeps its brightness;
            // otherwise a new one is built from the current brightness.
            if (bulbColor instanceof TemperatureColor) {
                ((TemperatureColor) bulbColor).setKelvin(kelvin);
            } else {
                this.bulbColor = TemperatureColor.create(kelvin, bulbColor.getBrightness(), isIkea());
            }
            return true;
        }
        return false;
    }

    public boolean isColorPaletteSupported() {
        return capability != null && (Capability.COLOR_TEMP_BRI.equals(capability) || Capability.COLOR_BRI.equals(capability));
    }

    public boolean isWhitePaletteSupported() {
        return capability != null && (Capability.COLOR_TEMP_BRI.equals(capability) || Capability.TEMP_BRI.equals(capability));
    }

    private void parseLastColorSelection(String lastColorSelection) {
        try {
            // A null or empty string leaves the current list untouched.
            if (!TextUtils.isEmpty(lastColorSelection)) {
                List<BulbColor> lastColorSelectionsInternal = this.lastColorSelections;
                // The list is cleared before the JSON is parsed, so malformed JSON leaves it
                // empty, and an error partway through leaves it partly filled.
                lastColorSelectionsInternal.clear();
                JSONArray jsonArray = new JSONArray(lastColorSelection);
                for (int i = 0; i < jsonArray.length(); i++) {
                    BulbColor bulbColor = BulbColor.parse(jsonArray.getString(i), isIkea());
                    // Anything that is not an XYZ or HSV color counts as a white/temperature
                    // selection.
                    boolean isColorPickerColor = bulbColor instanceof XyzColor || bulbColor instanceof HsvColor;
                    boolean isMonoColor = !isColorPickerColor;
                    // Entries the bulb cannot show are dropped, for example temperature picks on a
                    // COLOR_BRI bulb.
                    if ((isColorPickerColor && isColorPaletteSupported()) || (isMonoColor && isWhitePaletteSupported())) {
                        lastColorSelectionsInternal.add(bulbColor);
                    }
                }
            }
        } catch (JSONException e) {
            Log.w(this, e);
        }
    }

    public void setLastColorSelections(String lastColorSelections) {
        parseLastColorSelection(lastColorSelections);
    }

    public void setLastColorSelections(List<BulbColor> lastColorSelections) {
        // The local list stays as it is until a "meta:lastColorSelections" value comes in through
        // handleValueChange.
        saveLastColorSelections(lastColorSelections);
    }

    private void saveLastColorSelections(List<BulbColor> lastColorSelections) {
        RedisClient redisClient = getRedis();
        if (redisClient == null) {
            // Without a Redis client the selections are silently dropped.
            return;
        }

        JSONArray jsonArray = new JSONArray();
        for (BulbColor bulbColor : lastColorSelections) {
            jsonArray.put(bulbColor.serialize());
        }

        String newValue = jsonArray.toString();
        // For id "b1" the key becomes "/SET/device:b1:meta:lastColorSelections", and the value is
        // the JSON array of serialized colors.
        redisClient.setValueAt(id, String.format("/SET/device:%s:meta:lastColorSelections", id), newValue);
    }

    public static Capability getBulbCapability(String capabilitiesString) {
        if (TextUtils.isEmpty(capabilitiesString)) {
            return Capability.NONE;
        } else if (capabilitiesString.contains("color")) {
            if (capabilitiesString.contains("mono")) {
                return Capability.COLOR_TEMP_BRI;
            } else {
                return Capability.COLOR_BRI;
            }
        } else if (capabilitiesString.contains("mono")) {
            return Capability.TEMP_BRI;
        } else if (capabilitiesString.contains("bri")) {
            return Capability.BRI;
        } else {
            return Capability.NONE;
        }
    }

    public boolean isIkea() {
        // This flag is passed to every BulbColor.parse and TemperatureColor.create call in this
        // class.
        return this instanceof DeviceIkeaBulb;
    }

    @Override
    public void toggle() {
        // Sends the toggle command with its target value under the "state" field.
        sendCommand(getToggleCommandName(), "state", getToggleCommandState());
    }
}
