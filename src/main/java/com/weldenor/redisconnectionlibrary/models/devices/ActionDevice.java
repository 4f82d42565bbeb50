/*
 * Base for devices driven by commands. All sendCommand overloads funnel into one method that wraps
 * a command name and its JSON args and writes them as the value stored under the device id through
 * the client from getRedis(). Toggling asks for the inverse of isOn(). parseStatus sets the on
 * flag by matching a status string against getStatusCommandValueOn(), which subclasses may
 * override.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;

import app.redis.client.listener.RedisClient;
import app.util.StreamUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ActionDevice extends Device {

    public ActionDevice(String id) {
        super(id);
    }

    public ActionDevice(ActionDevice device) {
        super(device);
    }

    public String getToggleCommandName() {
        return "on";
    }

    public String getToggleCommandState() {
        // Requests the state opposite to the current one, so a device that is on yields the off
        // value.
        return StreamUtils.toOnOff(!isOn());
    }

    @Override
    public boolean isVirtual() {
        return false;
    }

    @Override
    public void parseStatus(String status) {
        // The match is exact and case-sensitive, and status must not be null because equals is
        // called on it.
        setOn(status.equals(getStatusCommandValueOn()));
    }

    public String getStatusCommandValueOn() {
        return "on";
    }

    @Override
    public boolean isToggleEnabled() {
        return true;
    }

    public void sendCommand(String name) {
        sendCommand(name, new JSONObject());
    }

    public void sendCommand(String name, boolean enabled) {
        sendCommand(name, "enable", enabled);
    }

    public void sendCommand(String name, String key, Object value) {
        JSONObject args = new JSONObject();
        try {
            // A JSON failure here is only logged, and the command is not sent.
            args.put(key, value);
            sendCommand(name, args);
        } catch (JSONException e) {
            Log.w(this, e);
        }
    }

    /**
     * Writes for example {"name":"play","args":{}} under the device id. Without a client nothing
     * is sent, and a JSON failure is only logged.
     */
    public void sendCommand(String name, JSONObject args) {
        RedisClient redis = getRedis();
        if(redis != null) {
            JSONObject data = new JSONObject();
            try {
                data.put("name", name);
                data.put("args", args);
                redis.setValue(id, data.toString());
            } catch (JSONException e) {
                Log.w(this, e);
            }
        }
    }

    public void setKey(String keyWithFormat, String value) {
        RedisClient redis = getRedis();
        if(redis != null) {
            // keyWithFormat takes the id first and the value second, and the formatted string is
            // passed to the client.
            redis.unsubscribe(String.format(keyWithFormat, id, value));
        }
    }

}
