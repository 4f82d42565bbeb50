/*
 * Mirrors the home-automation data held in a Redis store and keeps it in step: devices, pending
 * new devices, rooms, scenes, schedules, apps and vendor flags. doConnect opens the connection,
 * and its connected event runs initialize, which sends Lua EVAL scripts and single-key reads whose
 * replies come back through scriptExecuted and gotValue to fill the maps and notify observers.
 * Later set, delete and subscribe events reaching onEvent re-request or patch single entries.
 * Writes leave as SET/DEL command strings through sendCommand, and runConnect stops the connection
 * and clears the mirror so the next connected event reloads it.
 */
package com.dorvovex.internetbox.controller.haengine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.common.util.CollectionUtils;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.BasicController;
import app.connect.CommClientController;
import com.dorvovex.internetbox.controller.IkeaController;
import com.dorvovex.internetbox.controller.MystromController;
import com.dorvovex.internetbox.controller.PhilipsController;
import com.dorvovex.internetbox.controller.VendorController;
import com.dorvovex.internetbox.controller.VendorWithAuthorizationController;
import com.dorvovex.internetbox.controller.camera.LogitechController;
import com.dorvovex.internetbox.controller.camera.QBeeController;
import com.dorvovex.internetbox.controller.gigaset.GigasetController;
import com.dorvovex.internetbox.controller.nas.PairNASController;
import app.dordatix.DordatixChartsPresenter;
import app.redis.script.ScriptResult;
import app.sync.redis.RedisDeviceSync;
import com.dorvovex.internetbox.controller.syladex.SyladexController;
import com.dorvovex.internetbox.converter.DeviceRoomUtils;
import com.dorvovex.internetbox.httpclient.BaseHttpFactory;
import com.dorvovex.internetbox.interfaces.InternetBoxResponseListener;
import com.dorvovex.internetbox.json.JSONFactory;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.model.retrofit.Camera;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.dorvovex.internetbox.utils.CommandUtils;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.RuleNotificationManager;
import com.dorvovex.internetbox.utils.RulesUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.widget.CustomAppWidgetProvider;
import com.dorvovex.internetbox.widget.scenes.ScenesWidgetProvider;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityjava.utils.MapUtils;
import com.weldenor.eventbus.CustomEventBus;
import events.EventListener;
import com.weldenor.redisconnectionlibrary.models.applications.RedisApp;
import com.weldenor.redisconnectionlibrary.models.applications.RedisAppFactory;
import com.weldenor.redisconnectionlibrary.models.devices.ActionDevice;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceFactory;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Room;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;
import com.weldenor.redisconnectionlibrary.models.scenes.SceneFactory;
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;
import com.weldenor.redisconnectionlibrary.models.schedules.SchedulerFactory;
import com.weldenor.redisconnectionlibrary.redis.MobileRedisConnection;
import com.weldenor.redisconnectionlibrary.redis.interfaces.RedisListener;
import com.weldenor.redisconnectionlibrary.redis.message.RedisConnectedMessage;
import com.weldenor.redisconnectionlibrary.redis.message.RedisDeleteMessage;
import com.weldenor.redisconnectionlibrary.redis.message.RedisMessage;
import com.weldenor.redisconnectionlibrary.redis.message.RedisSetMessage;
import com.weldenor.redisconnectionlibrary.redis.message.RedisSubscribeMessage;
import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;
import com.weldenor.redisconnectionlibrary.utils.RedisUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentSkipListMap;

import lombok.Getter;
import lombok.NonNull;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as an event-bus listener (onEvent, registered in the constructor) and as the Redis
 * connection's listener (set in doConnect), so both paths land on the same maps and observers.
 */
public class HAEngineController extends BasicController implements EventListener, RedisListener {

    /**
     * Vendor controllers that need a login. Filled only by registerControllers;
     * promptAuthorization and checkDeviceAuthorization look controllers up here.
     */
    private static final List<VendorWithAuthorizationController> authorizedControllers = new ArrayList<>();

    /**
     * Starts with four built-in controllers; registerControllers appends the authorized ones.
     * resetVendorController walks this list and unregisters every entry whose vendor matches, so a
     * controller added twice is unregistered twice.
     */
    private static final List<VendorController> vendorControllers = new ArrayList<>(Arrays.asList(
            new IkeaController(),
            new MystromController(),
            new PhilipsController(),
            new SyladexController()));

    /**
     * Raw value of the "haengine:state" key as last read in gotValue; null until the first reply
     * arrives. isHaengineStateUnknown interprets it.
     */
    @Getter
    private String haengineState;

    /**
     * Raw value of the "restore:state" key, set in gotValue; tryRestore and dropRestore write the
     * matching trigger key.
     */
    @Getter
    private String restoreState;

    /**
     * Stays null until a "drv:version" reply parses as an integer; getVersion then prefers it over
     * the value persisted in AppDataManager.
     */
    private Integer firmwareVersion;

    /**
     * Passed to notifyObservers for list-level changes. Per-device additions, deletions and bulb
     * group changes go out as DeviceUpdateEvent with RedisDeviceSync.EventType instead, so
     * observers must handle both kinds.
     */
    public enum EventType {
        NEW_DEVICE,
        NEW_DEVICE_DELETED,
        DEVICE_ADDED,
        DEVICE_DELETED,
        DEVICE_ROOM_CHANGED,
        ROOM_ADDED,
        ROOM_DELETED,
        ROOMS_LOADED,
        DEVICES_LOADED,
        SCHEDULER_LOADED,
        SCENES_LOADED,
        DEVICE_TOGGLE_STATE_UPDATE,
        REDIS_APPS_LOADED,
        BULBS_GROUP_UPDATE
    }

    /**
     * Keyed by device id. The skip-list map keeps iteration in key order and its iterators
     * tolerate changes while a loop runs, which matters because event callbacks and the count and
     * search methods read it while replies are still filling it.
     */
    private Map<String, Device> devices = new ConcurrentSkipListMap<>();
    private Map<String, NewDevice> newDevices = new TreeMap<>();
    private List<Scheduler> schedulers = new ArrayList<>();
    private List<Scene> scenes = new ArrayList<>();
    /**
     * A vendor missing from this map counts as disabled in isVendorEnabled.
     */
    private Map<Vendor, Boolean> vendorEnabled = new HashMap<>();
    private Map<String, RedisApp> redisApps = new HashMap<>();


    /**
     * Both stay null until their replies arrive; ROOMS_LOADED fires only once both are non-null,
     * whichever reply comes second.
     */
    private Map<String, Room> rooms;
    private List<String> roomsOrder;

    /**
     * Set by initialize and cleared by runConnect. While false, onEvent ignores every event except
     * the connected one, so set or delete messages arriving before the first load are dropped.
     */
    private boolean initialized;

    /**
     * Becomes true only after a full device script has been applied, and false again in
     * runConnect; refreshPushNotifications does nothing until it is true.
     */
    private boolean devicesLoaded;

    /**
     * True after push was switched off because system notifications were disabled; it keeps
     * disablePushForDevices from repeating the work and the warning dialog.
     * checkNotificationsEnabled clears it once notifications are on again.
     */
    private boolean pushPending;
    /**
     * groupOrder and unindexedGroupIds are filled only by rebuildSyladexGroups and read by
     * getGroupIndex.
     */
    private List<String> groupOrder = new ArrayList<>();
    private List<String> unindexedGroupIds = new ArrayList<>();
    /**
     * Syladex devices that are not group masters; filled and read only inside
     * rebuildSyladexGroups.
     */
    private List<String> ungroupedSyladexIds = new ArrayList<>();


    /**
     * Returns the live map, not a copy, so callers see later updates and any change they make
     * alters the mirror itself.
     */
    public Map<String, Device> getDevices() {
        return devices;
    }

    public Map<String, NewDevice> getNewDevices() {
        return newDevices;
    }

    public List<Scheduler> getSchedulers() {
        return schedulers;
    }

    public List<Scene> getScenes() {
        return scenes;
    }

    public boolean isDevicesLoaded() {
        return devicesLoaded;
    }

    /**
     * Emits each driver version parsed in handleDriverVersion. A PublishSubject keeps no value, so
     * a subscriber added after a reply never sees it and should also call the isVersion methods.
     */
    private PublishSubject<Integer> versionSubject = PublishSubject.create();

    /**
     * DeviceFactory is switched to mobile mode before any device is parsed, and registering on the
     * event bus is what makes onEvent receive connection messages.
     */
    public HAEngineController() {
        DeviceFactory.setMobile(true);
        CustomEventBus.init();
        CustomEventBus.register(this);
    }

    /**
     * Only runs when the box is reachable and no connection exists. In dev mode with simulated
     * home Wi-Fi it connects to the NAS address on port 7379, but only while the paired Wi-Fi is
     * up; otherwise it connects to the local port of the paired NAS when that is connected. If
     * neither case created a connection, getInstance gives null and no listener is attached.
     */
    @Override
    protected void doConnect() {
        if (isInternetBoxReachable() && !MobileRedisConnection.hasInstance()) {
            PairNASController nasController = app.getPairNASController();
            if (app.isDevMode() && AppHolder.getBoolean(R.bool.simulateHomeWifi)) {
                if (app.isPairedWifi()) {
                    MobileRedisConnection.create(BaseHttpFactory.getNasIp(), String.valueOf(7379));
                }
            } else {
                if (nasController.isConnected()) {
                    MobileRedisConnection.createLocal(String.valueOf(nasController.getPort()));
                }
            }
            MobileRedisConnection connection = MobileRedisConnection.getInstance();
            if (connection != null) {
                connection.setListener(this);
                connection.start();

                // Each controller is made to listen once the connection exists, so their gateway
                // replies have somewhere to go.
                app.getQBeeController().ensureResponseListener();
                app.getLogitechController().ensureResponseListener();
                app.getDordatixChartsPresenter().connect();
                app.getGigasetController().ensureResponseListener();
            }
        }

        // Reports success even when no connection was created; callers must check isAvailable to
        // learn whether Redis is usable.
        completeWithSuccess();
    }

    /**
     * && binds tighter than ||, so this reads: not connected to the box, OR (not on paired Wi-Fi
     * AND a connection exists AND it has no query). For example, on foreign Wi-Fi with a live
     * connection that has no query, it reconnects.
     */
    public void reconnectIfNeeded() {
        if (!app.isConnectedToInternetBox()
                || !app.isPairedWifi()
                && MobileRedisConnection.hasInstance()
                && !MobileRedisConnection.getInstance().hasQuery()) {
            runConnect(null);
        }
    }

    /**
     * Same shape as reconnectIfNeeded, but the second half fires when the NAS is not connected, a
     * connection exists and it does have a query.
     */
    public void reconnectIfAppNeeded() {
        if (!app.isConnectedToInternetBox()
                || !app.getPairNASController().isConnected()
                && MobileRedisConnection.hasInstance()
                && MobileRedisConnection.getInstance().hasQuery()) {
            runConnect(null);
        }
    }

