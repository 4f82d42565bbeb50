/*
 * Abstract base for a connection that reaches a Redis server through HTTP URLs. It keeps the base
 * URL and a default listener, starts a background subscription reader, and forwards each request
 * method to a static RedisServerAPI helper, which builds its URL back through buildUrl or
 * buildFormattedUrl. Subclasses supply the server URL, subscription pattern, message handling and
 * sendMessage. setListener must be called before start, and baseUrl stays null until start or
 * setBaseUrl fills it, so a URL built earlier begins with the text "null". The reader is given a
 * RedisMessageHandler, which passes messages with a payload to handleRedisMessage on the main
 * thread.
 */
package com.weldenor.redisconnectionlibrary.redis;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.redis.executor.RedisSubsciptionReader;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisInterface;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisListener;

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
public abstract class BaseRedisConnection implements RedisInterface {
    protected String baseUrl;
    private RedisListener listener;
    private RedisSubsciptionReader subscriptionReader;
    private boolean connected;

    public void setListener(RedisListener pListener) {
        this.listener = pListener;
    }

    public void setConnected(boolean pConnected) {
        connected = pConnected;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String pBaseUrl) {
        this.baseUrl = pBaseUrl;
    }

    public void start() {
        // requestValue and getValueDefault pass this listener on, so start refuses to run without
        // one and sets connected to false before throwing.
        if (listener == null) {
            connected = false;
            throw new NullPointerException("RedisListener cannot be null. Set it using the setListener method.");
        }
        setBaseUrl(getServerUrl());


        // Only the first start creates a reader; stop does not clear the field, so later start
        // calls on the same object neither create nor restart one.
        if (subscriptionReader == null) {
            subscriptionReader = new RedisSubsciptionReader(this, new RedisMessageHandler());
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(subscriptionReader);
            // shutdown lets the one submitted reader keep running but accepts no further tasks, so
            // the executor's thread ends once the reader's run method returns.
            executor.shutdown();
        }
    }

    public void stop() {
        if (subscriptionReader != null) {
            subscriptionReader.stop();
        }
    }

    public abstract String getSubscriptionPattern();

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, or null when
     * there is none or the interfaces cannot be listed.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            com.weldenor.commonutilityandroid.log.Log.w(this, ex);
        }
        return null;
    }

    protected abstract void handleRedisMessage(Message pMessage);

    public abstract void subscribe();

    public abstract void sendMessage(JSONObject pObject, Handler pHandler);

    protected String buildUrl(String pUrl) {
        StringBuilder url = new StringBuilder();
        url.append(baseUrl);
        url.append(pUrl);
        return url.toString();
    }

    /**
     * Return an url built from pUrl and formatted with the given arguments
     *
     * @param pUrl  The url
     * @param pArgs The arguments to add to the url
     * @return pUrl formatted with arguments pArgs
     */
    protected String buildFormattedUrl(String pUrl, String... pArgs) {
        String url = buildUrl(pUrl);
        // With no arguments the URL is not passed through String.format, so a literal '%' in it
        // stays as is; with arguments the whole URL, base included, serves as the format string.
        if (pArgs != null && pArgs.length != 0) {
            url = String.format(url, (Object[]) pArgs);
        }
        return url;
    }

    @Override
    public void requestValue(String pCommand) {
        // Uses the listener given to setListener; runScript lets a caller supply a different one.
        runScript(pCommand, listener);
    }

    public void runScript(String pCommand, RedisListener pListener) {
        RedisServerAPI.runScript(this, pListener, pCommand);
    }

    @Override
    public void setValue(String pId, String pValue) {
        RedisServerAPI.sendDeviceCommand(this, pId, pValue);
    }

    @Override
    public void setHashValue(final String pId, final String pCommand, final String pValue) {
        RedisServerAPI.sendValue(this, pId, pCommand, pValue);
    }

    public void addDevice(String pId, String pDomain, String pAddress, String pCommand) {
        RedisServerAPI.addDevice(this, pId, pDomain, pAddress, pCommand);
    }

    public void sendSecurityCode(String pId, String pCode) {
        RedisServerAPI.sendSecurityCode(this, pId, pCode);
    }

    public void deleteDevice(String pId, String pIp) {
        RedisServerAPI.deleteDevice(this, pId, pIp);
    }

    public void addQbeeGateway() {
        RedisServerAPI.addQbeeGateway(this);
    }

    public void addLogitechGateway() {
        RedisServerAPI.addLogitechGateway(this);
    }

    public void requestGigasetLogin() {
        RedisServerAPI.requestGigasetLogin(this);
    }

    public void sendDordatixCommand(String pName) {
        RedisServerAPI.sendDordatixCommand(this, pName);
    }

    public void authorizeDordatix(String pCode) {
        RedisServerAPI.authorizeDordatix(this, pCode);
    }

    public void authorizeGigaset(String pCode) {
        RedisServerAPI.authorizeGigaset(this, pCode);
    }

    public void setPushDevices(String pRegistrationId) {
        // Goes through setHashValue with no id, so this path becomes the request URL and the
        // registration id becomes its payload.
        final String command = "/SET/pushnotifications:devices";

        setHashValue(null, command, pRegistrationId);
    }

    public void deletePushDevices() {
        // Builds "DEL/pushnotifications:devices", which requestValue sends as a script command
        // against the server root rather than as a URL path.
        final String url = String.format("DEL/%s", "pushnotifications:devices");

        requestValue(url);
    }

    public void activateScene(String pScene) {
        RedisServerAPI.activateScene(this, pScene);
    }

    public void setKeyValue(String pKey, String pValue) {
        RedisServerAPI.setValue(this, pKey, pValue);
    }

    public void getValueDefault(String pKey) {
        getValue(pKey, listener);
    }

    @Override
    public void getValue(String pKey, RedisListener pListener) {
        RedisServerAPI.getValue(this, pListener, pKey);
    }

    @Override
    public void setDeviceEnabled(NewDevice device, boolean enabled) {
        RedisServerAPI.testDevice(this, device, enabled);
    }

    public void setSchedule(String commandName, JSONArray schedule) {
        // The command name becomes the sender's id, and the schedule array's text is the payload
        // sent to /SET/schedule.
        setHashValue(commandName, "/SET/schedule", schedule.toString());
    }

    public void deleteScene(final String id) {
        // Each scene key is deleted by its own request, so the four keys are removed by four
        // separate calls.
        requestValue(String.format("DEL/scene:%s:name", id));
        requestValue(String.format("DEL/scene:%s:icon", id));
        requestValue(String.format("DEL/scene:%s:commands", id));
        requestValue(String.format("DEL/scene:%s:requiredParserVersion", id));
    }

    public abstract String getServerUrl();

    private class RedisMessageHandler extends Handler {

        public RedisMessageHandler() {
            // Bound to the main looper, so handleRedisMessage always runs on the main thread,
            // whichever thread posts.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message pMessage) {
            // Messages without a payload are dropped before they reach the subclass.
            if (pMessage.obj == null) {
                return;
            }

            handleRedisMessage(pMessage);

        }

    }

}
