/*
 * Models a networked media player whose state arrives as key/value updates. handleValueChange
 * parses volume, elapsed time, favourites and queue JSON, group topology and stereo-pair
 * membership into public fields, while the control methods send named commands. init sends
 * list_fav and get_queue and reads the stored fields through RedisSongsGetter callbacks, which
 * rebuild the lists in place. Those callbacks hold the list objects themselves, so code that
 * replaces favourites or queue must recreate them, as the constructors and copyData do.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import android.text.TextUtils;

import com.weldenor.commonutilityandroid.log.Log;

import app.model2.SyladexGroup;
import app.model2.SyladexStereoPair;
import app.model2.Track;
import app.redis.client.listener.RedisCallback;
import app.redis.script.ScriptResult;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Equality includes the superclass fields, and canEqual restricts matches to other DeviceSyladex
 * instances.
 */
@EqualsAndHashCode(callSuper = true)
@Data
@ToString
public class DeviceSyladex extends BaseMediaDevice {
    public enum PlayMode {
        NORMAL, REPEAT_ALL, REPEAT_ONE, SHUFFLE_NOREPEAT, SHUFFLE, SHUFFLE_REPEAT_ONE;
    }

    public enum SyladexStereoPairVisibility {
        VISIBLE,
        INVISIBLE;
    }


    public int volume;
    public int elapsed;
    public List<Track> favourites;
    public List<Track> queue;
    public int current;
    public PlayMode mode;
    /**
     * Read together with group by belongsToStereoPair(): one group member that still has slaves
     * counts as a pair.
     */
    public int groupCount;
    public SyladexGroup group;
    /**
     * Transient, so default Java serialization skips both callbacks.
     */
    public transient RedisCallback favouritesListener;
    public transient RedisCallback queueListener;
    /**
     * Set only by parseMediaStereoPairFromJSON; the method of the same name can also infer pairing
     * from the group.
     */
    public boolean belongsToStereoPair;
    /**
     * Reset to VISIBLE on every stereo-pair parse, including deletion of the map.
     */
    public SyladexStereoPairVisibility syladexStereoPairVisibility = SyladexStereoPairVisibility.VISIBLE;

    public DeviceSyladex(String id) {
        super(id);
        this.deviceType = DeviceType.SYLADEX;
        this.favourites = new ArrayList<>();
        this.queue = new ArrayList<>();
        this.mode = PlayMode.NORMAL;
        // Each listener keeps the list reference it is given here. copyData rebinds the listeners
        // when it swaps the lists.
        this.favouritesListener =  new RedisSongsGetter(this.favourites, "desc");
        this.queueListener =  new RedisSongsGetter(this.queue, getArtistFieldName());
    }

    @SuppressWarnings("CopyConstructorMissesField")
    public DeviceSyladex(DeviceSyladex other) {
        super(other);
        this.favouritesListener =  new RedisSongsGetter(this.favourites, "desc");
        this.queueListener =  new RedisSongsGetter(this.queue, getArtistFieldName());
    }

    @Override
    public boolean canEqual(Object o) {
        return o instanceof DeviceSyladex;
    }

    @Override
    public void init() {
        // Each command is followed by a read of the matching stored field, and the result lands in
        // the favourites or queue list through its listener.
        loadFavourites();
        getFavourites(this.favouritesListener);
        loadQueue();
        getQueue(this.queueListener);
    }

    // A group of one that still has slaves is treated as a stereo pair
    public boolean belongsToStereoPair() {
        // Example: if the flag is false, group has slave ids ["b"] and groupCount is 1, the result
        // is true.
        return belongsToStereoPair || (group != null && !group.getSlaveIds().isEmpty() && groupCount == 1);
    }

    public boolean isInvisibleInStereoPair() {
        // Since && binds tighter than ||, this reads: INVISIBLE, or (not explicitly paired, not a
        // base master, and inferred to be in a pair).
        return this.syladexStereoPairVisibility == SyladexStereoPairVisibility.INVISIBLE || !belongsToStereoPair && !super.isMaster() && belongsToStereoPair();
    }

    /**
     * Falls back to the first favourite when the index is out of range, and returns null only if
     * the list is null or empty.
     */
    public Track getFavoriteWithFirstElementAsDefault(int index) {
        Track track = getFavorite(index);
        if(track == null && favourites != null && !favourites.isEmpty()) {
            track = favourites.get(0);
        }
        return track;
    }

    public Track getFavorite(int index) {
        Track track = null;
        if(favourites != null && index >= 0 && index < favourites.size()) {
            track = favourites.get(index);
        }
        return track;
    }

