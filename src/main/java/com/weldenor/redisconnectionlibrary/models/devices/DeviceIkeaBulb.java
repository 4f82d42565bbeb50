/*
 * IKEA variant of DeviceBulb that works in XYZ. The default color is an XyzColor, and only
 * XyzColor values are sent, as an xyz command. The class also maps IKEA model type codes to
 * capability names and turns brightness-only bulbs on with an explicit toggle before sending the
 * color. Temperature colors at full brightness are capped before they are handed to the parent.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;

import app.model.color.BulbColor;
import app.model.color.TemperatureColor;
import app.model.color.XyzColor;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.json.JSONException;
import org.json.JSONObject;

@EqualsAndHashCode(callSuper = true)
@ToString
public class DeviceIkeaBulb extends DeviceBulb {
    /**
     * Model type codes read by getCapabilitiesByType, where matching is exact and case-sensitive.
     */
    public static final String MODEL_IKEA_TRADFRI_TYPE_COLOR = "CWS";
    public static final String MODEL_IKEA_TRADFRI_TYPE_WHITE = "W";
    public static final String MODEL_IKEA_TRADFRI_TYPE_AMBIENCE = "WS";

    public DeviceIkeaBulb(String id) {
        super(id, DeviceType.IKEA_BULB);
    }

    @Override
    public void createBulbColor() {
        bulbColor = new XyzColor();
    }

    @Override
    public void sendColorToDevice(BulbColor color) {
        // Any non-XYZ color, including a TemperatureColor, is dropped here without sending a
        // command.
        if (color instanceof XyzColor) {
            JSONObject json = new JSONObject();
            putColorStringToOutgoingJSON(color, json);
            sendCommand("xyz", json);
        }
    }

    @Override
    public void putColorStringToOutgoingJSON(BulbColor bulbColor, JSONObject json) {
        try {
            json.put("xyz", bulbColor.serialize());
        } catch (JSONException e) {
            Log.e(this, e);
        }
    }

    @Override
    public void turnBulbOnAndSetColor(BulbColor color) {
        if (capability == Capability.BRI) {
            sendCommand(getToggleCommandName(), "state", "on");
            sendColorToDevice(color);
        } else
            super.turnBulbOnAndSetColor(color);
    }


    @Override
    public BulbColor sendBulbTemp(BulbColor color) {
        if (!(color instanceof TemperatureColor)) {
            return color;
        }
        // Full brightness is capped just below 1.0 for these bulbs
        if (color.getBrightness() == 1.0) {
            color.setBrightness(0.99);
        }

        super.sendBulbTemp(color);
        return color;
    }

    /**
     * Returns "color" for CWS, "mono" for WS and "bri" for W; a null input or any other code, e.g.
     * "cws", gives null.
     */
    public static String getCapabilitiesByType(String typeName) {
        if (typeName == null) {
            return null;
        }
        switch (typeName) {
            case MODEL_IKEA_TRADFRI_TYPE_COLOR:
                return "color";
            case MODEL_IKEA_TRADFRI_TYPE_AMBIENCE:
                return "mono";
            case MODEL_IKEA_TRADFRI_TYPE_WHITE:
                return "bri";
        }
        return null;
    }

    @Override
    public Device clone() {
        return new DeviceIkeaBulb(this);
    }

    public DeviceIkeaBulb(DeviceIkeaBulb other) {
        super(other);
    }

}