    /**
     * Does nothing without a connection. Otherwise it stops the connection and clears every
     * mirrored collection and the loaded flags, so the next connected event rebuilds all of it
     * through initialize. vendorEnabled and pushPending are kept. The listener argument is not
     * used here.
     */
    @Override
    public void runConnect(InternetBoxResponseListener listener) {
        if (isAvailable()) {
            MobileRedisConnection.getInstance().stop();

            devicesLoaded = false;

            devices.clear();
            newDevices.clear();

            groupOrder.clear();
            unindexedGroupIds.clear();

            scenes.clear();
            schedulers.clear();
            redisApps.clear();

            rooms = null;
            roomsOrder = null;

            initialized = false;

            notifyAvailableChanged();
        }
    }

    /**
     * Re-runs the push shutdown only after a full device load, since before that the device map is
     * incomplete.
     */
    public void refreshPushNotifications() {
        if (devicesLoaded) {
            disablePushForDevices();
        }
    }

    public boolean isInternetBoxReachable() {
        return app.isConnectedToInternetBox();
    }

    /**
     * True while a Redis connection instance exists. Every reply and event handler returns early
     * when this is false, so late replies after the connection is gone are ignored.
     */
    @Override
    public boolean isAvailable() {
        return MobileRedisConnection.hasInstance();
    }

    /**
     * Replies carry the script text that produced them, so the branch is picked by comparing that
     * text with the scripts this class sends: device, room, schedule, scene and app scripts, each
     * by its leading key pattern.
     */
    @Override
    public void scriptExecuted(List<LUAResponse> responses, String script) {
        Log.v(this, "<ENCODED>Jx2KfkINVSiq2Bs6VKv84HD7e9sRoZMJDT3/hSTSyjAX/XaDmh4y2DmZtnHOK1TJ</ENCODED>", script, responses.toString());
        if (!isAvailable()) return;

        // Both the full device script and the single-device script start with this prefix. The
        // single one still collects every device's attrvalues, ifttt and app keys and all
        // newdevice keys, because those patterns use a fixed wildcard.
        if (script.startsWith("EVAL/local ret={} local i=1 local keys=redis.call('keys','device:")) {
            List<Device> result = DeviceFactory.getDevicesFromLUAResponses(toScriptResults(responses));

            // A reply counts as a full load only if its text is exactly the wildcard device
            // script. A single-device request with id "*" would produce the same text and be
            // treated as full.
            String fullScript = buildDevicesScript();

            boolean full = script.equals(fullScript);

            // On a full load the maps are emptied first, so devices missing from the reply
            // disappear. Partial replies only add or update entries.
            if (full) {
                devices.clear();
                newDevices.clear();
            }

            boolean deviceFound = false;

            for (Device device : result) {
                if (device != null) {
                    String address = device.getId();
                    // A pending new device is merged into the known entry by copy, so observers
                    // holding it keep a valid reference. A first sighting is added and triggers
                    // NEW_DEVICE.
                    if (device.isNewDevice()) {
                        if (newDevices.containsKey(address)) {
                            newDevices.get(address).copy(device);
                        } else {
                            newDevices.put(address, (NewDevice) device);

                            // Removes known devices that share this address; when the new device
                            // is one of the two bulb types, every known device of that same type
                            // is removed as well.
                            removeDevicesByAddressAndVendor(address, DeviceType.HUE_BULB.equals(device.getDeviceType()), DeviceType.IKEA_BULB.equals(device.getDeviceType()));

                            notifyObservers(EventType.NEW_DEVICE);
                        }
                    } else {
                        if (devices.containsKey(address)) {
                            Device old = devices.get(address);
                            // The room comparison runs on the old object before copy overwrites it
                            // with the fresh values.
                            if (old.checkIfRoomChanged(device.getRoom())) {
                                notifyObservers(EventType.DEVICE_ROOM_CHANGED);
                            }
                            old.copy(device);
                        } else {
                            // deviceFound records that at least one device was added, which later
                            // decides whether the widgets are refreshed.
                            deviceFound = true;
                            devices.put(address, device);
                            if (device.getAddress() != null) {
                                try {
                                    // A device that is now known leaves the pending map under its
                                    // address. The try keeps one failing removal from aborting the
                                    // whole reply.
                                    newDevices.remove(device.getAddress());
                                } catch (Exception e) {
                                    Log.e(this, e);
                                }
                            }
                            notifyObservers(new DeviceUpdateEvent(RedisDeviceSync.EventType.DEVICE_ADDED, address));
                        }
                    }
                }
            }

            // Order matters: group indices are rebuilt before DEVICES_LOADED, so observers never
            // see stale Syladex order. devicesLoaded is set before notifyAvailableChanged, so
            // listeners that query isDevicesLoaded see true.
            if (full) {
                Log.d(this, "<ENCODED>2OESQdCqsPXQy72liubP6bEwYLiTMd9lUqN2gwdAgcNe1o8d/WQN+KE3GJwbxzGkG8HUs4w3a8eDsT5dO4Om5g==</ENCODED>", devices.size(), "<ENCODED>S4WLLYQA9KffK7VpUHsF5ldDfdpSVTRlnOvSkVDtG9U=</ENCODED>", newDevices.size());

                // Besides the ordering comment above, repairEmptySchedule and
                // disablePushForDevices run here because both need the complete device map.
                rebuildSyladexGroups();

                repairEmptySchedule();

                disablePushForDevices();

                devicesLoaded = true;

                notifyAvailableChanged();

                notifyObservers(EventType.DEVICES_LOADED);
                notifyObservers(EventType.SCHEDULER_LOADED);
            }

            // Widgets are refreshed for a full load or when any device was added; pure updates of
            // known devices skip this.
            if (deviceFound || full) {
                CustomAppWidgetProvider.notifyItemAdded();
                ScenesWidgetProvider.registerItemStateChanged();
            }

        } else if (script.startsWith("EVAL/local ret={} local i=1 local keys=redis.call('keys','room:")) {
            // Replaces the room map, then notifies only if the rooms order has already arrived.
            rooms = DeviceFactory.getRoomsFromLUAResponses(toScriptResults(responses));
            notifyRoomsIfLoaded();
        } else if (script.equals("EVAL/local ret={} local i=1 local keys=redis.call('keys','schedule') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end return ret/0")
                && !responses.isEmpty()) {
            schedulers = SchedulerFactory.parseSchedules(responses.get(0).name);
            notifyObservers(EventType.SCHEDULER_LOADED);
        } else if (script.startsWith("EVAL/local ret={} local i=1 local keys=redis.call('keys','scene:")) {
            // The scene list is replaced with a new object, so any list obtained earlier from
            // getScenes stops reflecting changes.
            scenes = SceneFactory.buildScenes(responses);
            notifyObservers(EventType.SCENES_LOADED);

            ScenesWidgetProvider.registerItemStateChanged();
        } else if (script.startsWith("EVAL/local ret={} local i=1 local keys=redis.call('keys','app:")) {
            // The app map is replaced as a whole; observers are told with the same
            // SCHEDULER_LOADED event that schedule loads use.
            redisApps = RedisAppFactory.buildApps(responses);
            notifyObservers(EventType.SCHEDULER_LOADED);
        }
    }

    /**
     * Runs only while system notifications are off and no shutdown is pending, and sets pending
     * first. Cameras matched by DeviceUtils and typed as Camera only get their state refreshed;
     * DeviceGigaset devices with a rule notification have it switched off by their controller; any
     * other device with push enabled has it switched off and its push token removed. One warning
     * dialog follows.
     */
    private void disablePushForDevices() {
        if (!checkNotificationsEnabled() && !pushPending) {
            pushPending = true;
            for (Device device : devices.values()) {
                if (DeviceUtils.isQbeeCameraDevice(device)) {
                    if (device instanceof Camera) {
                        Log.d(this, "<ENCODED>oko4hdo2PPLv4SvRt/hKSIReD+MtwG0F5lxAjJxqtIeE3GdnNVza5H+WgNpRsyeDSpsRfkffZJFcdklaLkckhytGqcSKWP+3Yxx4bLSPyig=</ENCODED>");
                        app.getQBeeController().updateCameraState(((Camera) device).getCameraId());
                    }
                } else if (device instanceof DeviceGigaset) {
                    if (RuleNotificationManager.isNotificationEnabled(device)) {
                        app.getGigasetController().applyRuleNotification(device, false);
                    }
                } else if (device.isPushNotificationEnabled()) {
                    device.setPushNotificationEnabled(false);
                    device.removePushToken();
                }
            }
            DialogUtils.showActivityWarningDialog(R.string.dialog_warning_enable_notifications_appsettings);
        }
    }

    /**
     * Reading this also has a side effect: once notifications are on again, the pending flag is
     * cleared, so a later disablePushForDevices call can run again.
     */
    public boolean checkNotificationsEnabled() {
        boolean enabled = AppHolder.areNotificationsEnabled();
        if (pushPending && enabled) {
            pushPending = false;
        }
        return enabled;
    }

    /**
     * The device factory reads script results, which carry a LUA response's parts under other
     * names: its sort key is the result's name, its values the arguments and its name the id.
     */
    private static List<ScriptResult> toScriptResults(List<LUAResponse> responses) {
        List<ScriptResult> results = new ArrayList<>();
        for (LUAResponse response : responses) {
            ScriptResult result = new ScriptResult();
            result.name = response.sortKey;
            result.args = response.values;
            result.id = response.name;
            results.add(result);
        }
        return results;
    }

    /**
     * Example: a new bulb at address A12 removes the known device whose address is A12. If the new
     * device is a HUE_BULB, every known HUE_BULB also goes, whatever its address; the IKEA flag
     * works the same for IKEA_BULB.
     */
    private void removeDevicesByAddressAndVendor(String address, boolean verifyType, boolean verifyIkea) {
        Iterator<Map.Entry<String, Device>> iterator = devices.entrySet().iterator();
        while (iterator.hasNext()) {
            Device device = iterator.next().getValue();
            if (address.equals(device.getAddress())) {
                iterator.remove();
                continue;
            }
            if (verifyType && DeviceType.HUE_BULB.equals(device.getDeviceType())) {
                iterator.remove();
            } else if (verifyIkea && DeviceType.IKEA_BULB.equals(device.getDeviceType())) {
                iterator.remove();
            }
        }
    }

