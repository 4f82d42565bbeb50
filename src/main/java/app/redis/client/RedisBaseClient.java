/*
 * Abstract base for a client that talks to a Redis server over HTTP. Each command method builds a
 * URL from the prefix and hands it, through RedisCommands, to a background request task. start()
 * launches an EventStreamReader, and what it yields reaches subclasses through a main-thread
 * handler. start() must run before any command, because it copies getBaseUrl() into prefix, and
 * buildKey and buildTopic put that prefix in front of every path. The listener set with
 * setListener is required by start() and shared by get and unsubscribe; subclasses supply the base
 * URL, the subscription pattern, message handling and dispatch.
 */
package app.redis.client;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;

import app.redis.client.listener.RedisClient;
import app.redis.client.listener.RedisCallback;
import app.redis.client.send.EventStreamReader;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.conn.util.InetAddressUtils;
import org.json.JSONArray;
import org.json.JSONObject;

@Deprecated
public abstract class RedisBaseClient implements RedisClient {
    /**
     * Base URL that buildKey puts in front of every path; it stays null until start() or setPrefix
     * assigns it.
     */
    public String prefix;
    public RedisCallback listener;
    public EventStreamReader subscriber;
    public boolean running;

    public abstract void onMessage(Message message);

    public abstract void dispatch(JSONObject jsonObject, Handler target);

    public abstract String getPattern();

    public abstract String getBaseUrl();

    public void setListener(RedisCallback listener) {
        this.listener = listener;
    }

    public void start() {
        // Fails before any connection work, so a reader is never started without a callback.
        if (listener == null) {
            running = false;
            throw new NullPointerException("RedisListener cannot be null. Set it using the setListener method.");
        }
        // The prefix is refreshed on every start, so a changed base URL applies to later commands
        // even when the reader already exists.
        setPrefix(getBaseUrl());
        // The reader is built only once; while this field is set, repeated start() calls do not
        // launch a second stream.
        if (subscriber == null) {
            subscriber = new EventStreamReader(this, new MainThreadHandler());
            // A single-thread executor runs the reader off the calling thread; calling shutdown()
            // right away lets that task keep running but accepts no more work, so the thread ends
            // when the reader returns.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(subscriber);
            executor.shutdown();
        }
    }

    public void stop() {
        if (subscriber != null) {
            subscriber.stop();
        }
    }

    public abstract void onConnected();

    /**
     * Reads one key with the shared listener; subscribe performs a GET request rather than a
     * channel subscription.
     */
    public void get(String key) {
        subscribe(key, listener);
    }

    @Override
    public void subscribe(String key, RedisCallback listener) {
        RedisCommands.get(this, listener, key);
    }

    public void runScript(String key, RedisCallback listener) {
        RedisCommands.subscribe(this, listener, key);
    }

    @Override
    public void unsubscribe(String key) {
        // Passes the key and the shared listener to RedisCommands.subscribe, which sends the bare
        // base key plus this key as a script query; deleteScene and clearPushDevices use this to
        // send DEL commands.
        runScript(key, listener);
    }

    @Override
    public void setValue(String sender, String value) {
        RedisCommands.sendDeviceCommand(this, sender, value);
    }

    @Override
    public void setValueAt(String sender, String at, String value) {
        RedisCommands.publishToChannel(this, sender, at, value);
    }

    @Override
    public void updateDevice(NewDevice device, boolean start) {
        RedisCommands.testDevice(this, device, start);
    }

    public void addNewDevice(String sender, String domain, String ns, String json) {
        RedisCommands.addNewDevice(this, sender, domain, ns, json);
    }

    public void deleteDevice(String deviceId, String toString) {
        RedisCommands.deleteDevice(this, deviceId, toString);
    }

    public void activateScene(String sceneId) {
        RedisCommands.activateScene(this, sceneId);
    }

    public void deleteScene(String sceneId) {
        // Deletes the scene's four keys with one request each; for scene 7 the requests are
        // DEL/scene:7:name, then icon, commands and requiredParserVersion.
        unsubscribe(String.format("DEL/scene:%s:name", sceneId));
        unsubscribe(String.format("DEL/scene:%s:icon", sceneId));
        unsubscribe(String.format("DEL/scene:%s:commands", sceneId));
        unsubscribe(String.format("DEL/scene:%s:requiredParserVersion", sceneId));
    }

    public void clearPushDevices() {
        unsubscribe(String.format("DEL/%s", "pushnotifications:devices"));
    }

    public void setPushDevices(String pushDeviceJson) {
        // The sender is null here; the channel path goes through buildKey and the JSON text
        // becomes the request body.
        setValueAt(null, "/SET/pushnotifications:devices", pushDeviceJson);
    }

    public void requestGigasetLoginUrl() {
        RedisCommands.requestGigasetLoginUrl(this);
    }

    public void sendDordatixCommand(String commandJson) {
        RedisCommands.sendDordatixCommand(this, commandJson);
    }

    public void sendDordatixAuthCode(String dordatixUrlEncodedUri) {
        RedisCommands.sendDordatixAuthCode(this, dordatixUrlEncodedUri);
    }

    public void sendGigasetAuthCode(String redirectPayload) {
        RedisCommands.sendGigasetAuthCode(this, redirectPayload);
    }

    public void sendTradfriSecurityCode(String sender, String code) {
        RedisCommands.sendTradfriSecurityCode(this, sender, code);
    }

    public void notifyLogitechAdded() {
        RedisCommands.notifyLogitechAdded(this);
    }

    public void notifyQbeeAdded() {
        RedisCommands.notifyQbeeAdded(this);
    }

    public void setSchedule(String sender, JSONArray schedule) {
        setValueAt(sender, "/SET/schedule", schedule.toString());
    }

    /**
     * Handler bound to the main looper, so onMessage runs on the UI thread whichever thread posts;
     * messages whose obj is null are dropped.
     */
    private class MainThreadHandler extends Handler {
        public MainThreadHandler() {
            super(Looper.getMainLooper());
        }
        @Override
        public void handleMessage(Message message) {
            if (message.obj == null)
                return;
            onMessage(message);
        }
    }

    /**
     * Walks every interface and address in enumeration order and returns the first non-loopback
     * IPv4 address as text, such as 192.168.1.20. IPv6 and loopback addresses are skipped, and
     * null is returned when none qualifies or listing the interfaces throws SocketException.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            Log.w(this, e);
        }
        return null;
    }

    public String buildKey(String key) {
        return prefix + key;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String buildTopic(String topic, String... params) {
        String key = buildKey(topic);
        if (params == null || params.length == 0) {
            return key;
        }
        return String.format(key, (Object[]) params);
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
