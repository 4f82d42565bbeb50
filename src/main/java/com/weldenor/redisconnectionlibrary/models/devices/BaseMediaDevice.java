/*
 * Media-player device that adds the currently playing song to the command-driven device state.
 * Value changes go to the superclass first, and only keys it rejects are checked for
 * "state:nowplaying". That key's JSON is parsed into currentSong using the subclass's artist field
 * name.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import com.weldenor.commonutilityandroid.log.Log;

import app.model2.Song;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

@Data
@EqualsAndHashCode(callSuper=true)
abstract public class BaseMediaDevice extends ActionDevice {

    public Song currentSong;

    public BaseMediaDevice(String id) {
        super(id);
        deviceType = DeviceType.MEDIA;
    }

    public BaseMediaDevice(BaseMediaDevice device) {
        super(device);
    }

    @Override
    public boolean canEqual(Object o) {
        // Lets the Lombok-generated equals reject objects that are not BaseMediaDevice, keeping
        // comparisons with other subclasses symmetric.
        return o instanceof BaseMediaDevice;
    }

    @Override
    public void copyData(Device device) {
        super.copyData(device);
        // The cast assumes the source is a BaseMediaDevice; any other Device throws
        // ClassCastException.
        currentSong = ((BaseMediaDevice) device).currentSong;
    }

    @Override
    public boolean handleValueChange(String key, String value) {
        // Returns true if either the superclass or this switch handled the key, and false for
        // anything else.
        if(!super.handleValueChange(key, value)) {
            switch(key) {
                case "state:nowplaying":
                    parseMediaPlayingDetailsFromJSON(value);
                    break;
                default:
                    return false;
            }
        }
        return true;
    }

    @Override
    public String getStatusCommandName() {
        return "state:status";
    }

    @Override
    public String getToggleCommandState() {
        // Returns null here instead of the inverted on/off state that ActionDevice gives.
        return null;
    }

    public abstract String getArtistFieldName();

    public void parseMediaPlayingDetailsFromJSON(String json) {
        // A null payload or a parse failure leaves the previous currentSong in place; the failure
        // is only logged.
        if(json != null) {
            try {
                currentSong = Song.fromJson(new JSONObject(new JSONTokener(json)), getArtistFieldName());
            } catch (JSONException e) {
                Log.w(this, e);
            }
        }
    }

}
