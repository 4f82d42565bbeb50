/*
 * Adapts DeviceBulb to a bulb driven by HSV colors: createBulbColor installs an HsvColor, and
 * outgoing commands carry the serialized color under the "hsv" key, added by
 * putColorStringToOutgoingJSON. A color can be sent alone with the "color" command or together
 * with the on state in one "all" command.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;

import app.model.color.BulbColor;
import app.model.color.HsvColor;
import app.util.StreamUtils;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.json.JSONException;
import org.json.JSONObject;

@EqualsAndHashCode(callSuper = true)
@ToString
public class DeviceMystromBulb extends DeviceBulb {

    public DeviceMystromBulb(String id) {
        super(id, DeviceType.MYSTROM_BULB);
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof DeviceMystromBulb;
    }

    @Override
    public void createBulbColor() {
        bulbColor = new HsvColor();
    }

    @Override
    public void sendColorToDevice(BulbColor color) {
        // Colors that are not HsvColor are dropped without sending or logging anything.
        if (color instanceof HsvColor) {
            JSONObject json = new JSONObject();
            putColorStringToOutgoingJSON(color, json);
            sendCommand("color", json);
        }
    }

    @Override
    public void turnBulbOnAndSetColor(BulbColor color) {
        try {
            JSONObject json = new JSONObject();
            json.put("state", StreamUtils.toOnOff(true));
            putColorStringToOutgoingJSON(color, json);
            // State and color go in one message, and the local on flag is set only after this
            // send; a JSONException skips both.
            sendCommand("all", json);
            setOn(true);
        } catch (JSONException e) {
            Log.w(this, e);
        }
    }

    @Override
    public void putColorStringToOutgoingJSON(BulbColor color, JSONObject json) {
        try {
            // The failure is logged here and not thrown, so callers still send their JSON, just
            // without an hsv entry.
            json.put("hsv", color.serialize());
        } catch (JSONException e) {
            Log.e(this, e);
        }
    }

    public DeviceMystromBulb(DeviceMystromBulb source) {
        super(source);
    }

    @Override
    public Device clone() {
        return new DeviceMystromBulb(this);
    }
}