    /**
     * The workaround flag is cleared before counting, so the check runs once per time the flag is
     * set. With zero counted devices it writes a default scheduler tagged with the sender name
     * "tryEmptyScheduleWorkaround"; the command result for that sender, handled in onEvent, then
     * writes an empty schedule list.
     */
    private void repairEmptySchedule() {
        Log.d(this, "<ENCODED>clpUakc8jxf1cLdprWrkow69kP8GXp1pE2ssK46YNZd4hEFJoBxpgIzLQDpoo5yycWmS9ObV/wqRzO7NVYo+Rg==</ENCODED>");

        AppDataManager dataManager = AppDataManager.getAppDataManager();

        if (dataManager.isTryEmptyScheduleWorkaround()) {
            dataManager.setTryEmptyScheduleWorkaround(false);

            // countActionDevices passes true to countDevicesFiltered, which counts every device
            // visible in Home, so the schedule is only written when no visible device exists at
            // all.
            int count = countActionDevices();

            Log.d(this, "<ENCODED>V8L6u/2rTlo7ogEG7axkJtPBBf5q7EI+7DixknlNMhz5nY8/p0fKdWMwlQSHlf45rc03zPYiJpXDYfVTk/lPIw==</ENCODED>", count);

            if (count == 0) {
                Log.d(this, "<ENCODED>Eli+o65/A4zG72sV6x34kIQh36YuJ5vn8oHS+gZnZyaZhHtaFlcRsOFEOjESA/ln5VkPf9BQJ1KlQSHNEmovCA==</ENCODED>");

                sendSchedulers("tryEmptyScheduleWorkaround", Arrays.asList(RulesUtils.createDefaultScheduler()));
            }
        }
    }

    private void notifyRoomsIfLoaded() {
        if (rooms != null && roomsOrder != null) {
            notifyObservers(EventType.ROOMS_LOADED);
        }
    }

    /**
     * Sends the add request with the device's id, domain, address and a JSON body built with the
     * password. Camera devices matched by DeviceUtils also ask the connection to add its gateway.
     * A JSON error is only logged, and nothing is sent without a connection.
     */
    public void saveNewDevice(NewDevice newDevice, String simplePassword) {
        try {
            MobileRedisConnection connection = MobileRedisConnection.getInstance();
            if (connection != null) {
                connection.addDevice(newDevice.getId(), newDevice.getDomain(), newDevice.getAddress(), JSONFactory.newDeviceRequest(newDevice, simplePassword).toString());
                if (DeviceUtils.isQbeeCamera(newDevice)) {
                    connection.addLogitechGateway();
                }
            }
        } catch (JSONException e) {
            Log.d(this, e);
        }
    }

    /**
     * Sends the given mode as a JSON auto-mode request for the new device's id through
     * sendSecurityCode; JSON errors are logged and dropped.
     */
    public void updateNewDevice(NewDevice newDevice, String mode) {
        try {
            MobileRedisConnection connection = MobileRedisConnection.getInstance();
            if (connection != null) {
                connection.sendSecurityCode(newDevice.getId(), JSONFactory.setAutoModeRequest(mode).toString());
            }
        } catch (JSONException e) {
            Log.d(this, e);
        }
    }

    /**
     * Puts the camera into the mirror directly, without any Redis write. When notifications are
     * off its camera state is refreshed right away, as disablePushForDevices does for loaded
     * cameras.
     */
    public void addCamera(Camera device) {
        String address = device.getId();

        devices.put(address, device);

        Log.d(this, "<ENCODED>sBdIunrY9WM5jtE+ayHssKh/1bVR+j7/5/xF708wPPaXvRyOHkv6Uk6aHD7zofsQ</ENCODED>", device.getCameraId());

        if (!checkNotificationsEnabled()) {
            app.getQBeeController().updateCameraState(device.getCameraId());
        }

        notifyObservers(new DeviceUpdateEvent(RedisDeviceSync.EventType.DEVICE_ADDED, address));
    }

    /**
     * First removes rules, scheduler commands and scene commands that target this id, then sends
     * deleteDevice with a JSON id request; camera devices matched by DeviceUtils also trigger
     * addLogitechGateway. removeVendorDevices uses it for every device of a vendor.
     */
    public void saveDevice(Device device) {
        String address = device.getId();

        DeviceUtils.removeRulesTargeting(address);
        DeviceUtils.removeSchedulerCommands(address);
        DeviceUtils.removeSceneCommands(address);
        try {
            MobileRedisConnection connection = MobileRedisConnection.getInstance();
            if (connection != null) {

                connection.deleteDevice(device.getId(), JSONFactory.deviceIdRequest(device).toString());

                if (DeviceUtils.isQbeeCamera(device)) {
                    connection.addLogitechGateway();
                }
            }
        } catch (JSONException e) {
            Log.d(this, e);
        }
    }

    /**
     * Scans the values and compares getId instead of using get, returning the first match in key
     * order, or null when none matches.
     */
    public Device findDeviceById(String deviceId) {
        Iterator<Device> iterator = devices.values().iterator();
        Device result = null;
        while (iterator.hasNext()) {
            Device device = iterator.next();
            if (device.getId().equals(deviceId)) {
                result = device;
                break;
            }
        }
        return result;
    }

    public Device findNewDeviceById(String deviceId) {
        Iterator<NewDevice> iterator = newDevices.values().iterator();
        Device result = null;
        while (iterator.hasNext()) {
            Device device = iterator.next();
            if (device.getId().equals(deviceId)) {
                result = device;
                break;
            }
        }
        return result;
    }

    /**
     * Searches known devices first, then pending new devices, so a known device wins when both
     * carry the same id.
     */
    public Device findAnyDeviceById(String deviceId) {
        Device result = findDeviceById(deviceId);
        if (result == null) {
            result = findNewDeviceById(deviceId);
        }
        return result;
    }

    /**
     * The null check only guards the field itself; an empty result means no device has this type.
     */
    public ArrayList<Device> getDevicesByType(DeviceType toFind) {
        ArrayList<Device> sameTypeDevices = new ArrayList<>();
        if (devices != null) {
            for (Device device : devices.values()) {
                if (device.getDeviceType().equals(toFind)) {
                    sameTypeDevices.add(device);
                }
            }
        }
        return sameTypeDevices;
    }

    /**
     * Returns a 1-based position as a string. With groupOrder [B, A] and unindexedGroupIds [C]: B
     * gives "1", A "2", C 2+0+1 = "3". An id in neither list gives size-1+1, so "2" here, and ""
     * only when groupOrder is empty.
     */
    public String getGroupIndex(String id) {
        int index = groupOrder.indexOf(id);
        if (index == -1) {
            index = groupOrder.size() + unindexedGroupIds.indexOf(id);
        }

        // The conditional mixes a String and an int, so the boxed result goes through
        // String.valueOf(Object).
        return String.valueOf(++index == 0 ? "" : index);
    }

    /**
     * Returns null and sends nothing for an empty or null name; otherwise the id comes from
     * DeviceRoomUtils and the name is written under it.
     */
    public String createRoom(String name) {
        String id = null;
        if (!TextUtils.isEmpty(name)) {
            id = DeviceRoomUtils.nextFreeRoomId();
            sendFormatted("SET/room:%s:name/%s", id, name);
        }
        return id;
    }

    /**
     * Devices in the room are moved to no room first, each sending a DEL for its room key, before
     * the room's name key is deleted.
     */
    public void deleteRoom(String id) {
        devices.values().forEach(device -> {
            if (id.equals(device.getRoom())) {
                device.setRoom(null);
                saveDeviceRoom(device);
            }
        });

        sendCommand(String.format("DEL/room:%s:name", id));
    }

    /**
     * Returns null and writes nothing for an empty name, otherwise the same id after sending the
     * SET.
     */
    public String renameRoom(String id, String name) {
        String result = null;
        if (!TextUtils.isEmpty(name)) {
            sendFormatted("SET/room:%s:name/%s", id, name);
            result = id;
        }
        return result;
    }

    /**
     * The ordering string is written as given; its format is whatever DeviceFactory.getRoomsOrder
     * parses when the key is read back.
     */
    public void setRoomsOrder(String ordering) {
        sendCommand(String.format("SET/rooms:order/%s", ordering));
    }

    public void saveDeviceRoomAndIndex(Device device) {
        saveDeviceIndex(device);
        saveDeviceRoom(device);
    }

    /**
     * Sends one command each for name, icon, color and room; the lock is written for every device
     * except those matched by isButton2.
     */
    public void saveDeviceMeta(Device device) {
        saveDeviceName(device);
        saveDeviceIcon(device);
        saveDeviceColor(device);
        saveDeviceRoom(device);
        if (!DeviceUtils.isButton2(device)) {
            saveDeviceLock(device);
        }
    }

    /**
     * Writes name, icon, commands and parser version as separate commands, then marks the scenes
     * widget as changed.
     */
    public void saveScene(Scene scene) {
        saveSceneName(scene);
        saveSceneIcon(scene);
        saveSceneCommands(scene);
        saveSceneParserVersion(scene);

        ScenesWidgetProvider.registerItemStateChanged();
    }

    /**
     * Updates the local map before writing, so the app is visible locally even if the writes are
     * dropped for lack of a connection.
     */
    public void saveRedisApp(RedisApp app) {
        redisApps.put(app.getId(), app);
        saveAppDescription(app);
        saveAppAttributes(app);
    }


    /**
     * An empty or null id list removes the app entirely. Otherwise only devices whose class the
     * app supports are touched: a device assigned to the app but missing from the list is cleared,
     * and one listed but not yet assigned gets the app id. Example: app X, list [d2]; d1 with X is
     * cleared, d2 without X is assigned.
     */
    public void updateRedisAppDevices(RedisApp app, List<String> deviceIds) {
        if (deviceIds == null || deviceIds.isEmpty()) {
            removeRedisApp(app);
            return;
        }
        Set<String> deviceClasses = app.getDeviceClasses();
        String appId = app.getId();

        for (Device device : devices.values()) {
            if (!deviceClasses.contains(device.getDeviceClass())) {
                continue;
            }
            boolean currentApp = appId.equals(device.getRedisAppId());
            boolean newApp = deviceIds.contains(device.getId());
            if (!newApp && currentApp) {
                clearRedisApp(device);
            } else if (newApp && !currentApp) {
                device.setRedisAppId(appId);
                saveDeviceApp(device);
            }
        }
    }

    /**
     * Collects devices whose app id equals the default app id, the same set countRedisAppDevices
     * counts.
     */
    public List<String> getDevicesWithoutApp() {
        List<String> ids = new ArrayList<>();
        for (Device device : devices.values()) {
            if (RedisApp.defaultId.equals(device.getRedisAppId())) {
                ids.add(device.getId());
            }
        }
        return ids;
    }

    /**
     * Removes the app from the local map only; devices assigned to it are cleared one by one, each
     * sending its own write.
     */
    public void removeRedisApp(RedisApp app) {
        String appId = app.getId();
        redisApps.remove(appId);
        for (Device device : devices.values()) {
            if (appId.equals(device.getRedisAppId())) {
                clearRedisApp(device);
            }
        }
    }