    @Override
    public boolean handleValueChange(String type, String value) {
        // After the superclass has had its chance, a null value is reported as handled without
        // touching any field.
        if(super.handleValueChange(type, value) || value== null) {
            return true;
        }

        switch (type) {
            case "state:volume":
                // Integer.parseInt and PlayMode.valueOf throw on bad input, and nothing here
                // catches it. valueOf needs an exact constant name such as "SHUFFLE_NOREPEAT".
                setVolume(Integer.parseInt(value));
                break;
            case "state:elapsed":
                setElapsed(Integer.parseInt(value));
                break;
            case "state:favs":
                // Favourites group tracks under "desc", while the queue uses the artist field
                // name.
                parseSongs(value, favourites, "desc");
                break;
            case "state:queue":
                parseSongs(value, queue, getArtistFieldName());
                break;
            case "state:current":
                this.current = Integer.parseInt(value);
                break;
            case "state:group_count":
                this.groupCount = Integer.parseInt(value);
                break;
            case "state:mode":
                this.mode = PlayMode.valueOf(value);
                break;
            case "state:zone_topology":
                parseSyladexGroupFromJSON(value);
                break;
            case "state:stereo_pair_map":
                parseMediaStereoPairFromJSON(value);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean handleValueDeleted(String type) {
        if(super.handleValueDeleted(type)) {
            return true;
        }

        switch (type) {
            case "state:stereo_pair_map":
                // Deleting the map resets the device to unpaired and visible.
                parseMediaStereoPairFromJSON(null);
                break;
            default:
                return false;
        }

        return true;
    }

    public void changePlayMode(PlayMode mode) {
        // The local mode changes before the command is sent, whatever the device later reports.
        this.mode = mode;
        sendCommand("set_mode", "mode", mode);
    }

    private void parseSongs(String value, List<Track> list, String groupNameKey) {
        try {
            Log.d(this, "<ENCODED>91MoWTvEsyAfdDZvMwwRtRbCWhC1yeIygfPIjMT8LMo=</ENCODED>", list, groupNameKey);
            // Cleared in place so that listeners and callers holding this list see the update. If
            // the JSON fails midway, tracks added before the failure stay in the list.
            list.clear();
            // TextUtils.isEmpty is true for null as well, so null or "" leaves the list empty.
            if (!TextUtils.isEmpty(value)) {
                JSONArray jsonArray = new JSONArray(value);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.optJSONObject(i);
                    Track tt = Track.fromJson(obj, groupNameKey);
                    list.add(tt);
                }
            }
        } catch (JSONException e) {
            Log.d(this, "<ENCODED>d23elVQRSegMT1snQlG8788P1n/J279+2AEhKbHQdG5X4G9355iWThmA/KQDZIxo4+QWbFj9uuf8G1qT2jTG6A==</ENCODED>", value);
        }
    }

    public void parseSyladexGroupFromJSON(String value) {
            // A null value or malformed JSON leaves the previous group unchanged.
            if(value!= null) {
                try {
                    this.group = SyladexGroup.fromJson(new JSONObject(new JSONTokener(value)));
                } catch (JSONException e) {
                    Log.w(this, e);
                }
            }
    }

    public void parseMediaStereoPairFromJSON(String value) {
        // Resetting first means null, empty or malformed input leaves the device unpaired and
        // visible.
        this.belongsToStereoPair = false;
        this.syladexStereoPairVisibility = SyladexStereoPairVisibility.VISIBLE;
        if(value == null || value.isEmpty()) return;

        try {
            SyladexStereoPair ssp = SyladexStereoPair.fromJson(new JSONObject(new JSONTokener(value)));
            // Visibility and membership are checked separately, so one id can be both paired and
            // invisible.
            if(this.id.equals(ssp.getInvisibleId())) {
                syladexStereoPairVisibility = SyladexStereoPairVisibility.INVISIBLE;
            }
            if(this.id.equals(ssp.getLeftId()) || this.id.equals(ssp.getRightId()) ) {
                this.belongsToStereoPair = true;
            }

        } catch (JSONException e) {
            Log.e(this, e);
        }
    }

    @Override
    public boolean isMaster() {
        // Requires the base master status plus at least one slave in the current group.
        return super.isMaster() && group != null && !group.getSlaveIds().isEmpty();
    }

    @Override
    public void toggle() {
        // isOn needs the device online and PLAY, so an offline device always gets play.
        if(isOn()) {
            pause();
        } else {
            play();
        }
    }

    @Override
    public void setOn(boolean on) {
        // Changes only the local status; no command is sent.
        status = (on? DeviceStatus.PLAY : DeviceStatus.PAUSE);
    }

    public void play() {
        sendCommand("play");
    }

    public void next() {
        sendCommand("next");
    }

    public void prev() {
        sendCommand("prev");
    }

    @Override
    public boolean isOn() {
        return isOnline && status == DeviceStatus.PLAY;
    }

    public boolean isStopped() {
        return isOnline && status == DeviceStatus.STOP;
    }

    public void pause() {
        sendCommand("pause");
    }

    public void sendVolume(int value) {
        sendCommand("set_volume", "volume", String.valueOf(value));
    }

    public void setSeekTime(int time) {
        sendCommand("seek", "sec", time);
    }

    public void playFavourites(int pos) {
        // Passes pos through unchanged as the play_fav number.
        loadFavourite(pos);
    }

    public void playQueueTrack(int trackNumber) {
        // Adds one before sending, so queue position 0 is sent as track "1".
        sendCommand("play", "track", String.valueOf(trackNumber+1));
    }

    public void joinGroup(String id) {
        sendCommand("join_group", "master_id", id);
    }

    public void loadFavourites() {
        sendCommand("list_fav");
    }

    public void getFavourites(RedisCallback favouritesListener) {
        // For id "abc" this reads key "device:abc:state:favs".
        getField(String.format("device:%s:state:favs", this.id), favouritesListener);
    }

    public void getQueue(RedisCallback queueListener) {
        getField(String.format("device:%s:state:queue", this.id), queueListener);
    }

    public void loadFavourite(int pos) {
        sendCommand("play_fav", "num", String.valueOf(pos));
    }

    public void loadQueue() {
        sendCommand("get_queue");
    }

    public void unjoinGroup() {
        sendCommand("unjoin_group");
    }

    public void unjoinStereoPair() { sendCommand("unjoin_stereo_pair"); }

    @Override
    public boolean isVirtual() {
        return false;
    }

    @Override
    public String getArtistFieldName() {
        // Used as the grouping key when parsing queue tracks.
        return "creator";
    }

    @Override
    public Device clone() {
        return new DeviceSyladex(this);
    }

    @Override
    public String getStatusCommandName() {
        return "state:player";
    }

    @Override
    public String getStatusCommandValueOn() {
        // Matches the "PLAYING" string that DeviceStatus maps to PLAY.
        return "PLAYING";
    }

    @Override
    public void copyData(Device device) {
        super.copyData(device);
        DeviceSyladex deviceSyladex = (DeviceSyladex) device;
        this.volume = deviceSyladex.volume;
        this.elapsed = deviceSyladex.elapsed;
        // The lists are taken by reference from the source device, so both devices share them
        // afterwards.
        this.favourites = deviceSyladex.favourites;
        this.groupCount = deviceSyladex.groupCount;
        this.group = deviceSyladex.group;
        this.mode = deviceSyladex.mode;
        this.queue = deviceSyladex.queue;
        this.current = deviceSyladex.current;
        // Rebuilt so that later callbacks fill the lists now held by this device.
        this.favouritesListener =  new RedisSongsGetter(this.favourites, "desc");
        this.queueListener =  new RedisSongsGetter(this.queue, getArtistFieldName());
    }

    /**
     * Non-static, so parseSongs runs on the enclosing device, logging there and filling the list
     * passed in.
     */
    class RedisSongsGetter implements RedisCallback {
        public List<Track> list;
        public String artistFieldName;

        public RedisSongsGetter(List<Track> list, String artistFieldName) {
            this.list = list;
            this.artistFieldName = artistFieldName;
        }

        @Override
        public void gotValue(String s, String s1) {
            Log.d(this, "<ENCODED>oWOsGm5CsBOrQi0I/3LSigsmwOTScuiMOrNBAF3IzeM=</ENCODED>");
            // The first argument is the fetched value; the second is unused.
            parseSongs(s, list, artistFieldName);
        }

        @Override
        public void gotValueError(Exception e, String s) {
            // Errors are only logged; the list keeps its previous contents.
            Log.d(this, "<ENCODED>8aFR0zMX/8guHhnKPyTMSeYulzoO5OEyfTfVHztHgx4=</ENCODED>");
        }

        @Override
        public void scriptError(Exception e, String s) {
            Log.d(this, "<ENCODED>Z6zRJW1eE7Ey/csiuTtsiCjgNBU4JIIXcCFTERsC9ig=</ENCODED>");
        }

        @Override
        public void scriptExecuted(List<ScriptResult> list, String s) {
            Log.d(this, "<ENCODED>NjiAd3jGShsrO7Pm2PVdeKTss7s5Xt2NiTgM/nWOkxDO/cb26AV0A6Ly621VFu3d</ENCODED>");
        }
    }
}
