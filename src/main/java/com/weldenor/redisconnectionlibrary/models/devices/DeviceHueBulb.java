/*
 * Hue variant of DeviceBulb that works in HSV. Its default color is an all-zero HsvColor, and
 * color changes go out as a color command whose hsv field carries the serialized color. Both
 * temperature and HSV colors are accepted and sent under that same field; any other color type is
 * ignored without sending anything.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;

import app.model.color.BulbColor;
import app.model.color.HsvColor;
import app.model.color.TemperatureColor;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.json.JSONException;
import org.json.JSONObject;

@EqualsAndHashCode(callSuper = true)
@ToString
public class DeviceHueBulb extends DeviceBulb {


    public DeviceHueBulb(String id) {
        super(id, DeviceType.HUE_BULB);
    }

    @Override
    public void createBulbColor() {
        bulbColor = new HsvColor(0.0, 0.0, 0.0);
    }

    @Override
    public void sendColorToDevice(BulbColor color) {
        if (color instanceof TemperatureColor || color instanceof HsvColor) {
            JSONObject json = new JSONObject();
            putColorStringToOutgoingJSON(color, json);
            sendCommand("color", json);
        }
    }

    @Override
    public void putColorStringToOutgoingJSON(BulbColor bulbColor, JSONObject json) {
        try {
            json.put("hsv", bulbColor.serialize());
        } catch (JSONException e) {
            Log.e(this, e);
        }
    }

    @Override
    public Device clone() {
        return new DeviceHueBulb(this);
    }

    public DeviceHueBulb(DeviceHueBulb other) {
        super(other);
    }
}