    /**
     * An empty app id is written as "SET/device:<id>:app/" with nothing after the last slash.
     */
    private void clearRedisApp(Device device) {
        device.setRedisAppId("");
        saveDeviceApp(device);
    }

    /**
     * Returns null when the id is unknown or DeviceUtils does not treat the device as a common
     * camera.
     */
    public CommonCamera getCommonCamera(String id) {
        Device device = devices.get(id);
        return DeviceUtils.isCommonCamera(device) ? (CommonCamera) device : null;
    }

    public List<String> getCameraIds() {
        List<String> ids = new ArrayList<>();
        for (Device device : devices.values()) {
            if (device instanceof DeviceCamera) {
                ids.add(device.getId());
            }
        }
        return ids;
    }

    /**
     * Runs once per connection, triggered by the connected event. Every request is asynchronous;
     * replies arrive in scriptExecuted or gotValue in any order, which is why rooms wait for both
     * halves in notifyRoomsIfLoaded.
     */
    private void initialize() {
        if (!initialized) {
            initialized = true;

            Log.d(this, "<ENCODED>UoYhpE75sQfx1AOr8bZStcoAzkYzNwqYW1nhQ1Xg8vBFVb97FPUvfMXp3YSpbOXj</ENCODED>");

            requestDriverVersion();

            requestRooms();
            requestRoomsOrder();
            requestDevices();
            requestScenes();
            requestSchedules();
            requestVendorKeys();
            requestApps();
            requestHaengineState();
            requestRestoreState();
            requestPushNotificationDevices();
        }
    }

    private void requestRooms() {
        // With "*" the script gathers every room:<id>:name key as "key=value" strings; its prefix
        // is what scriptExecuted matches.
        String script = String.format("EVAL/local ret={} local i=1 local keys=redis.call('keys','room:%s:name') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end return ret/0", "*");
        sendCommand(script);
    }

    private void requestRoomsOrder() {
        requestKey("rooms:order");
    }

    private String buildDevicesScript() {
        // The Lua collects each matching key as "key=value", using i=i-(-1) to advance the index.
        // %1$s fills the first four patterns; the rest are fixed wildcards. scriptExecuted
        // compares replies with this exact text to detect a full load.
        return String.format("EVAL/local ret={} local i=1 local keys=redis.call('keys','device:%1$s:meta:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:%1$s:state:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:%1$s:driver:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:%1$s:app') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:driver:events:attrvalues') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:ifttt') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','newdevice:*:*:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:app') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end return ret/0", "*");
    }

    private String buildDeviceScript(String deviceId) {
        // Identical to the full script except that the first four patterns use the given id.
        return String.format("EVAL/local ret={} local i=1 local keys=redis.call('keys','device:%1$s:meta:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:%1$s:state:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:%1$s:driver:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:%1$s:app') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:driver:events:attrvalues') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:ifttt') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','newdevice:*:*:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:app') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end return ret/0", deviceId);
    }

    private String buildScenesScript() {
        // Collects name, icon, commands and required parser version for the scenes matched by the
        // id pattern, here all of them.
        return String.format("EVAL/local ret={} local i=1 local keys=redis.call('keys','scene:%1$s:name') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','scene:%1$s:icon') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','scene:%1$s:commands') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','scene:%1$s:requiredParserVersion') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end return ret/0", "*");
    }

    private void requestDevices() {
        sendCommand(buildDevicesScript());
    }

    private void requestDevice(String deviceId) {
        String script = buildDeviceScript(deviceId);
        sendCommand(script);
    }

    private void requestScenes() {
        sendCommand(buildScenesScript());
    }

    private void requestSchedules() {
        // This text must stay identical to the one compared in scriptExecuted, or schedule replies
        // are ignored.
        sendCommand("EVAL/local ret={} local i=1 local keys=redis.call('keys','schedule') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end return ret/0");
    }

    public void requestApps() {
        sendCommand("EVAL/local ret={} local i=1 local keys=redis.call('keys','app:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end return ret/0");
    }

    /**
     * A position at or past the end appends instead of replacing; a negative position reaches
     * List.set and throws. The whole list is then written back.
     */
    public void setScheduler(Scheduler scheduler, int position) {
        if (position < schedulers.size()) {
            schedulers.set(position, scheduler);
        } else {
            schedulers.add(scheduler);
        }
        saveSchedulers();
    }

    public void saveSchedulers() {
        sendSchedulers(null, schedulers);
    }

    /**
     * Builds the JSON before looking up the connection and sends nothing without one. The key goes
     * to setSchedule; the same string is what onEvent compares with the command sender.
     */
    private void sendSchedulers(String key, List<Scheduler> schedulers) {
        JSONArray array = toJsonArray(schedulers);

        MobileRedisConnection connection = MobileRedisConnection.getInstance();
        if (connection != null) {
            connection.setSchedule(key, array);
        }
    }

    /**
     * For a scheduler whose commands include a delay command, the inverted command list is passed
     * on; otherwise null is passed. The cast through List<?> only changes the generic type seen by
     * the compiler.
     */
    public JSONArray toJsonArray(List<Scheduler> schedulers) {
        JSONArray array = new JSONArray();
        for (Scheduler scheduler : schedulers) {
            List<Command> commands = null;
            if (CommandUtils.findDelayCommand((List<Command>) (List<?>) scheduler.getCommands()) != null) {
                commands = CommandUtils.invertCommands((List<Command>) (List<?>) scheduler.getCommands());
            }
            array.put(scheduler.toJSONWithCommands(commands));
        }
        return array;
    }

    /**
     * Uses the scheduler's equals; when no entry matches, nothing is written.
     */
    public void removeScheduler(Scheduler scheduler) {
        if (schedulers.contains(scheduler)) {
            schedulers.remove(scheduler);
            saveSchedulers();
        }
    }

    public void addScheduler(Scheduler scheduler) {
        schedulers.add(scheduler);
        saveSchedulers();
    }

    /**
     * Drops every local scene with the same id, then deletes it in Redis; the widget deletion
     * notice is sent only when a connection exists.
     */
    public void removeScene(Scene scene) {
        Iterator<Scene> iterator = scenes.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getId().equals(scene.getId())) {
                iterator.remove();
            }
        }
        MobileRedisConnection connection = MobileRedisConnection.getInstance();
        if (connection != null) {
            connection.deleteScene(scene.getId());
            ScenesWidgetProvider.registerItemDeleted();
        }
    }

    public void addScene(Scene scene) {
        scenes.add(scene);
        saveScene(scene);
    }

    /**
     * Passes the key to the connection's activateScene; nothing happens without a connection.
     */
    public void deleteKey(String key) {
        MobileRedisConnection connection = MobileRedisConnection.getInstance();
        if (connection != null) {
            connection.activateScene(key);
        }
    }

    private void saveDeviceName(Device device) {
        sendFormatted("SET/device:%s:meta:name/%s", device.getId(), device.getName());
    }

    private void saveDeviceIcon(Device device) {
        sendFormatted("SET/device:%s:meta:icon/%s", device.getId(), device.getIcon());
    }

    private void saveDeviceColor(Device device) {
        sendFormatted("SET/device:%s:meta:color/%s", device.getId(), device.getColor());
    }

    private void saveDeviceApp(Device device) {
        sendFormatted("SET/device:%s:app/%s", device.getId(), device.getRedisAppId());
    }

    /**
     * The DEL pattern has one placeholder; String.format ignores the extra room argument, so an
     * empty room deletes the key instead of writing an empty value.
     */
    private void saveDeviceRoom(Device device) {
        String script;
        if (!TextUtils.isEmpty(device.getRoom())) {
            script = "SET/device:%s:meta:room/%s";
        } else {
            script = "DEL/device:%s:meta:room";
        }
        sendFormatted(script, device.getId(), device.getRoom());
    }

    /**
     * The index is stringified, so the stored value is its decimal text.
     */
    private void saveDeviceIndex(Device device) {
        sendFormatted("SET/device:%s:meta:indexInRoom/%s", device.getId(), String.valueOf(device.getIndexInRoom()));
    }

    /**
     * RedisUtils.toOnOff maps the lock flag to the on/off text used by the store.
     */
    private void saveDeviceLock(Device device) {
        sendFormatted("SET/device:%s:meta:lock/%s", device.getId(), RedisUtils.toOnOff(device.isLocked()));
    }


    private void saveSceneName(Scene scene) {
        sendFormatted("SET/scene:%s:name/%s", scene.getId(), scene.getName());
    }

    private void saveSceneIcon(Scene scene) {
        sendFormatted("SET/scene:%s:icon/%s", scene.getId(), scene.getIcon());
    }

    /**
     * Goes through setHashValue with a path that starts with "/SET/", unlike the plain commands
     * built for name and icon.
     */
    private void saveSceneParserVersion(Scene scene) {
        MobileRedisConnection connection = MobileRedisConnection.getInstance();
        if (connection != null) {
            connection.setHashValue(null, String.format("/SET/scene:%s:requiredParserVersion", scene.getId()), scene.getRequiredParserVersion());
        }
    }

    /**
     * A null state counts as known (false); any non-null value other than "ENABLED" or "DISABLED",
     * such as "STARTING", counts as unknown.
     */
    public boolean isHaengineStateUnknown() {
        return haengineState == null ? false : !haengineState.equals("ENABLED") && !haengineState.equals("DISABLED");
    }

    /**
     * tryRestore and dropRestore both write the restore trigger key, with "try" and "drop"
     * respectively.
     */
    public void tryRestore() {
        sendCommand(String.format("SET/restore:trigger/%s", "try"));
    }

    public void dropRestore() {
        sendCommand(String.format("SET/restore:trigger/%s", "drop"));
    }

    private void saveSceneCommands(Scene scene) {
        MobileRedisConnection connection = MobileRedisConnection.getInstance();
        if (connection != null) {
            connection.setHashValue(null, String.format("/SET/scene:%s:commands", scene.getId()), scene.getCommandsJson());
        }
    }

    /**
     * One SET per supported device class, each holding the same name-and-icon JSON;
     * saveAppAttributes follows the same pattern with the active-state JSON.
     */
    private void saveAppDescription(RedisApp app) {
        JSONObject json = app.toNameIconJson();
        for (String deviceClass : app.getDeviceClasses()) {
            sendCommand(String.format("SET/app:%s:%s:desc/%s", deviceClass, app.getId(), json.toString()));
        }
    }

    private void saveAppAttributes(RedisApp app) {
        JSONObject json = app.toActiveJson();
        for (String deviceClass : app.getDeviceClasses()) {
            sendCommand(String.format("SET/app:%s:%s:attributes/%s", deviceClass, app.getId(), json.toString()));
        }
    }

    /**
     * String.format turns a null argument into the text "null", so a device without a name writes
     * "null" as its name.
     */
    private void sendFormatted(String pattern, String arg1, String arg2) {
        sendCommand(String.format(pattern, arg1, arg2));
    }

    /**
     * Every write path ends here or in a direct connection call; without a connection the command
     * is dropped silently, and no result event follows.
     */
    private void sendCommand(String command) {
        MobileRedisConnection connection = MobileRedisConnection.getInstance();
        if (connection != null) {
            connection.requestValue(command);
        }
    }

    @Override
    public void scriptError(Exception rex, String script) {
        Log.d(this, "<ENCODED>nth/Y35NMoaf8CHwtWBDz+1WtFAr5pXdI4/21l+vLo8=</ENCODED>", script, rex);
    }

    /**
     * Dispatches single-key replies by key. "rooms:order" is checked before the "device" prefix;
     * any key starting with "device" goes to handleDeviceValue. Gateway keys go to the handler for
     * their prefix, "gtc:" keys set vendor flags, and state keys update fields and fire
     * AVAILABLE_CHANGE.
     */
    @Override
    public void gotValue(String realValue, String key) {
        if (!isAvailable()) return;

        if (key.equals("rooms:order")) {
            roomsOrder = DeviceFactory.getRoomsOrder(realValue);
            notifyRoomsIfLoaded();

            CustomAppWidgetProvider.notifyItemStateChanged();
            ScenesWidgetProvider.registerItemStateChanged();
        } else if (key.startsWith("device")) {
            handleDeviceValue(realValue, key);
        } else if (key.startsWith("gateway:qbee:")) {
            handleQBeeValue(realValue, key);
        } else if (key.startsWith("gateway:logitech:")) {
            handleLogitechValue(realValue, key);
        } else if (key.startsWith("gateway:dordatix:oauth2:")) {
            handleDordatixValue(realValue, key);
        } else if (key.startsWith("gateway:gigaset:oauth2:")) {
            handleGigasetValue(realValue, key);
        } else if (key.startsWith("gtc:")) {
            handleVendorEnabled(realValue, key);
        } else if (key.startsWith("drv:version")) {
            handleDriverVersion(realValue);
        } else if (key.equals("haengine:state")) {
            haengineState = realValue;
            notifyObservers(BasicController.EventType.AVAILABLE_CHANGE);
        } else if (key.equals("restore:state")) {
            restoreState = realValue;
            notifyObservers(BasicController.EventType.AVAILABLE_CHANGE);
        } else if ("pushnotifications:devices".equals(key)) {
            RuleNotificationManager.restoreGlossary(realValue);
        }

        Log.v(this, "<ENCODED>8xtdUUvFazV1QvX6a52ukc80GhL4a44RIcZI+d8NJLU=</ENCODED>", key, realValue);
    }

    /**
     * A failed read of a credential key resets the matching controller; keys are matched with
     * contains. If the connection is gone while the app is in the background and the network is
     * up, the network type is forced to DISCONNECTED.
     */
    @Override
    public void gotValueError(Exception rex, String key) {
        Log.d(this, "<ENCODED>6OO8RUm0mvRsZnA3iW5hoe/MO6nU9SfV0i4mHx7ArLI=</ENCODED>", key, rex);
        if (key.contains("gateway:qbee:username") || key.contains("gateway:qbee:password")) {
            app.getQBeeController().clearCredentials();
        } else if (key.contains("gateway:logitech:circle_clientid") || key.contains("gateway:logitech:circle_secret")) {
            app.getLogitechController().resetSubjects();
        } else if (key.contains("gateway:logitech:access_token") || key.contains("gateway:logitech:refresh_token")) {
            app.getLogitechController().clearTokens();
        } else if (key.contains("gateway:dordatix:oauth2:tokens")) {
            app.getDordatixChartsPresenter().clearSession();
        } else if (key.contains("gateway:gigaset:oauth2:tokens")) {
            app.getGigasetController().logout();
        }

        CommClientController commonController = IBAppHolder.getApp().getCommClientController();
        if (!MobileRedisConnection.hasInstance() && app.isMovedToBackground() && commonController.isNetworkConnected()) {
            Log.d(this, "<ENCODED>7Fjq5fPwhuRBTR5HAXxlw2DfsA8VpYubE/VQgx4spPKMHVpE4QW/qLyZIO2uhPNX</ENCODED>");

            commonController.setNetworkType(NetworkChangeReceiver.NetworkType.DISCONNECTED);
        }
    }

    /**
     * The id is the second colon-separated part: "device:ab12:meta:room" gives "ab12". Unknown ids
     * are ignored. A normalized key of "meta:room" reports a room change; "state:master" reports
     * nothing; anything else reports a state update, and on/off, playback values, the name key or
     * the online key also refresh the widgets.
     */
    private void handleDeviceValue(String value, String fullKey) {
        String deviceId = fullKey.split(":")[1];
        Device device = devices.get(deviceId);
        if (device != null) {
            String key = RedisMessage.normalizePath(fullKey);
            device.handleSetMessage(key, value);

            if ("meta:room".equals(key)) {
                notifyObservers(EventType.DEVICE_ROOM_CHANGED);

            } else if (!"state:master".equals(key)) {
                notifyObservers(EventType.DEVICE_TOGGLE_STATE_UPDATE);

                if ("on".equals(value) || "off".equals(value) || "PLAYING".equals(value) || "PAUSED_PLAYBACK".equals(value)
                        || "STOPPED".equals(value) || "meta:name".equals(key) || "state:online".equals(key)) {
                    CustomAppWidgetProvider.notifyItemStateChanged();
                    ScenesWidgetProvider.registerItemStateChanged();
                }
            }
        }
    }

    /**
     * Only the exact username and password keys are handled; any other key with this prefix is
     * ignored.
     */
    private void handleQBeeValue(String value, String fullKey) {
        QBeeController qBeeController = app.getQBeeController();
        if (fullKey.equals("gateway:qbee:username")) {
            Log.v(this, "<ENCODED>sGW94+ejMXEZZmZe6IGLmmAbEhe6GjXUw6irqcfeYz6buQYLWUPBiNgBQwcm5Yus</ENCODED>", fullKey, value);
            qBeeController.setUsername(value);
        } else if (fullKey.equals("gateway:qbee:password")) {
            Log.v(this, "<ENCODED>MuZwOt7KAvvBZVeJIdYeKP+WLKYJABOBgNDmo7ojLtUVaX/J0L0mmNnWCiNi5hXe</ENCODED>", fullKey);
            qBeeController.setPassword(value);
        }
    }

    /**
     * Each exact key feeds one setter on the controller; both token keys also clear its
     * requesting-tokens flag. login_in_progress pauses the controller only for the value "1". The
     * apikey key is matched with contains, unlike the others.
     */
    private void handleLogitechValue(String value, String fullKey) {
        LogitechController logitechController = app.getLogitechController();
        if (fullKey.equals("gateway:logitech:access_token")) {
            Log.v(this, "<ENCODED>bY//NyXH4CmRXwKW7o847F7e4Xp6J8mms84KQeUNF7JPK/LPOjamW5M3nqn7niKv</ENCODED>", fullKey, value);
            logitechController.setAccessToken(value);
            logitechController.setRequestingTokens(false);
        } else if (fullKey.equals("gateway:logitech:refresh_token")) {
            Log.v(this, "<ENCODED>Nua+iJE203qKUeW2c/7OFuCJi+liGy7XC37vEwfr5m8l2FISq1RACqESK1c+zsoQ</ENCODED>", fullKey, value);
            logitechController.pushAccessToken(value);
            logitechController.setRequestingTokens(false);
        } else if (fullKey.equals("gateway:logitech:login_in_progress")) {
            Log.v(this, "<ENCODED>HdZrbOQp2A/71PUGOKUQ1FgiwfVjuYeeH4zECIPiIdoVNYkrjjhutvAFxZ16Mxpl</ENCODED>", fullKey, value);
            logitechController.setPaused("1".equals(value));
        } else if (fullKey.equals("gateway:logitech:circle_clientid")) {
            Log.v(this, "<ENCODED>RWFOJaQSnmmg2Wi489lU0gftP5FCY2MSF3KiioXjKG5U3p3XeGM+RxjfeE3uPBsM</ENCODED>", fullKey, value);
            logitechController.pushClientId(value);
        } else if (fullKey.equals("gateway:logitech:circle_secret")) {
            Log.v(this, "<ENCODED>LSpwOqvmv2i94d7LeetBYZ7rkMDKoizyQheWRv3yr5ccvXo+7CnjsbmuBf96T6Av</ENCODED>", fullKey);
            logitechController.pushDeviceId(value);
        } else if (fullKey.contains("gateway:logitech:circle_apikey")) {
            app.getLogitechController().setRefreshToken(value);
        }
    }

    /**
     * The authorize URL goes to setDeviceId; the tokens value is parsed and then ends the loading
     * state.
     */
    private void handleDordatixValue(String value, String fullKey) {
        DordatixChartsPresenter dordatixController = app.getDordatixChartsPresenter();
        if (fullKey.equals("gateway:dordatix:oauth2:authorize_url")) {
            Log.v(this, "<ENCODED>xCg4X+MMF89rrfDviv2vbgawx8fBNJMOFLGIm06TT4KTM733Kwymary4/DLl/bbKM8GoDhDz7FVNB1Gy7xECRA==</ENCODED>", fullKey, value);
            dordatixController.setDeviceId(value);
        } else if (fullKey.equals("gateway:dordatix:oauth2:tokens")) {
            Log.v(this, "<ENCODED>mQVmlM2flo4QcgXFOG5F6vpmf4dC/ia52VFH/3+6k2vlLRThHQSSvTF++6zkzyaJC+lH3/6Q7iwqUSH6DqjX6w==</ENCODED>", fullKey, value);
            dordatixController.parseTokens(value);
            dordatixController.setLoading(false);
        }
    }

    /**
     * The authorize URL goes to setDeviceName; tokens are updated and the controller set inactive.
     * The request-new-login-URL key is only logged.
     */
    private void handleGigasetValue(String value, String fullKey) {
        GigasetController gigasetController = app.getGigasetController();
        if (fullKey.equals("gateway:gigaset:oauth2:authorize_url")) {
            Log.v(this, "<ENCODED>D4D44iKpPBX3LtdS9+f3CdVbPqDM+nflKWehUM4w8YTxFMFq46ydZFTfJrxI7EWV4bfFjgei65oPhWvbIbp5/w==</ENCODED>", fullKey, value);
            gigasetController.setDeviceName(value);
        } else if (fullKey.equals("gateway:gigaset:oauth2:tokens")) {
            Log.v(this, "<ENCODED>5xWhHdq3LMcDYoBf6GKjk6523IVNhL7KBqpSzZyStFWX9cw1Ou3BTvHb8mNiiyDeVEEXCswgQ3FE/dJk+t7rGg==</ENCODED>", fullKey, value);
            gigasetController.updateTokens(value);
            gigasetController.setActive(false);
        } else if (fullKey.equals("gateway:gigaset:oauth2:requestnewloginurl")) {
            Log.v(this, "<ENCODED>r6S+JsNjkeEjKEG7EYIMiqfkHYtd/+eMHFdunQQ9MBKOt6O/zlvW+o3EoXbzq+kl+afmpeNWjnp222EsRljsaw==</ENCODED>", fullKey, value);
        }
    }

    /**
     * Keys that Vendor does not recognise are ignored. Boolean.valueOf gives true only for "true"
     * in any letter case, so "1" or "on" disable the vendor.
     */
    private void handleVendorEnabled(String value, String fullKey) {
        Vendor vendor = Vendor.getByRedisKey(fullKey);
        if (vendor != null) {
            vendorEnabled.put(vendor, Boolean.valueOf(value));
        }
    }

    /**
     * A non-numeric value is logged and leaves both the field and the persisted version as they
     * were; a valid one is emitted and persisted.
     */
    private void handleDriverVersion(String realValue) {
        try {
            firmwareVersion = Integer.parseInt(realValue);
            versionSubject.onNext(firmwareVersion);

            AppDataManager appDataManager = AppDataManager.getAppDataManager();
            appDataManager.setHaeScriptVersion(firmwareVersion);
        } catch (Exception e) {
            Log.w(this, "<ENCODED>XjFZpWxz/2ryRFyqjw7Q9xOVEGQBECAbS7AzFGaPY4ZeTXFzY9MhErbSh/fkZlZ9JDzvbHFTwJaotr+jL6toAg==</ENCODED>", realValue);
        }
    }

    /**
     * Before a reply arrives this uses the version persisted on an earlier run, so checks work
     * offline with possibly stale data.
     */
    private int getVersion() {
        Log.d(this, "<ENCODED>EuRu1uU0uUsXyk2pibFP5mUCeO7rCZFkgAClzMDPMbLGIxm50t5XCTeXPgvTBJpl</ENCODED>");

        return firmwareVersion == null ? AppDataManager.getAppDataManager().getHaeScriptVersion() : firmwareVersion;
    }

    /**
     * The thresholds mix >= and >: isVersionAbove56 needs 57 or more, while the others include
     * their own number; version 90 passes AtLeast89 and AtLeast90 but not AtLeast96.
     */
    public boolean isVersionAtLeast90() {
        return getVersion() >= 90;
    }

    public boolean isVersionAbove56() {
        return getVersion() > 56;
    }

    public boolean isVersionAtLeast96() {
        return getVersion() >= 96;
    }

    public boolean isVersionAtLeast156() {
        return getVersion() >= 156;
    }

    public boolean isVersionAtLeast124() {
        return getVersion() >= 124;
    }

    public boolean isVersionAtLeast89() {
        return getVersion() >= 89;
    }

    public boolean isVersionAtLeast146() {
        return getVersion() >= 146;
    }

    public boolean isVersionAtLeast165() {
        return getVersion() >= 165;
    }

    public boolean isVersionAtLeast160() {
        return getVersion() >= 160;
    }

    public boolean isVersionAtLeast163() {
        return getVersion() >= 163;
    }

    // The version is still read (and logged), but NAS support is always reported as off
    public boolean isNasSupported() {
        getVersion();
        return false;
    }

    /**
     * Reads the two keys again rather than writing them; if a read fails, gotValueError clears the
     * controller's credentials.
     */
    public void clearQBeeCredentials() {
        requestKey("gateway:qbee:username");
        requestKey("gateway:qbee:password");
    }

    /**
     * Writes both keys, then asks the connection to add its gateway.
     */
    public void saveQBeeCredentials(String username, String password) {
        sendCommand(String.format("SET/%s/%s", "gateway:qbee:username", username));
        sendCommand(String.format("SET/%s/%s", "gateway:qbee:password", password));

        MobileRedisConnection connection = MobileRedisConnection.getInstance();
        if (connection != null) {
            connection.addLogitechGateway();
        }
    }

    /**
     * Re-reads the five keys; failures reach gotValueError, which resets or clears the controller
     * depending on which key failed.
     */
    public void clearLogitechCredentials() {
        requestKey("gateway:logitech:circle_apikey");
        requestKey("gateway:logitech:access_token");
        requestKey("gateway:logitech:refresh_token");
        requestKey("gateway:logitech:circle_clientid");
        requestKey("gateway:logitech:circle_secret");
    }

    public void clearDordatixCredentials() {
        requestKey("gateway:dordatix:oauth2:authorize_url");
        requestKey("gateway:dordatix:oauth2:tokens");
    }

    public void clearGigasetCredentials() {
        requestKey("gateway:gigaset:oauth2:authorize_url");
        requestKey("gateway:gigaset:oauth2:tokens");
    }

    public void requestPushNotificationDevices() {
        Log.d(this, "<ENCODED>QrRwBO4q5u1kBeS/kN9MNC0qv+nqYTh3P6i8iKmL/qbnzBCdW4NP2ltGCXAGGMA9</ENCODED>");
        requestKey("pushnotifications:devices");
    }

    /**
     * The first argument is written under access_token and the second under refresh_token, before
     * flushConnection runs.
     */
    public void saveLogitechTokens(String refresh, String access) {
        sendCommand(String.format("SET/%s/%s", "gateway:logitech:access_token", refresh));
        sendCommand(String.format("SET/%s/%s", "gateway:logitech:refresh_token", access));

        flushConnection();
    }

    /**
     * Calls the connection's requestGigasetLogin when a connection exists.
     */
    public void flushConnection() {
        MobileRedisConnection connection = MobileRedisConnection.getInstance();
        if (connection != null) {
            connection.requestGigasetLogin();
        }
    }
    /**
     * Calls addQbeeGateway when connected; otherwise only logs.
     */
    public void startRedisSession() {
        MobileRedisConnection connection = MobileRedisConnection.getInstance();
        if (connection != null) {
            connection.addQbeeGateway();
        } else {
            Log.d(this, "<ENCODED>5rgkiSu75FEF9GczHaTerD6Ip9jfF3luv/4xTmbPAU6BPGr/4ck5OpgHzgxTNIJhLqeJV2gd3YN5Z5l9vQFpRA==</ENCODED>");
        }
    }

    /**
     * Sends the "discover" command through sendDordatixCommand.
     */
    public void startDiscovery() {
        MobileRedisConnection connection = MobileRedisConnection.getInstance();
        if (connection != null) {
            connection.sendDordatixCommand("discover");
        }
    }

    /**
     * Passes the message to authorizeDordatix when connected.
     */
    public void publishMessage(String message) {
        MobileRedisConnection connection = MobileRedisConnection.getInstance();
        if (connection != null) {
            connection.authorizeDordatix(message);
        }
    }
    /**
     * Passes the channel to authorizeGigaset when connected.
     */
    public void unsubscribeChannel(String channel) {
        MobileRedisConnection connection = MobileRedisConnection.getInstance();
        if (connection != null) {
            connection.authorizeGigaset(channel);
        }
    }

    /**
     * Reads nine vendor flag keys; each reply goes through handleVendorEnabled, which drops keys
     * Vendor does not map.
     */
    public void requestVendorKeys() {
        requestKey("gtc:mystrom");
        requestKey("gtc:philipshue");
        requestKey("gtc:syladex");
        requestKey("gtc:qbee");
        requestKey("gtc:logitech");
        requestKey("gtc:ikea");
        requestKey("gtc:dordatix");
        requestKey("gtc:gigaset");
        requestKey("gtc:dorvovex");
    }

    public void requestHaengineState() {
        requestKey("haengine:state");
    }

    public void requestRestoreState() {
        requestKey("restore:state");
    }

    /**
     * Null-safe: a vendor never read or set reports false.
     */
    public boolean isVendorEnabled(Vendor vendor) {
        Boolean enabled = vendorEnabled.get(vendor);
        return enabled != null && enabled;
    }

    /**
     * Updates the local flag first, then writes it under the vendor's string form as the key.
     */
    public void setVendorEnabled(Vendor vendor, boolean enabled) {
        vendorEnabled.put(vendor, enabled);
        sendCommand(String.format("SET/%s/%s", vendor, String.valueOf(enabled)));
    }

    /**
     * Event 12 carries a RedisConnectedMessage, 14 a RedisSetMessage, 13 a RedisDeleteMessage, 11
     * a RedisSubscribeMessage, and 1 a command result, all read from the bundle.
     */
    @Override
    public void onEvent(int eventName, Bundle arg) {
        Log.d(this, "<ENCODED>xp+VnzvXT8mbinFLdvnKTjOo57DTZcSFV+SWkD347fI=</ENCODED>", "<ENCODED>Aw8RUMv638gL9PjwpiC2im1ad48af5VhuOKNHpmObfM=</ENCODED>", eventName);
        if (!isAvailable()) return;

        if (eventName == 12) {
            RedisConnectedMessage message = (RedisConnectedMessage) arg.getSerializable("EXTRA_BUNDLED_MESSAGE");
            Log.v(this, "<ENCODED>yuenQy+SHENHam0xwTR/vxSKsXx07AvoYVUXuQ1sEAFSiWhjz/SXYgCYcHwHnFY8</ENCODED>", message);

            // Only the connected event can start loading; everything else waits until initialize
            // has run.
            initialize();

        } else if (initialized) {
            if (eventName == 14) {
                RedisSetMessage message = (RedisSetMessage) arg.getSerializable("EXTRA_BUNDLED_MESSAGE");
                String type = message.getType();
                String id = message.getId();

                Log.v(this, "<ENCODED>7T4N1ChL9sU8Bk46XXfUA8OnjZFBvxx+yku+Ttpkuq8LN3tVOLFTlF0kf6ArflLr</ENCODED>", message, type, id);

                // The rooms order key is handled before the switch so it is re-read as a single
                // key.
                if ("rooms:order".equals(message.toKey())) {
                    requestRoomsOrder();
                    return;
                }

                switch (type) {
                    case "newdevice":
                        // A set on a pending device fetches that device with the single-device
                        // script.
                        requestDevice(id);
                        break;
                    case "device":
                        // Sets on unknown devices are ignored here; the subscribe branch fetches
                        // them instead.
                        if (devices.containsKey(id)) {
                            requestKey(message.toKey());
                        }
                        break;
                    case "room":
                        requestRooms();
                        break;
                    case "scene":
                        requestScenes();
                        break;
                    case "schedule":
                        requestSchedules();
                        break;
                    case "restore":
                        requestRestoreState();
                        break;
                    case "haengine":
                        requestHaengineState();
                        break;
                    case "gtc":
                    case "gateway":
                        requestKey(message.toKey());
                        break;
                    case "pushnotifications:devices":
                        requestPushNotificationDevices();
                        break;
                    case "app":
                        requestApps();
                        break;
                }
            } else if (eventName == 13) {
                RedisDeleteMessage message = (RedisDeleteMessage) arg.getSerializable("EXTRA_BUNDLED_MESSAGE");
                String type = message.getType();
                String id = message.getId();

                Log.v(this, "<ENCODED>IveJeCw1dDdsUgnXHc+WFd62/PCrk3aj2LU1AOTHC9Q5ihqhG/XwwEupLDxbnk/t</ENCODED>", message, type, id);

                // Deletes patch the mirror directly instead of re-reading. A deleted device name
                // counts as removal of the whole device.
                switch (type) {
                    case "device":
                        Device dv = devices.get(id);
                        String key = message.getPath();
                        if ("meta:room".equals(key)) {
                            if (dv != null) {
                                dv.setRoom(null);
                                dv.notifyObservers();

                                notifyObservers(EventType.DEVICE_ROOM_CHANGED);
                            }
                        } else if ("meta:name".equals(key)) {
                            Log.d(this, "<ENCODED>0ts8GABvH4jpLkW4Ey3RmpXyR/bovHlajdCeaS5eWT0=</ENCODED>", "<ENCODED>XqyHu8tkGnRX9FWJsJzkjBpIV/7R06G2P0DiwKt7sbKzcB37otsLNvnXHsQ6UYiM</ENCODED>", id);

                            Device device = devices.get(id);
                            Vendor vendor = device != null ? Vendor.getByDeviceVendor(device.getVendor()) : null;

                            // After removal, the vendor's controllers are unregistered if that
                            // vendor has no visible devices left.
                            devices.remove(id);
                            resetVendorController(vendor);

                            notifyObservers(new DeviceUpdateEvent(RedisDeviceSync.EventType.DEVICE_DELETED, id));

                            CustomAppWidgetProvider.notifyItemDeleted();
                        } else if ("state:group".equals(key)) {
                            // The three group keys only affect bulbs; the field is cleared and a
                            // BULBS_GROUP_UPDATE event names the device.
                            if (dv instanceof DeviceBulb) {
                                ((DeviceBulb) dv).setStateGroup(null);

                                notifyObservers(new DeviceUpdateEvent(RedisDeviceSync.EventType.BULBS_GROUP_UPDATE, id));
                            }
                        } else if ("meta:group".equals(key)) {
                            if (dv instanceof DeviceBulb) {
                                ((DeviceBulb) dv).setGroup(null);

                                notifyObservers(new DeviceUpdateEvent(RedisDeviceSync.EventType.BULBS_GROUP_UPDATE, id));
                            }
                        } else if ("meta:group_name".equals(key)) {
                            if (dv instanceof DeviceBulb) {
                                ((DeviceBulb) dv).setGroupName(null);

                                notifyObservers(new DeviceUpdateEvent(RedisDeviceSync.EventType.BULBS_GROUP_UPDATE, id));
                            }
                        }
                        break;
                    case "newdevice":
                        newDevices.remove(message.getId());
                        notifyObservers(EventType.NEW_DEVICE_DELETED);
                        break;
                    case "room":
                        requestRooms();
                        break;
                    case "scene":
                        // If no scene matches, findById's result finds no entry and the list stays
                        // unchanged.
                        scenes.remove(SceneFactory.findById(scenes, message.getId()));
                        break;
                    case "gtc":
                        // A deleted flag key is treated as the vendor being disabled.
                        handleVendorEnabled("false", message.toKey());
                        break;
                }
            } else if (eventName == 11) {
                RedisSubscribeMessage message = (RedisSubscribeMessage) arg.getSerializable("EXTRA_BUNDLED_MESSAGE");
                String type = message.getType();
                String id = message.getId();
                String redisKey = message.toKey();
                String redisValue = message.getEvent();

                Log.v(this, "<ENCODED>nUCq7wuvkUqZGd7oRxl2Yv6H0C3ge8gVO9+4ojuO7uz6UlfmHVjpR6++Nx2CJwK9</ENCODED>", redisKey, redisValue, id);

                switch (type) {
                    case "newdevice":
                        // The "feedback" id is not a device: the message itself is passed to
                        // observers. Other unknown pending ids are fetched.
                        if ("feedback".equals(id)) {
                            notifyObservers(message);
                        } else if (!newDevices.containsKey(id)) {
                            requestDevice(id);
                        }
                        break;
                    case "device":
                        // Unknown devices are fetched whole; known ones are patched from the
                        // event's key and value.
                        if (!devices.containsKey(id)) {
                            requestDevice(id);
                        } else {
                            handleDeviceValue(redisValue, redisKey);
                        }
                        break;
                    case "gtc":
                        handleVendorEnabled(redisValue, redisKey);
                        // falls through: the key is then also checked against the gateway prefixes
                    case "gateway":
                        if (redisKey.startsWith("gateway:qbee:")) {
                            handleQBeeValue(redisValue, redisKey);
                        } else if (redisKey.startsWith("gateway:logitech:")) {
                            handleLogitechValue(redisValue, redisKey);
                        } else if (redisKey.startsWith("gateway:dordatix:oauth2:")) {
                            handleDordatixValue(redisValue, redisKey);
                        } else if (redisKey.startsWith("gateway:gigaset:oauth2:")) {
                            handleGigasetValue(redisValue, redisKey);
                        }
                        break;
                }
            } else if (eventName == 1) {
                // The result is JSON keyed by the command name. A PUBLISH reaching nobody, or a
                // SET whose first array element is false, counts as an error. A parse failure is
                // logged and treated as success.
                String commandLine = arg.getString("EXTRA_COMMAND_RESULT");
                String sender = arg.getString("EXTRA_COMMAND_SENDER");

                boolean isError = false;
                try {
                    JSONObject jsonObject = new JSONObject(commandLine);
                    if (jsonObject.has("PUBLISH")) {
                        isError = jsonObject.optInt("PUBLISH") == 0; // PUBLISH returns number of listeners that got message
                    } else if (jsonObject.has("SET")) {
                        isError = !jsonObject.optJSONArray("SET").getBoolean(0);
                    }
                } catch (JSONException e) {
                    Log.e(this, "<ENCODED>N3Wq/DNXNxll5GLWy4O9GRT1+5vJh4SSGPvWGTyjn/TLLoBpCq6W4D43XAoOjr5u</ENCODED>", commandLine);
                    Log.w(this, e);
                }

                if (isError) {
                    Log.e(this, "<ENCODED>lWsEKovLqnZgTbrSgGk6qn6WGbyJlzWg1fdKBZTRv/Jf1DKvaBgnMuFin9hDi34N</ENCODED>", commandLine);

                    DialogUtils.showDefaultErrorDialog();
                } else {
                    // A success whose sender is a known device id reports a state update. The
                    // schedule workaround sender writes an empty schedule list, replacing the
                    // default scheduler that repairEmptySchedule sent.
                    if (sender != null && devices.containsKey(sender)) {
                        notifyObservers(EventType.DEVICE_TOGGLE_STATE_UPDATE);
                    } else if ("tryEmptyScheduleWorkaround".equals(sender)) {
                        Log.d(this, "<ENCODED>PZ+w0HW2KZ5JfQD9gwbEr/0rHAz7ubnBUNdz8H1PU90Lciegs/rTGkhOEeZHQuH72CNBb2FZjnewdZvoYKqU/A==</ENCODED>");

                        sendSchedulers(null, new ArrayList<>());
                    }
                }
            }
        }
    }

    /**
     * Class names match exactly, vendor names ignore case; findDevicesByClassAndVendor applies the
     * same rules to known devices.
     */
    public ArrayList<NewDevice> findNewDevicesByClassAndVendor(String deviceClass, String vendor) {
        ArrayList<NewDevice> sameDevices = new ArrayList<>();
        if (newDevices != null) {
            for (NewDevice device : newDevices.values()) {
                if (device.getClassName().equals(deviceClass) &&
                        device.getVendor().equalsIgnoreCase(vendor))
                    sameDevices.add(device);
            }
        }
        return sameDevices;
    }

    public ArrayList<Device> findDevicesByClassAndVendor(String deviceClass, String vendor) {
        ArrayList<Device> sameDevices = new ArrayList<>();
        if (devices != null) {
            for (Device device : devices.values()) {
                if (device.getDeviceClass().equals(deviceClass) &&
                        device.getVendor().equalsIgnoreCase(vendor))
                    sameDevices.add(device);
            }
        }
        return sameDevices;
    }

    /**
     * Returns the first device in key order whose address matches, or null.
     */
    public Device findDeviceByAddress(String address) {
        if (devices != null) {
            Log.d(this, "<ENCODED>I5DtHiA8n9imSEvZD5+yBg5o2ONabqhhqFHfcr17NKRt0Ru1Gl1vJJ60K6AeEDNa</ENCODED>", address);

            for (Device device : devices.values()) {
                Log.d(this, "<ENCODED>E68kOINgirBWkqHvY81FlpdYO9ZhARwKjGImRrkFYb4=</ENCODED>", device.getId(), device.getAddress());
                if (address.equals(device.getAddress())) {
                    Log.d(this, "<ENCODED>NC+4LXYt7cgQz61Oa2a1cFW+XReDnsEJMtJw+/Y8mXds/TGzcF4sgs9k+tXxeldH</ENCODED>");
                    return device;
                }
            }
        }
        return null;
    }

    public int countActionDevices() {
        return countDevicesFiltered(true);
    }

    /**
     * With true, every device visible in Home counts; the ActionDevice check only filters when
     * false is passed. Example: three visible devices, one an ActionDevice: true gives 3, false
     * gives 1.
     */
    public int countDevicesFiltered(boolean supportActions) {
        int count = 0;

        for (Device device : devices.values()) {
            if (DeviceUtils.isVisibleInHome(device)) {
                if (supportActions || device instanceof ActionDevice) {
                    count++;
                }
            }
        }

        return count;
    }

    public int countVisibleSyladex() {
        int count = 0;

        for (Device device : devices.values()) {
            if (DeviceType.SYLADEX.equals(device.getDeviceType())) {
                // Assumes every device of type SYLADEX is a DeviceSyladex. Stereo-pair members marked
                // invisible are not counted.
                if (!((DeviceSyladex) device).isInvisibleInStereoPair()) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * Counts the same devices getDevicesWithoutApp returns.
     */
    public int countRedisAppDevices() {
        int count = 0;

        for (Device device : devices.values()) {
            if (RedisApp.defaultId.equals(device.getRedisAppId())) {
                count++;
            }
        }

        return count;
    }

    private static boolean isBulb(Device device) {
        return device instanceof DeviceBulb;
    }

    /**
     * Similar means a different id, no group or the same group, and the same type, vendor and
     * capabilities; the cast assumes the device is a DeviceBulb.
     */
    private static boolean isSimilarBulb(String currentId, String group, DeviceType hue, String vendor, String type, Device second) {
        DeviceBulb bulb2 = (DeviceBulb) second;
        String group2 = bulb2.getGroup();

        return !currentId.equals(bulb2.getId())
                && (StringUtils.isEmpty(group2) || group2.equals(group))
                && hue.equals(bulb2.getDeviceType())
                && vendor.equals(bulb2.getVendor())
                && type.equals(bulb2.getCapabilities());
    }

    /**
     * The Single is lazy: the map is read when it is subscribed, not when this is called. Example:
     * bulb b1 in group g, and b2 of the same type, vendor and capabilities with no group, count 1.
     */
    public Single<Long> countSimilarBulbs(DeviceBulb bulb) {
        String currentId = bulb.getId();
        String group = bulb.getGroup();
        DeviceType hue = bulb.getDeviceType();
        String vendor = bulb.getVendor();
        String type = bulb.getCapabilities();

        return Observable.fromIterable(devices.values())
                .filter(HAEngineController::isBulb)
                .filter(device -> isSimilarBulb(currentId, group, hue, vendor, type, device))
                .count();
    }

    /**
     * The reply comes back through gotValue, or gotValueError on failure.
     */
    public void requestKey(String key) {
        MobileRedisConnection connection = MobileRedisConnection.getInstance();
        if (connection != null) {
            connection.getValueDefault(key);
        }
    }

    @Override
    public synchronized void addObserver(Observer observer) {
        super.addObserver(observer);
    }

    public void requestDriverVersion() {
        requestKey("drv:version");
    }

    /**
     * Returns null past the end; a negative position throws.
     */
    public Scene getSceneAt(int position) {
        return position < scenes.size() ? scenes.get(position) : null;
    }

    public Scene findSceneById(String id) {
        Scene result = null;
        if (CollectionUtils.isEmpty(scenes)) {
            return null;
        }
        for (Scene scene : scenes) {
            if (scene.getId().equals(id)) {
                result = scene;
                break;
            }
        }
        return result;
    }

    public Scheduler getSchedulerAt(int position) {
        return position < schedulers.size() ? schedulers.get(position) : null;
    }

    /**
     * Before rooms load this returns a new empty map each call, so changes made to it are lost.
     */
    public Map<String, Room> getRooms() {
        return rooms == null ? new HashMap<>() : rooms;
    }

    public List<String> getRoomsOrder() {
        return roomsOrder == null ? new ArrayList<>() : roomsOrder;
    }

    public RedisApp getDefaultRedisApp() {
        return redisApps == null ? null : redisApps.get(RedisApp.defaultId);
    }

    /**
     * Clears the lists first, then splits Syladex devices: non-masters or devices without a group
     * are ungrouped; masters go to groupOrder sorted by stored index, or to unindexedGroupIds
     * sorted by id. Example: masters A (index 5), B (2) and C (none) get B 0, A 1, C 2.
     */
    public void rebuildSyladexGroups() {
        groupOrder.clear();
        unindexedGroupIds.clear();
        ungroupedSyladexIds.clear();

        Map<String, Integer> indexMap = new LinkedHashMap<>();
        for (Device device : devices.values()) {
            if (DeviceUtils.isSyladex(device)) {
                if (((DeviceSyladex) device).getGroup() == null || !device.isMaster()) {
                    ungroupedSyladexIds.add(device.getId());
                } else {
                    String id = device.getId();
                    if (device.getGroupIndex() == null) {
                        unindexedGroupIds.add(id);
                    } else {
                        indexMap.put(id, device.getGroupIndex());
                    }
                }
            }
        }

        Map<String, Integer> sortedIdIndexMap = MapUtils.sortByValue(indexMap);
        groupOrder = new ArrayList<>(sortedIdIndexMap.keySet());

        Collections.sort(unindexedGroupIds);

        int index = 0;
        for (String id : groupOrder) {
            DeviceSyladex syladex = (DeviceSyladex) findAnyDeviceById(id);

            // Indexed masters are rewritten only when renumbering changed their value; unindexed
            // ones are always written, continuing the count.
            if (syladex.getGroupIndex() != index) {
                syladex.setGroupIndex(index);
                sendFormatted("SET/device:%s:meta:group_index/%s", id, "" + index);
            }

            index++;
        }

        for (String id : unindexedGroupIds) {
            DeviceSyladex syladex = (DeviceSyladex) findAnyDeviceById(id);
            syladex.setGroupIndex(index);
            sendFormatted("SET/device:%s:meta:group_index/%s", id, "" + index);
            index++;
        }

        for (String id : ungroupedSyladexIds) {
            DeviceSyladex syladex = (DeviceSyladex) findAnyDeviceById(id);

            // Members of a group with slaves take their master's index; if the master is unknown
            // nothing is written. Others are cleared and written as an empty value.
            if (syladex.getGroup() != null && !syladex.getGroup().getSlaveIds().isEmpty()) {
                DeviceSyladex master = (DeviceSyladex) findAnyDeviceById(syladex.getGroup().getMasterId());
                if (master != null) {
                    Integer groupIndex = master.getGroupIndex();
                    syladex.setGroupIndex(groupIndex);
                    sendFormatted("SET/device:%s:meta:group_index/%s", syladex.getId(), groupIndex != null ? String.valueOf(groupIndex) : "");
                }
            } else {
                syladex.setGroupIndex(null);
                sendFormatted("SET/device:%s:meta:group_index/%s", syladex.getId(), "");
            }
        }
    }

    public ArrayList<Device> getChildDevices(String parentAddress) {
        return getChildDevicesOfType(parentAddress, null);
    }

    /**
     * A null type returns all sensor children. Matches on parent address and model name ignore
     * case; the parent itself is excluded when its own address equals the parent address.
     */
    public ArrayList<Device> getChildDevicesOfType(String parentAddress, DeviceGigasetSensor.SensorType type) {
        ArrayList<Device> gigasetDevices = new ArrayList<>();
        if (devices != null && parentAddress != null) {
            for (Device device : devices.values()) {
                if (device.getParentAddress() != null
                        && device.getAddress() != null
                        && DeviceUtils.isGigasetSensor(device)
                        && (type == null || type.name().equalsIgnoreCase(device.getModel()))
                        && device.getParentAddress().equalsIgnoreCase(parentAddress)
                        && !device.getAddress().equalsIgnoreCase(parentAddress)) {

                    gigasetDevices.add(device);
                }
            }
        }
        return gigasetDevices;
    }

    /**
     * LATEST keeps only the newest version when the consumer lags.
     */
    public Flowable<Integer> observeVersion() {
        return versionSubject.toFlowable(BackpressureStrategy.LATEST);
    }

    /**
     * Vendor names compare without case; with onlyVisible false, hidden devices are included too.
     */
    public List<Device> getVendorDevices(@NonNull Vendor vendor, boolean onlyVisible) {
        List<Device> vendorDevices = new ArrayList<>();
        for (Device device : devices.values()) {
            if ((!onlyVisible || DeviceUtils.isVisibleInHome(device))
                    && vendor.getDeviceVendorName().equalsIgnoreCase(device.getVendor())) {
                vendorDevices.add(device);
            }
        }
        return vendorDevices;
    }

    /**
     * Both lists are static. Authorized controllers are also appended to vendorControllers, so
     * resetVendorController covers them too. The Dordatix authorization runs through the
     * application's DordatixChartsPresenter, which the device sync registers.
     */
    public void registerControllers() {
        authorizedControllers.addAll(Arrays.asList(
                app.getQBeeController(),
                app.getLogitechController(),
                app.getGigasetController()));

        vendorControllers.addAll(authorizedControllers);
    }

    /**
     * All conditions must hold: no login pending, vendor known and registered, authorization
     * failed and at least one visible device. Pending is set before the dialog, so repeated calls
     * do not stack dialogs; confirming starts the login, declining unregisters the controller.
     */
    public void promptAuthorization(@NonNull VendorWithAuthorizationController controller) {
        Vendor vendor = controller.getVendor();
        if (!controller.isLoginPending()
                && vendor != null
                && authorizedControllers.contains(controller)
                && controller.isVendorAuthorizationFailed()
                && !getVendorDevices(vendor, true).isEmpty()) {

            controller.setLoginPending(true);
            DialogUtils.showVendorWarningDialog(vendor,
                    v -> onAuthorizeConfirmed(controller, v),
                    v -> onAuthorizeDeclined(controller, v));
        }
    }

    private void onAuthorizeConfirmed(VendorWithAuthorizationController controller, View v) {
        Log.d(this, "<ENCODED>rRPo/UU7QU1ZVc/1hxJjqtQT+YSovPFukBPUVzH1daZl+yzxP7oWAYO7ggMKwZ9u</ENCODED>");
        controller.startLogin();
    }

    private void onAuthorizeDeclined(VendorWithAuthorizationController controller, View v) {
        Log.d(this, "<ENCODED>AbeC4b4Zg4z5vkI0d5MtrNQftzaubVVGmh7mIqVqcpEFYg7p3feJHgEOAk/NITcm</ENCODED>");
        controller.unregister();
    }

    /**
     * Only the first controller whose vendor name matches is checked. If its authorization failed,
     * a login starts and false is returned; vendors with no authorized controller return true.
     */
    public boolean checkDeviceAuthorization(@NonNull Device device) {
        String vendor = device.getVendor();
        for (VendorWithAuthorizationController controller : authorizedControllers) {
            if (vendor.equalsIgnoreCase(controller.getVendor().getDeviceVendorName())) {
                if (controller.isVendorAuthorizationFailed()) {
                    controller.startLogin();
                    return false;
                } else {
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Uses saveDevice for every device of the vendor, hidden ones included.
     */
    private void removeVendorDevices(@NonNull Vendor vendor) {
        for (Device device : getVendorDevices(vendor, false)) {
            saveDevice(device);
        }
    }

    /**
     * Without a connection nothing happens. Otherwise each key is sent as a raw command, the
     * vendor's devices are removed, and a controller that is a BasicController is run through
     * runConnect.
     */
    public void disconnectVendor(VendorController controller, String... disconnectKeys) {
        MobileRedisConnection connection = MobileRedisConnection.getInstance();
        if (connection != null) {
            for (String key : disconnectKeys) {
                connection.requestValue(key);
            }
            removeVendorDevices(controller.getVendor());

            if (controller instanceof BasicController) {
                ((BasicController) controller).runConnect(null);
            }
        }
    }

    /**
     * A null vendor, or a vendor with visible devices left, changes nothing; otherwise every
     * controller for that vendor is unregistered.
     */
    public void resetVendorController(Vendor vendor) {
        if (vendor != null && getVendorDevices(vendor, true).isEmpty()) {
            for (VendorController controller : vendorControllers) {
                if (controller.getVendor().equals(vendor)) {
                    controller.unregister();
                }
            }
        }
    }
}
