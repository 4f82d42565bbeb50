/*
 * Mirrors a Redis store of devices, discovered new devices, rooms, room order, scenes, schedules,
 * automation apps, vendor flags and gateway credentials in memory, and writes user edits back as
 * path-style Redis commands. startConnection creates the RedisClient singleton and registers this
 * object as its callback. The first subscribe confirmation reaching onEvent sends one Lua EVAL
 * from buildFullStateScript; scriptExecuted splits its reply with groupByPrefix and hands each
 * group to an apply method. Later set, delete and operation events refresh single keys or devices,
 * with answers returning through gotValue or scriptExecuted. Observers hear each change as a
 * DeviceUpdateEvent, EventType or ControllerEvent, and connect empties the caches so the cycle can
 * restart.
 */
package app.sync.redis;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.DeviceUpdateEvent;
import com.dorvovex.internetbox.model.retrofit.Camera;
import com.dorvovex.internetbox.receivers.NetworkChangeReceiver;
import com.dorvovex.internetbox.widget.CustomAppWidgetProvider;
import com.dorvovex.internetbox.widget.scenes.ScenesWidgetProvider;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.ActionDevice;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceFactory;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDordatix;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceVoiceAssistant;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Room;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import app.api.InternetBoxConfig;
import app.connect.CommClientController;
import app.connect.ConnectionController;
import app.connect.ConnectionListener;
import app.connect.DeviceConnection;
import app.connect.IkeaConnectionController;
import app.connect.MyStromConnectionController;
import app.connect.PhilipsConnectionController;
import app.camera.control.LogitechAuth;
import app.camera.control.QBeeCameraController;
import app.vendor.GigasetAuth;
import app.nas.session.StorageCacheManager;
import app.dordatix.DordatixChartsPresenter;
import syladex.topology.SyladexDevice;
import app.data.AppDataManager;
import app.home.icons.RoomUtils;
import app.json.request.JsonRequests;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import com.dorvovex.internetbox.utils.DialogUtils;
import app.ui.AutomationRules;
import app.ui.RuleNotificationManager;
import app.ui.RulesUtils;
import app.device.util.DeviceUtils;
import events.EventBus;
import events.EventListener;
import app.automation.model.AutomationApp;
import app.automation.model.AutomationParser;
import app.automation.scene.Scene;
import app.automation.scene.SceneFactory;
import app.automation.scheduler.Scheduler;
import app.automation.scheduler.SchedulerFactory;
import app.redis.client.RedisBaseClient;
import app.redis.client.RedisClient;
import app.redis.client.listener.RedisCallback;
import app.redis.client.message.DeleteMessage;
import app.redis.client.message.OperationMessage;
import app.redis.client.message.RedisMessage;
import app.redis.client.message.SetMessage;
import app.redis.client.message.SubscribeMessage;
import app.redis.script.ScriptResult;
import app.util.StreamUtils;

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

import lombok.NonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the callback for the RedisClient singleton and as an EventBus listener, which it
 * subscribes itself to in the constructor. Observers added through addObserver receive
 * DeviceUpdateEvent, EventType and ControllerEvent objects from the many notifyObservers calls
 * below.
 */
public class RedisDeviceSync extends ConnectionController implements RedisCallback,
		EventListener {

	/**
	 * Static and therefore shared by every instance; registerControllers appends to it, and
	 * tryStartController and canStartController search it by vendor.
	 */
	public static final List<ConnectionListener> activeControllers = new ArrayList<>();

	/**
	 * Starts with four handlers and grows when registerControllers appends the active controllers;
	 * getControllerForDevice returns the first entry whose vendor name matches case-insensitively,
	 * so list order decides ties.
	 */
	public static final List<DeviceConnection> vendorHandlers = new ArrayList<>(Arrays.asList(
			new IkeaConnectionController(),
			new MyStromConnectionController(),
			new PhilipsConnectionController(),
			new SyladexDevice()
	));

	/**
	 * Added devices keyed by id; the skip-list map keeps them sorted by id and its iterators
	 * tolerate changes made while another thread walks the values, as the many loops over
	 * devices.values() do.
	 */
	public Map<String, Device> devices = new ConcurrentSkipListMap<>();
	/**
	 * Discovered but not yet added devices keyed by id; applyDevices moves entries out of here
	 * when a real device with a matching address appears.
	 */
	public Map<String, NewDevice> newDevices = new TreeMap<>();
	/**
	 * Stays null until the first rooms result arrives and is reset to null by connect; getRooms
	 * hides the null behind an empty map, and notifyRoomsIfLoaded waits for both this and
	 * roomsOrder.
	 */
	public Map<String, Room> rooms;
	/**
	 * Parsed from the rooms:order key; null means not loaded yet, which getRoomsOrderList turns
	 * into an empty list.
	 */
	public List<String> roomsOrder;
	public List<Scheduler> schedules = new ArrayList<>();
	public List<Scene> scenes = new ArrayList<>();
	/**
	 * Per-vendor enable flags read from gtc: keys; isVendorEnabled treats a missing vendor as
	 * disabled, so only ARCADYAN, seeded in the constructor, starts enabled.
	 */
	public Map<Vendor, Boolean> vendorEnabled = new HashMap<>();
	/**
	 * Raw value of restore:state, set both by the full load and by single-key reads in gotValue.
	 */
	public String restoreState;

	/**
	 * Raw value of haengine:state; hasCustomHaengineState distinguishes ENABLED and DISABLED from
	 * anything else.
	 */
	public String haengineState;
	/**
	 * Master ids that carried a group index, in index order; rebuilt by rebuildSyladexGroups and
	 * read by getSyladexOrderIndex.
	 */
	public List<String> syladexGroupOrder;
	/**
	 * Master ids without a group index, sorted by id and numbered after the indexed masters.
	 */
	public List<String> syladexUnindexed;
	/**
	 * Syladex devices that are not group masters; their index is copied from their master or
	 * cleared.
	 */
	public List<String> syladexStandalone;

	/**
	 * Set once by requestFullStateOnce and cleared by connect; while false, onEvent ignores every
	 * event except the subscribe confirmation.
	 */
	public boolean loadRequested;
	/**
	 * Never reset, not even by connect, so migrateDordatixDevices does its work at most once per
	 * instance.
	 */
	public boolean dordatixMigrated;

	/**
	 * True from the moment push notifications are switched off for all devices until
	 * syncNotificationFlag sees system notifications enabled again; prevents the disable pass and
	 * its dialog from repeating.
	 */
	public boolean pushDeactivating;
	/**
	 * Set only at the end of a full load in applyDevices and cleared by connect;
	 * reapplyNotificationSettings acts only while it is true.
	 */
	public boolean devicesLoaded;
	/**
	 * Null until drv:version is parsed; getFirmwareVersion then falls back to the version
	 * persisted by AppDataManager.
	 */
	public Integer firmwareVersion;

	/**
	 * Emits each successfully parsed firmware version; as a PublishSubject it gives late
	 * subscribers only versions parsed after they subscribe.
	 */
	public PublishSubject<Integer> versionSubject;

	/**
	 * Automation apps keyed by app id, replaced wholesale by loadRedisApps and edited by
	 * sendRedisApp and removeApp.
	 */
	public Map<String, AutomationApp> redisApps;

	/**
	 * Payload kinds for observers: some are sent bare, the others wrapped in a DeviceUpdateEvent
	 * together with the affected id.
	 */
	public enum EventType {
		NEW_DEVICE, NEW_DEVICE_DELETED, DEVICE_ADDED, DEVICE_DELETED, DEVICE_ROOM_CHANGED,
		ROOM_ADDED, ROOM_DELETED, ROOMS_LOADED, DEVICES_LOADED, SCHEDULER_LOADED,
		SCENES_LOADED, DEVICE_TOGGLE_STATE_UPDATE, REDIS_APPS_LOADED, BULBS_GROUP_UPDATE
	}

	/**
	 * Seeds ARCADYAN as enabled and creates the collections that connect later clears instead of
	 * nulling; subscribing to EventBus here is what routes events into onEvent.
	 */
	public RedisDeviceSync() {
		vendorEnabled.put(Vendor.ARCADYAN, true);

		redisApps = new HashMap<>();
		syladexGroupOrder = new ArrayList<>();
		syladexUnindexed = new ArrayList<>();
		syladexStandalone = new ArrayList<>();
		versionSubject = PublishSubject.create();

		EventBus.init();
		EventBus.subscribe(this);
	}

	/**
	 * Every firmware check below goes through getFirmwareVersion, which logs on each call and uses
	 * the persisted version before drv:version has been read; this one also needs dev mode.
	 */
	public boolean isDevModeFirmwareAtLeast206() {
		return getFirmwareVersion() >= 206 && app.isDevMode();
	}

	public boolean isFirmwareAtLeast146() {
		return getFirmwareVersion() >= 146;
	}

	public boolean isFirmwareAtLeast163() {
		return getFirmwareVersion() >= 163;
	}

	/**
	 * The only strict comparison in this group: version 56 gives false and 57 gives true, while
	 * the others accept their own number.
	 */
	public boolean isFirmwareAbove56() {
		return getFirmwareVersion() > 56;
	}

	public boolean isFirmwareAtLeast165() {
		return getFirmwareVersion() >= 165;
	}

	public boolean isFirmwareAtLeast96() {
		return getFirmwareVersion() >= 96;
	}

	public boolean isFirmwareAtLeast89() {
		return getFirmwareVersion() >= 89;
	}

	public boolean isFirmwareAtLeast90() {
		return getFirmwareVersion() >= 90;
	}

	public boolean isFirmwareAtLeast124() {
		return getFirmwareVersion() >= 124;
	}

	public boolean isFirmwareAtLeast160() {
		return getFirmwareVersion() >= 160;
	}

	public boolean isFirmwareAtLeast156() {
		return getFirmwareVersion() >= 156;
	}

	public boolean isFirmwareAtLeast205() {
		return getFirmwareVersion() >= 205;
	}

	/**
	 * Reports availability as soon as a RedisClient exists, even before it has delivered anything;
	 * the callbacks below return early while it is false.
	 */
	@Override
	public boolean isDeviceAvailable() {
		return RedisClient.isCreated();
	}

	public boolean isVoiceGroupSupported() {
		return DeviceInfo.isVoiceAssistantGroupSupported();
	}

	/**
	 * Ready means the app reports a connection to the box; startConnection checks this before
	 * creating a client.
	 */
	@Override
	public boolean isVendorReady() {
		return app.isConnectedToInternetBox();
	}

	/**
	 * Stops the running client and empties the device, new-device, scene, schedule, app and
	 * syladex caches, then nulls rooms and room order; does nothing if no client was created.
	 * vendorEnabled, haengineState, restoreState and syladexStandalone survive the reset.
	 */
	@Override
	public void connect() {
		if (!isDeviceAvailable()) {
			return;
		}

		RedisClient.getInstance().stop();
		devicesLoaded = false;
		devices.clear();
		newDevices.clear();
		syladexGroupOrder.clear();
		syladexUnindexed.clear();
		scenes.clear();
		schedules.clear();
		redisApps.clear();
		rooms = null;
		roomsOrder = null;

		// Clearing the flag makes the next subscribe confirmation in onEvent request a fresh full
		// load.
		loadRequested = false;
		notifyAvailableChange();
	}

	@Override
	public void startConnection() {
		// A client is created only once; with one already present only completeListener runs.
		if (isVendorReady() && !RedisClient.isCreated()) {
			StorageCacheManager storageCacheMgr = app.getDeviceController();
			// In dev mode with the resource flag set, the client talks to the NAS IP on port 7379
			// and only when the phone is on the paired Wi-Fi; otherwise a local client is created
			// on the storage cache manager's port, but only while its server runs.
			if (app.isDevMode() && AppHolder.getBoolean(R.bool.force_webdis_direct_connection)) {
				if (app.isPairedWifi()) {
					RedisClient.create(InternetBoxConfig.getNasIp(), String.valueOf(7379));
				}
			} else if (storageCacheMgr.isServerRunning()) {
				RedisClient.createLocal(String.valueOf(storageCacheMgr.getDevicePort()));
			}

			// getInstance can still be null here when neither branch created a client, in which
			// case no listener is attached and nothing starts.
			RedisBaseClient redisClient = RedisClient.getInstance();
			if (redisClient != null) {
				// The listener must be attached before start so that early replies already reach
				// scriptExecuted and gotValue.
				redisClient.setListener(this);
				redisClient.start();

				// The four vendor controllers refresh only after the client has started, since
				// their refresh reads gateway keys through it.
				app.getQBeeCameraController().refresh();
				app.getLogitechAuth().refresh();
				app.getDordatixChartsPresenter().refresh();
				app.getGigasetAuth().refresh();
			}
		}

		// Runs on every path, including when no client could be created.
		completeListener();
	}

	/**
	 * Gives every Dordatix module that lacks both parent address fields the address of the indoor
	 * station as parent. With an indoor station at address X and two orphan modules, four SET
	 * commands go out, two per module. If several indoor stations exist, the last one met in id
	 * order wins; with none, nothing is written. The local objects are not changed here: the new
	 * values come back through Redis set events.
	 */
	public final void migrateDordatixDevices() {
		if (!dordatixMigrated) {
			dordatixMigrated = true;

			String indoorMac = null;
			List<Device> devicesToFix = new ArrayList<>();
			// Walks devices in id order because the map is sorted by id.
			for (Device device : devices.values()) {
				if (device instanceof DeviceDordatix) {
					DeviceDordatix dordatix = (DeviceDordatix) device;

					if (dordatix.isIndoor()) {
						indoorMac = dordatix.getAddress();
					} else if (TextUtils.isEmpty(dordatix.getParentAddress())
							&& TextUtils.isEmpty(dordatix.getParentAddressApi())) {
						devicesToFix.add(dordatix);
					}
				}
			}

			// Modules without parent get the indoor station as parent
			if (indoorMac != null && !devicesToFix.isEmpty()) {
				for (Device device : devicesToFix) {
					Log.d(this, "checkAndMigrateDordatixDevicesIfNeeded dordatix module will be fixed",
							device.getId(), indoorMac);

					// Keys take the form device:<id>:meta:parentaddr and
					// device:<id>:meta:parentaddr_api, both set to the same station address.
					String rootKey = "device:" + device.getId() + ":";
					sendRedisScript(String.format("SET/%s/%s", rootKey + "meta:parentaddr", indoorMac));
					sendRedisScript(String.format("SET/%s/%s", rootKey + "meta:parentaddr_api", indoorMac));
				}
			}
		}
	}

	/**
	 * Like the two helpers below, hands the request to the client and silently drops it when no
	 * client exists.
	 */
	public void sendGigasetKey(String url) {
		RedisBaseClient redisClient = RedisClient.getInstance();
		if (redisClient != null) {
			redisClient.sendGigasetAuthCode(url);
		}
	}

	public void sendDordatixKey(String url) {
		RedisBaseClient redisClient = RedisClient.getInstance();
		if (redisClient != null) {
			redisClient.sendDordatixAuthCode(url);
		}
	}

	public void requestDiscoveryScan() {
		RedisBaseClient redisClient = RedisClient.getInstance();
		if (redisClient != null) {
			redisClient.sendDordatixCommand("discover");
		}
	}

	public String getRestoreState() {
		return restoreState;
	}

	/**
	 * Dispatches bus events by numeric id: 12 is a subscribe confirmation, 14 a set, 13 a delete,
	 * 11 an operation and 1 a command result. Only id 12 is accepted before loadRequested is true,
	 * so changes arriving before the first full load is requested are dropped rather than applied
	 * to empty caches.
	 */
	@Override
	public void onEvent(int id, Bundle data) {
		Log.d(this, "<ENCODED>KwNTxVLp0NrQd78BvLWA1zhWJdb+0mXHJAG9+KbJ8ts=</ENCODED>",
				"<ENCODED>0ngIoubNxzD9CTtP9QzgdxWXfPhX31+plMyKcYrmgzo=</ENCODED>", id);
		if (!isDeviceAvailable()) {
			return;
		}

		if (id == 12) {
			Log.v(this, "<ENCODED>rcLnkKy4uF7GkDVnmPxj8CUxRJaK59RbACS7tt51+31/40tc6WTKW13QNJWL2/Fu</ENCODED>",
					(SubscribeMessage) data.getSerializable("EXTRA_BUNDLED_MESSAGE"));

			// Repeated confirmations are harmless because requestFullStateOnce sends the
			// full-state script only the first time.
			requestFullStateOnce();
		} else if (loadRequested) {
			if (id == 14) {
				RedisMessage message = (SetMessage) data.getSerializable("EXTRA_BUNDLED_MESSAGE");

				String type = message.getType();
				String deviceId = message.getId();

				Log.v(this, "<ENCODED>Vlq4XAXH0muEOkX4vW97znATZNmMWetobC3GjlYq7n7g70BV7fi3BrxpDb2v9EXD</ENCODED>", message, type, deviceId);

				// The room order key is matched on the whole key before the type switch, which has
				// no case for it.
				if ("rooms:order".equals(message.toKey())) {
					fetchRoomsOrder();
				} else {
					// type must not be null here: a switch on a null String throws
					// NullPointerException.
					switch (type) {
					case "newdevice": {
						// A changed new-device key refetches that device's keys along with all
						// new-device keys through the device fetch script.
						requestDeviceRefresh(deviceId);
						break;
					}
					// A changed device key rereads just that key, which arrives through gotValue
					// and then applyDeviceSet.
					case "device": {
						// Devices already in the map re-read the key; an unknown id (a device the
						// app stored itself, such as a voice assistant) fetches the whole device.
						if (devices.containsKey(deviceId)) {
							requestKey(message.toKey());
						} else {
							requestDeviceRefresh(deviceId);
						}
						break;
					}
					case "room": {
						// Any room key change reloads all room names with one Lua call, not just
						// the changed room.
						fetchRoomNames();
						break;
					}
					case "scene": {
						fetchScenes();
						break;
					}
					case "schedule": {
						fetchSchedules();
						break;
					}
					case "app": {
						fetchAppKeys();
						break;
					}
					case "restore": {
						fetchRestoreState();
						break;
					}
					case "haengine": {
						fetchHaengineState();
						break;
					}
					case "gateway": {
						// Gateway and gtc keys are reread one at a time; gotValue routes the
						// answer by key prefix.
						requestKey(message.toKey());
						break;
					}
					case "gtc": {
						requestKey(message.toKey());
						break;
					}
					case "pushnotifications:devices": {
						// The glossary is reloaded from the single pushnotifications:devices key
						// through gotValue.
						fetchPushNotifications();
						break;
					}
					default: {
						break;
					}
					}
				}
			} else if (id == 13) {
				// Deletes are decided by the path after the device id rather than by refetching,
				// because the key no longer exists.
				RedisMessage message = (DeleteMessage) data.getSerializable("EXTRA_BUNDLED_MESSAGE");

				String type = message.getType();
				String deviceId = message.getId();

				Log.v(this, "<ENCODED>RlQLiNCJ3qnn3ehQ9tdxFRvCCypJlZQZQJkrclnG29w7H7VYILyoTYUzOtvuGh8H</ENCODED>", message, type, deviceId);
				switch (type) {
				case "device": {
					Device device = devices.get(deviceId);
					String path = message.getPath();
					// Deleting the room key only unassigns the device; it stays in the map.
					if ("meta:room".equals(path)) {
						if (device != null) {
							device.setRoom(null);
							device.notifyObservers();
							notifyObservers(new DeviceUpdateEvent(EventType.DEVICE_ROOM_CHANGED, deviceId));
						}
					} else if ("meta:name".equals(path)) {
						Log.d(this, "<ENCODED>pAXxLJU9PahQGbwy0nSySA+L316fhUYktxAnCc8qkYA=</ENCODED>",
								"<ENCODED>yMjfH1doQeuFUpS2i4ljB5C27VTjwwxmxA78nUSfXCb/4ENcyoqTStoSY2qluhfH</ENCODED>",
								deviceId);
						Device deletedDevice = devices.get(deviceId);
						// The vendor is read before the device leaves the map, so
						// stopControllerIfEmpty can then count what that vendor still has.
						Vendor vendor = deletedDevice != null
								? Vendor.getByDeviceVendor(deletedDevice.getVendor())
								: null;

						devices.remove(deviceId);
						stopControllerIfEmpty(vendor);
						notifyObservers(new DeviceUpdateEvent(EventType.DEVICE_DELETED, deviceId));
						CustomAppWidgetProvider.notifyItemDeleted();

						// Voice assistants live partly in the rule store, which must drop the
						// device too.
						if (deletedDevice instanceof DeviceVoiceAssistant) {
							AppAccessor.getRuleStore().syncDevices();
						}
					} else if ("state:group".equals(path)) {
						// Group deletions are ignored for the initiator bulb, the one whose group
						// name names the group, so only member bulbs lose their group state.
						if (device instanceof DeviceBulb) {
							if (!((DeviceBulb) device).isInitiator()) {
								((DeviceBulb) device).setStateGroup(null);
								notifyObservers(new DeviceUpdateEvent(EventType.BULBS_GROUP_UPDATE, deviceId));
							}
						}
					} else if ("meta:group".equals(path)) {
						if (device instanceof DeviceBulb) {
							if (!((DeviceBulb) device).isInitiator()) {
								((DeviceBulb) device).setGroup(null);
								notifyObservers(new DeviceUpdateEvent(EventType.BULBS_GROUP_UPDATE, deviceId));
							}
						}
					} else if ("meta:group_name".equals(path)) {
						// Unlike the two group keys above, a deleted group name is cleared for any
						// bulb, initiator or not.
						if (device instanceof DeviceBulb) {
							((DeviceBulb) device).setGroupName(null);
							notifyObservers(new DeviceUpdateEvent(EventType.BULBS_GROUP_UPDATE, deviceId));
						}
					}
					break;
				}
				case "room": {
					fetchRoomNames();
					break;
				}
				case "scene": {
					// The id lookup yields -1 when no scene has that id, so an unknown scene is
					// ignored; no observer is notified of the removal.
					int index = SceneFactory.findSceneIndexById(scenes, deviceId);
					if (index != -1) {
						scenes.remove(index);
					}
					break;
				}
				case "newdevice": {
					// NEW_DEVICE_DELETED is sent even when the id was not in the map.
					newDevices.remove(deviceId);
					notifyObservers(new DeviceUpdateEvent(EventType.NEW_DEVICE_DELETED, deviceId));
					break;
				}

				case "gtc": {
					// Boolean.valueOf("false") stores false, so a deleted gtc key disables its
					// vendor.
					setVendorEnabled("false", message.toKey());
					break;
				}

				default: {
					break;
				}
				}
			} else if (id == 11) {
				// For operation messages the new value travels in getOperation, and toKey gives
				// the full key used for prefix routing.
				OperationMessage message = (OperationMessage) data.getSerializable("EXTRA_BUNDLED_MESSAGE");

				String type = message.getType();
				String deviceId = message.getId();
				String field = message.toKey();
				String operation = message.getOperation();

				Log.v(this, "<ENCODED>rL7eC9j3SmigflJceU3rwuKDlFhmRjzviODm3Wu+dEhQs7UG3M3Ynx18Vyk2Qwg/</ENCODED>", field,
						operation, deviceId);
				switch (type) {
				case "device": {
					// Device operations apply in place when the device is known and otherwise
					// refetch it; both return early so the gateway checks below never see device
					// keys.
					if (devices.containsKey(deviceId)) {
						applyDeviceSet(operation, field);
					} else {
						requestDeviceRefresh(deviceId);
					}
					return;
				}
				case "newdevice": {
					// The feedback pseudo-id carries progress for the add-device flow and is
					// forwarded to observers as the raw message.
					if ("feedback".equals(deviceId)) {
						notifyObservers(message);
					} else if (!newDevices.containsKey(deviceId)) {
						requestDeviceRefresh(deviceId);
					}
					return;
				}
				case "gtc": {
					// gtc operations update the flag and then fall into the prefix checks, none of
					// which match a gtc: key.
					setVendorEnabled(operation, field);
					break;
				}
				case "gateway": {
					break;
				}
				default: {
					return;
				}
				}

				// Only gateway and gtc operations reach this point, and each known gateway prefix
				// goes to its vendor's apply method.
				if (field.startsWith("gateway:qbee:")) {
					applyQbeeValue(operation, field);
				} else if (field.startsWith("gateway:logitech:")) {
					applyLogitechLua(operation, field);
				} else if (field.startsWith("gateway:dordatix:oauth2:")) {
					applyDordatixValue(operation, field);
				} else if (field.startsWith("gateway:gigaset:oauth2:")) {
					applyGigasetValue(operation, field);
				}
			} else if (id == 1) {
				// A command result holds the raw JSON reply plus the sender tag and URL the
				// command was sent with.
				String result = data.getString("EXTRA_COMMAND_RESULT");
				String sender = data.getString("EXTRA_COMMAND_SENDER");
				String url = data.getString("EXTRA_COMMAND_URL");

				boolean failed;
				try {
					// PUBLISH replies carry the number of receivers and SET replies an array whose
					// first element is the outcome. {"PUBLISH":0} counts as failed and
					// {"SET":[true]} as succeeded; a reply with neither key counts as success.
					JSONObject json = new JSONObject(result);
					if (json.has("PUBLISH")) {
						failed = json.optInt("PUBLISH") == 0;
					} else if (json.has("SET")) {
						failed = !json.optJSONArray("SET").getBoolean(0);
					} else {
						failed = false;
					}
				} catch (JSONException e) {
					Log.e(this, "<ENCODED>CE84sJr3Tz1ka22R1aVg5Q13njGEXNgZLEqhDMlvzyk6sZWAnU1YzfsD7PKkwh1Q</ENCODED>",
							result);
					Log.w(this, e);
					failed = false;
				}

				if (failed) {
					Log.e(this, "<ENCODED>j/zw3BafulOu62FHJSRTn0/rbZ1e3v7fM7sVYszkX+tKXa2LA9Sliz3XUYPGinrK</ENCODED>",
							result, sender, url);
					DialogUtils.showDefaultErrorDialog();
				} else if (sender != null && devices.containsKey(sender)) {
					notifyObservers(new DeviceUpdateEvent(EventType.DEVICE_TOGGLE_STATE_UPDATE, sender));
				} else if ("tryEmptyScheduleWorkaround".equals(sender)) {
					Log.d(this, "<ENCODED>DnfvpQz5HEm0URzbhUiiz8H+zfXr5g2dMXE389v4N3tskuSBl0e5cQvzlnE8JHwHmjuo98mhg4NBvfTYZzVFHQ==</ENCODED>");
					sendSchedules(null, new ArrayList<>());
				}
			}
		}
	}

	/**
	 * Synchronized so observers can be added from any thread while notifications go out.
	 */
	@Override
	public synchronized void addObserver(Observer observer) {
		super.addObserver(observer);
	}

	/**
	 * Applies the reply of any Lua script sent through sendRedisScript. The full-load reply is
	 * recognised by comparing the script text with buildFullStateScript, which yields the same
	 * constant string each time; every other script is treated as a partial refresh.
	 */
	@Override
	public void scriptExecuted(List<ScriptResult> response, String script) {
		Log.v(this, "<ENCODED>dAW1btRdxiNrGFvsC5J2Y1M+LPMQG9ojOxQ3usJaOZ/k9Vbk7qa0rNN6CPJEj2k1</ENCODED>", script, response.toString());
		if (!isDeviceAvailable()) {
			return;
		}

		// groupByPrefix creates all thirteen groups up front, so the get calls below never return
		// null.
		HashMap<String, ArrayList<ScriptResult>> groupedResponse = groupByPrefix(response);

		if (script.equals(buildFullStateScript())) {
			// The haengine group also carries drv:version and restore:state, so the firmware
			// version is set before devices are applied.
			applyHaengineState(groupedResponse.get("haengine"));

			// Passing true makes applyDevices empty both device maps first and then run the
			// post-load steps (syladex indexing, migration, notification sync).
			applyDevices(groupedResponse.get("devices"), true);

			// Rooms are applied before room order, because only applyRoomsOrderLua fires
			// ROOMS_LOADED and it needs both maps.
			applyRoomsLua(groupedResponse.get("rooms"));
			applyRoomsOrderLua(groupedResponse.get("roomsorder"));
			applyScenesLua(groupedResponse.get("scenes"));
			loadRedisApps(groupedResponse.get("holidaymode"));
			applySchedulesLua(groupedResponse.get("rules"));
			applyPushState(groupedResponse.get("pushnotifications"));
			applyGigasetOauth(groupedResponse.get("gigset"));
			applyOauthTokens(groupedResponse.get("dordatix"));
			applyAppTokens(groupedResponse.get("logitech"));
			applyQbeeCredentials(groupedResponse.get("qbee"));
			updateVendorStates(groupedResponse.get("gtc"));
		} else {
			// A partial refresh applies only groups that came back non-empty, so a device fetch
			// leaves rooms, scenes and schedules untouched. A rooms-only refresh replaces the map
			// without firing ROOMS_LOADED.
			if (!groupedResponse.get("devices").isEmpty()) {
				applyDevices(groupedResponse.get("devices"), false);
			}

			if (!groupedResponse.get("rooms").isEmpty()) {
				applyRoomsLua(groupedResponse.get("rooms"));
			}

			if (!groupedResponse.get("roomsorder").isEmpty()) {
				applyRoomsOrderLua(groupedResponse.get("roomsorder"));
			}

			if (!groupedResponse.get("scenes").isEmpty()) {
				applyScenesLua(groupedResponse.get("scenes"));
			}

			if (!groupedResponse.get("rules").isEmpty()) {
				applySchedulesLua(groupedResponse.get("rules"));
			}

			if (!groupedResponse.get("holidaymode").isEmpty()) {
				loadRedisApps(groupedResponse.get("holidaymode"));
			}
		}
	}

	/**
	 * Only the first entry is used, since the fetch reads a single key.
	 */
	public final void applyPushState(List<ScriptResult> stringArrayList) {
		if (stringArrayList.size() > 0) {
			String res = stringArrayList.get(0).id;
			RuleNotificationManager.loadGlossary(res);
		}
	}

	public void fetchPushNotifications() {
		Log.d(this, "<ENCODED>w4Up/z9F5I/DHbL1Mx30rg0n1L5vgp7bomb9EJfrhBWjP/rgS1EKe+cX3GPCBojI</ENCODED>");
		requestKey("pushnotifications:devices");
	}

	public final void fetchRoomsOrder() {
		requestKey("rooms:order");
	}

	/**
	 * The %s becomes *, so the script reads every room:<id>:name key and returns each as
	 * key=value; i=i-(-1) advances the result index by one. The trailing /0 is EVAL's key count.
	 */
	public final void fetchRoomNames() {
		sendRedisScript(String.format("EVAL/local ret={} local i=1 local keys=redis.call('keys','room:%s:name') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end return ret/0",
				"*"));
	}

	/**
	 * Like the other single-key fetches below, the answer arrives later through gotValue, or
	 * gotValueError if the read fails.
	 */
	public void fetchRestoreState() {
		requestKey("restore:state");
	}

	public void fetchHaengineState() {
		requestKey("haengine:state");
	}

	public final void fetchScenes() {
		sendRedisScript(buildSceneFetchScript());
	}

	public final void fetchSchedules() {
		// The schedule key holds the whole rule list as one value; the answer lands in the rules
		// group and applySchedulesLua.
		sendRedisScript("EVAL/local ret={} local i=1 local keys=redis.call('keys','schedule') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end return ret/0");
	}

	public void fetchAppKeys() {
		// Reads every app:* key; groupByPrefix routes them to the holidaymode group for
		// loadRedisApps.
		sendRedisScript("EVAL/local ret={} local i=1 local keys=redis.call('keys','app:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end return ret/0");
	}

	public void fetchGigasetOauthKeys() {
		requestKey("gateway:gigaset:oauth2:authorize_url");
		requestKey("gateway:gigaset:oauth2:tokens");
	}

	public void fetchDordatixKeys() {
		requestKey("gateway:dordatix:oauth2:authorize_url");
		requestKey("gateway:dordatix:oauth2:tokens");
	}

	public void fetchLogitechKeys() {
		requestKey("gateway:logitech:circle_apikey");
		requestKey("gateway:logitech:access_token");
		requestKey("gateway:logitech:refresh_token");
		requestKey("gateway:logitech:circle_clientid");
		requestKey("gateway:logitech:circle_secret");
	}

	public void fetchQbeeCredentials() {
		requestKey("gateway:qbee:username");
		requestKey("gateway:qbee:password");
	}

	public void fetchDriverVersion() {
		requestKey("drv:version");
	}

	/**
	 * Every write and Lua fetch in this class goes through here, passed to the client's
	 * unsubscribe call; without a client the command is dropped without error.
	 */
	public void sendRedisScript(String script) {
		RedisBaseClient redisClient = RedisClient.getInstance();
		if (redisClient != null) {
			redisClient.unsubscribe(script);
		}
	}

	/**
	 * The value comes back asynchronously through gotValue, or gotValueError on failure.
	 */
	public void requestKey(String key) {
		RedisBaseClient redisClient = RedisClient.getInstance();

		if (redisClient != null) {
			redisClient.get(key);
		}
	}

	/**
	 * Failures are only logged: caches keep their previous contents and no observer is told.
	 */
	@Override
	public void scriptError(Exception caught, String script) {
		Log.d(this, "<ENCODED>JYM1t8REzrinobo5gTcszL5uzHjWfjr42YCg4cH4n8c=</ENCODED>",
				script, caught);
	}

	/**
	 * Renumbers the group index of each syladex master and writes every change back. Masters that
	 * have an index keep their relative order but are compacted: indices 3, 7 and 9 become 0, 1
	 * and 2. Only masters whose index actually changed are written. Non-masters take their
	 * coordinator's index, or have it cleared when their group has no members.
	 */
	public void rebuildSyladexGroups() {
		// Clearing first makes the rebuild idempotent: running it twice gives the same lists.
		syladexGroupOrder.clear();
		syladexUnindexed.clear();
		syladexStandalone.clear();

		// Insertion order is kept so masters are later ranked only by index.
		Map<String, Integer> unsorted = new LinkedHashMap<>();
		for (Device device : devices.values()) {
			// The cast below assumes isSyladexOrNull passes only DeviceSyladex.
			if (DeviceUtils.isSyladexOrNull(device)) {
				DeviceSyladex syladex = (DeviceSyladex) device;

				if (syladex.getGroup() != null && device.isMaster()) {
					String masterId = device.getId();

					if (device.getGroupIndex() == null) {
						syladexUnindexed.add(masterId);
					} else {
						unsorted.put(masterId, device.getGroupIndex());
					}
				} else {
					syladexStandalone.add(device.getId());
				}
			}
		}

		// Inverting the map sorts masters by index; if two masters share an index, the one met
		// later replaces the other and only it appears in syladexGroupOrder.
		Map<Integer, String> sorted = new TreeMap<>();
		for (Map.Entry<String, Integer> entry : unsorted.entrySet()) {
			sorted.put(entry.getValue(), entry.getKey());
		}

		// A new list replaces the one cleared above.
		syladexGroupOrder = new ArrayList<>(sorted.values());
		Collections.sort(syladexUnindexed);

		int index = 0;
		for (String masterId : syladexGroupOrder) {
			DeviceSyladex syladex = (DeviceSyladex) findDeviceOrNew(masterId);

			// The comparison unboxes the stored index; it is non-null here, since only indexed
			// masters entered syladexGroupOrder.
			if (syladex.getGroupIndex() != index) {
				syladex.setGroupIndex(index);
				sendFormatted("SET/device:%s:meta:group_index/%s", masterId, "" + index);
			}

			index++;
		}

		// Unindexed masters are numbered after the indexed ones in id order and are always
		// written. With order [A, B] and unindexed [C], C gets 2.
		for (String masterId : syladexUnindexed) {
			DeviceSyladex syladex = (DeviceSyladex) findDeviceOrNew(masterId);

			syladex.setGroupIndex(index);
			sendFormatted("SET/device:%s:meta:group_index/%s", masterId, "" + index);
			index++;
		}

		// Runs after the masters are renumbered, so each member copies its master's new index.
		for (String standaloneId : syladexStandalone) {
			DeviceSyladex syladex = (DeviceSyladex) findDeviceOrNew(standaloneId);

			// A device with no group or a group without members has its index cleared, written to
			// Redis as an empty value.
			if (syladex.getGroup() == null || syladex.getGroup().getSlaveIds().isEmpty()) {
				syladex.setGroupIndex(null);
				sendFormatted("SET/device:%s:meta:group_index/%s", syladex.getId(), "");
			} else {
				DeviceSyladex master = (DeviceSyladex) findDeviceOrNew(syladex.getGroup().getMasterId());
				if (master != null) {
					Integer standaloneIndex = master.getGroupIndex();

					syladex.setGroupIndex(standaloneIndex);
					sendFormatted("SET/device:%s:meta:group_index/%s", syladex.getId(),
							standaloneIndex != null ? String.valueOf(standaloneIndex) : "");
				}
			}
		}
	}

	/**
	 * Returns a 1-based position across syladexGroupOrder followed by syladexUnindexed. With order [A,
	 * B] and unindexed [C], A gives "1", B gives "2" and C gives "3".
	 */
	public String getSyladexOrderIndex(String deviceId) {
		int index = syladexGroupOrder.indexOf(deviceId);
		// An id in neither list with an empty group order reaches 0 after the increment below and
		// therefore yields an empty string.
		if (index == -1) {
			int unindexedIndex = syladexUnindexed.indexOf(deviceId);
			index = syladexGroupOrder.size() + unindexedIndex;
		}

		return String.valueOf(++index == 0 ? "" : index);
	}

	/**
	 * LATEST keeps only the newest version for a slow subscriber and drops the older ones.
	 */
	public Flowable<Integer> getVersionFlowable() {
		return versionSubject.toFlowable(BackpressureStrategy.LATEST);
	}

	/**
	 * Routes a single-key answer by key, the room order key first and then by prefix; unlike
	 * onEvent it does not wait for loadRequested, only for a client to exist.
	 */
	@Override
	public void gotValue(String value, String field) {
		if (!isDeviceAvailable()) {
			return;
		}

		if (field.equals("rooms:order")) {
			// A room order change also refreshes both widget kinds, since they show devices
			// grouped by room.
			roomsOrder = DeviceFactory.getRoomsOrder(value);

			notifyRoomsIfLoaded();

			CustomAppWidgetProvider.notifyItemStateChanged();
			ScenesWidgetProvider.registerItemStateChanged();
		} else if (field.startsWith("device")) {
			applyDeviceSet(value, field);
		} else if (field.startsWith("gateway:qbee:")) {
			applyQbeeValue(value, field);
		} else if (field.startsWith("gateway:logitech:")) {
			applyLogitechLua(value, field);
		} else if (field.startsWith("gateway:dordatix:oauth2:")) {
			applyDordatixValue(value, field);
		} else if (field.startsWith("gateway:gigaset:oauth2:")) {
			applyGigasetValue(value, field);
		} else if (field.startsWith("gtc:")) {
			setVendorEnabled(value, field);
		} else if (field.startsWith("drv:version")) {
			parseFirmwareVersion(value);
		} else if (field.equals("haengine:state")) {
			haengineState = value;
			// State changes for haengine and restore are announced as availability changes, as
			// applyHaengineState does after a full load.
			notifyObservers(ConnectionController.ControllerEvent.AVAILABLE_CHANGE);
		} else if (field.equals("restore:state")) {
			restoreState = value;
			notifyObservers(ConnectionController.ControllerEvent.AVAILABLE_CHANGE);
		} else if ("pushnotifications:devices".equals(field)) {
			RuleNotificationManager.loadGlossary(value);
		}

		Log.v(this, "<ENCODED>1TLB61wEqH3mvX4h6BgDrVTJOijp2bvsc/sccL/r+Jc=</ENCODED>",
				field, value);
	}

	/**
	 * Clears the stored credentials of whichever vendor owns the failed key, so a missing key
	 * resets the vendor controller instead of leaving stale tokens.
	 */
	@Override
	public void gotValueError(Exception caught, String field) {
		Log.d(this, "<ENCODED>mrNY5ygarIFIvnuNc+Bm1MlSjoPT6OHbGSnbYvTKqzk=</ENCODED>",
				field, caught);

		// Substring checks mean a key that contains the name, not only an exact match, triggers
		// the reset.
		if (field.contains("gateway:qbee:username")
				|| field.contains("gateway:qbee:password")) {
			app.getQBeeCameraController().clearCredentials();
		} else if (field.contains("gateway:logitech:circle_clientid")
				|| field.contains("gateway:logitech:circle_secret")) {
			app.getLogitechAuth().resetSubjects();
		} else if (field.contains("gateway:logitech:access_token")
				|| field.contains("gateway:logitech:refresh_token")) {
			app.getLogitechAuth().resetAccount();
		} else if (field.contains("gateway:dordatix:oauth2:tokens")) {
			app.getDordatixChartsPresenter().clearSession();
		} else if (field.contains("gateway:gigaset:oauth2:tokens")) {
			app.getGigasetAuth().clearTokens();
		}

		CommClientController controller = AppAccessor.getApp().getCommClientController();

		// When the client is gone while the app sits in the background with the network up, the
		// network type is forced to disconnected.
		if (!RedisClient.isCreated() && app.isMovedToBackground() && controller.isNetworkConnected()) {
			Log.d(this, "<ENCODED>3sWnlK05OsFUwwJ3CNxWFsS2jA/M//95C80Oxi8STKQLwr4rBBbaQukg5izE5j2M</ENCODED>");
			controller.setNetworkType(NetworkChangeReceiver.NetworkType.DISCONNECTED);
		}
	}

	/**
	 * Splits a Lua reply by the segments of each key (args). drv:version and restore:state join
	 * the haengine group, rooms:order goes to roomsorder while room:<id>:name goes to rooms, app:*
	 * goes to holidaymode, schedule to rules, and gateway keys split by their second segment.
	 */
	public final HashMap<String, ArrayList<ScriptResult>> groupByPrefix(List<ScriptResult> response) {
		String[] keys = new String[]{
				"haengine", "devices", "rooms", "roomsorder", "scenes", "holidaymode", "rules",
				"pushnotifications", "gigset", "dordatix", "logitech", "qbee", "gtc"
		};
		HashMap<String, ArrayList<ScriptResult>> result = new HashMap<>();

		for (String key : keys) {
			result.put(key, new ArrayList<ScriptResult>());
		}

		for (ScriptResult res : response) {
			// Entries without parsed key segments cannot be routed and are dropped.
			if (res.args == null) {
				continue;
			}
			switch (res.args[0]) {
				case "haengine":
				case "drv":
				case "restore":
					result.get("haengine").add(res);
					break;
				case "room":
					result.get("rooms").add(res);
					break;
				case "device":
				case "newdevice":
					result.get("devices").add(res);
					break;
				case "rooms":
					result.get("roomsorder").add(res);
					break;
				case "scene":
					result.get("scenes").add(res);
					break;
				case "app":
					result.get("holidaymode").add(res);
					break;
				case "schedule":
					result.get("rules").add(res);
					break;
				case "pushnotifications":
					result.get("pushnotifications").add(res);
					break;
				case "gateway":
					// Gateway keys of any other vendor fall into no group and are dropped.
					if (res.args[1].equals("gigaset")) {
						result.get("gigset").add(res);
					} else if (res.args[1].equals("dordatix")) {
						result.get("dordatix").add(res);
					} else if (res.args[1].equals("logitech")) {
						result.get("logitech").add(res);
					} else if (res.args[1].equals("qbee")) {
						result.get("qbee").add(res);
					}
					break;
				case "gtc":
					result.get("gtc").add(res);
					break;

				default:
					break;
			}
		}

		return result;
	}

	/**
	 * Notifies observers even when the group is empty, so a full load always ends the
	 * waiting-for-state phase.
	 */
	public final void applyHaengineState(ArrayList<ScriptResult> response) {
		for (ScriptResult res : response) {
			if (res.args[0].equals("haengine")) {
				haengineState = res.id;
			} else if (res.args[0].equals("restore")) {
				restoreState = res.id;
			} else if (res.args[0].equals("drv")) {
				parseFirmwareVersion(res.id);
			}
		}

		notifyObservers(ConnectionController.ControllerEvent.AVAILABLE_CHANGE);
	}

	/**
	 * A value that is not an integer is logged and the previous version stays; a valid one is
	 * emitted to versionSubject and persisted as the fallback for getFirmwareVersion.
	 */
	public final void parseFirmwareVersion(String value) {
		try {
			firmwareVersion = Integer.parseInt(value);
			versionSubject.onNext(firmwareVersion);

			AppDataManager.getInstance().setHaeScriptVersion(firmwareVersion);
		} catch (Exception e) {
			Log.w(this, "<ENCODED>37J2SmYkYPvuMUNHFLCd/8ghnBdy58LWcd5U/bHF4ELB5elmhdrFD7xuWHtzCdLTNQhhh3WpwVjVZhENNpPgpQ==</ENCODED>", value);
		}
	}

	/**
	 * Boolean.valueOf yields true only for "true" in any case; "1", "on" or null all store false.
	 * Keys that match no vendor are ignored.
	 */
	public final void setVendorEnabled(String response, String field) {
		Vendor vendor = Vendor.getByRedisKey(field);
		if (vendor != null) {
			vendorEnabled.put(vendor, Boolean.valueOf(response));
		}
	}

	/**
	 * Returns the persisted version until drv:version has been parsed in this session.
	 */
	public final int getFirmwareVersion() {
		Log.d(this, "<ENCODED>TvX2wPhxglwxgf3isO9wPCBBD/Pn1+hzSVr73mQTixWzXf+MIJKrfpXi8y7FVAwA</ENCODED>");

		return firmwareVersion == null ? AppDataManager.getInstance().getHaeScriptVersion()
				: firmwareVersion;
	}

	/**
	 * Replaces the room map without notifying; ROOMS_LOADED comes from applyRoomsOrderLua.
	 */
	public final void applyRoomsLua(List<ScriptResult> response) {
		rooms = DeviceFactory.getRoomsFromLUAResponses(response);
	}

	/**
	 * An empty response keeps the previous order but still fires ROOMS_LOADED if both room maps
	 * are present.
	 */
	public final void applyRoomsOrderLua(List<ScriptResult> response) {
		if (!response.isEmpty()) {
			roomsOrder = DeviceFactory.getRoomsOrder(response.get(0).id);
		}
		notifyRoomsIfLoaded();
	}

	/**
	 * Merges parsed devices into the two maps. With updateSubscription true, used only for the
	 * full load, both maps are emptied first and the post-load steps run afterwards; with false,
	 * existing entries are updated in place and nothing is removed.
	 */
	public final void applyDevices(List<ScriptResult> response, boolean updateSubscription) {
		List<Device> updatedDevices = DeviceFactory.getDevicesFromLUAResponses(response);
		if (updateSubscription) {
			devices.clear();
			newDevices.clear();
		}

		boolean invalidateWidgets = false;
		for (Device device : updatedDevices) {
			// The factory can yield null for entries it cannot parse; those are skipped.
			if (device == null) {
				continue;
			}

			String id = device.getId();

			if (device.isNewDevice()) {
				if (newDevices.containsKey(id)) {
					NewDevice existing = newDevices.get(id);
					// Known objects are updated by copy rather than replaced, so references held
					// by views stay current.
					existing.copy(device);
				} else {
					newDevices.put(id, (NewDevice) device);

					// A newly discovered device evicts added devices with the same address, and
					// for a bridge of either bulb vendor also every bulb of that type.
					removeDevicesByFilter(id, DeviceUtils.isPhilips(device),
							DeviceUtils.isIkea(device));
					notifyObservers(new DeviceUpdateEvent(EventType.NEW_DEVICE, id));
				}
			} else {
				if (devices.containsKey(id)) {
					Device existing = devices.get(id);

					// The room is compared before copy, because copy overwrites it.
					if (existing.checkIfRoomChanged(device.getRoom())) {
						notifyObservers(new DeviceUpdateEvent(EventType.DEVICE_ROOM_CHANGED, id));
					}

					existing.copy(device);
				} else {
					devices.put(id, device);
					invalidateWidgets = true;

					String address = device.getAddress();
					// A device that was just added removes the new-device entry keyed by its
					// address; the event carries the added device's id.
					if (address != null && newDevices.containsKey(address)) {
						newDevices.remove(address);
						notifyObservers(new DeviceUpdateEvent(EventType.NEW_DEVICE_DELETED, id));
					}

					notifyObservers(new DeviceUpdateEvent(EventType.DEVICE_ADDED, id));
				}
			}
		}

		if (updateSubscription) {
			Log.d(this, "<ENCODED>05Mg0j6g5/PRElxdfyn0yJ+A/TbvjJy905TNyOfILYB3WsxCXMhh3o3t+X3xIn+ypyIBqQCZbVAullnBNsCgkw==</ENCODED>",
					devices.size(), "<ENCODED>A9ULguLPZLyMqVdXuSwCgJfSKiGn1z6eNk/us4w4jmQ=</ENCODED>",
					newDevices.size());

			// Post-load steps run only after all devices are in the map: syladex renumbering, the
			// Dordatix parent migration, the one-time schedule workaround and the notification
			// check.
			rebuildSyladexGroups();
			migrateDordatixDevices();
			tryScheduleWorkaround();
			disableDevicePushNotifications();

			// Set before syncing rules and notifying, so observers reacting to DEVICES_LOADED see
			// the flag true.
			devicesLoaded = true;

			AppAccessor.getRuleStore().syncDevices();
			notifyAvailableChange();

			notifyObservers(EventType.DEVICES_LOADED);
			notifyObservers(EventType.SCHEDULER_LOADED);
		}

		// Widgets refresh only when a device was added or the whole set reloaded, not for in-place
		// updates.
		if (invalidateWidgets || updateSubscription) {
			CustomAppWidgetProvider.notifyItemAdded();
			ScenesWidgetProvider.registerItemStateChanged();
		}
	}

	/**
	 * address must be non-null. Any device with that address is removed whatever its type, and the
	 * flags then remove every bulb of the flagged type regardless of address; removal goes through
	 * the iterator so the loop stays valid.
	 */
	public final void removeDevicesByFilter(String address, boolean hue, boolean ikea) {
		Iterator<Map.Entry<String, Device>> iterator = devices.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, Device> entry = iterator.next();

			Device device = entry.getValue();
			if (address.equals(device.getAddress())) {
				iterator.remove();
				continue;
			}

			if (hue && DeviceType.HUE_BULB.equals(device.getDeviceType())) {
				iterator.remove();
			} else if (ikea && DeviceType.IKEA_BULB.equals(device.getDeviceType())) {
				iterator.remove();
			}
		}
	}

	/**
	 * Includes non-selectable devices; deleteDevice only sends requests, so the map shrinks later
	 * when Redis reports each meta:name deletion.
	 */
	public final void removeVendorDevices(@NonNull Vendor vendor) {
		List<Device> vendorDevices = getVendorDevices(vendor, false);
		for (Device device : vendorDevices) {
			deleteDevice(device);
		}
	}

	/**
	 * Null when no handler's vendor name matches the device vendor.
	 */
	public DeviceConnection getControllerForDevice(Device device) {
		for (DeviceConnection handler : vendorHandlers) {
			if (handler.getVendor().getDeviceVendorName().equalsIgnoreCase(device.getVendor())) {
				return handler;
			}
		}

		return null;
	}

	/**
	 * Like getCameras below, returns cameras in id order because the map is sorted by id.
	 */
	public List<String> getCameraIds() {
		List<String> result = new ArrayList<>();

		for (Device d : devices.values()) {
			if (d instanceof DeviceCamera) {
				result.add(d.getId());
			}
		}

		return result;
	}

	public List<DeviceCamera> getCameras() {
		List<DeviceCamera> result = new ArrayList<>();

		for (Device d : devices.values()) {
			if (d instanceof DeviceCamera) {
				result.add((DeviceCamera) d);
			}
		}

		return result;
	}

	/**
	 * Null both for an unknown id and for a device that is not a common camera.
	 */
	public CommonCamera getCommonCamera(String id) {
		Device device = devices.get(id);
		return DeviceUtils.isCommonCamera(device) ? (CommonCamera) device : null;
	}

	/**
	 * Keys other than username and password are ignored.
	 */
	public final void applyQbeeValue(String response, String field) {
		QBeeCameraController controller = app.getQBeeCameraController();

		if (field.equals("gateway:qbee:username")) {
			Log.v(this, "<ENCODED>Z0ZSroON+IvcfU89VPD+sNamt9Mvndlrn9wllzRiMekgF5c/rKTMOdwTMV1vvTDc</ENCODED>",
					field, response);

			controller.setUsername(response);
		} else if (field.equals("gateway:qbee:password")) {
			Log.v(this, "<ENCODED>jMBTqggX17Dmgs5oFBWvIMJ0BuF6xo5C4eM3fmdRLVj/y/cIUALANU68HTm+8HrT</ENCODED>",
					field);

			controller.setPassword(response);
		}
	}

	/**
	 * Keys are matched exactly except the API key, which matches by substring; the key-to-setter
	 * mapping matches applyAppTokens, so a change to one belongs in both. Setting either token
	 * marks the controller unauthorized until it re-checks.
	 */
	public final void applyLogitechLua(String response, String field) {
		LogitechAuth auth = app.getLogitechAuth();

		if (field.equals("gateway:logitech:access_token")) {
			Log.v(this, "<ENCODED>mgfwLbuJZ1IpZf/lhPsvzhVOGKKGLViUMrddpFg1kj4dxdIM6s87NGwnbGec3tp0</ENCODED>",
					field);

			auth.setAccountId(response);
			auth.setAuthorized(false);
		} else if (field.equals("gateway:logitech:refresh_token")) {
			Log.v(this, "<ENCODED>osNEExxl5PeQwkz0JRMW+B68vOVRcPlSzHUKsvReJoEvdxCDphzd4PxG95p6TTQJ</ENCODED>",
					field);

			auth.setToken(response);
			auth.setAuthorized(false);
		} else if (field.equals("gateway:logitech:login_in_progress")) {
			Log.v(this, "<ENCODED>08JHPY+9OGkEFw3rEWzRmUb3ZSQPlpBe7hkIuCSqIE5OyuvWE8oXuMSa5Qu0swd5</ENCODED>",
					field, response);

			// Only the string "1" suspends refresh; any other value resumes it.
			auth.setRefreshSuspended("1".equals(response));
		} else if (field.equals("gateway:logitech:circle_clientid")) {
			Log.v(this, "<ENCODED>iJ57CWd3uEM4z34aVW1o6+I+wrtoPu+fvWzfXcZOvHvPmsF+m3Z/NLhj6Bgv+9uk</ENCODED>",
					field, response);

			auth.setClientId(response);
		} else if (field.equals("gateway:logitech:circle_secret")) {
			Log.v(this, "<ENCODED>qn2JVpjAoxcULV5ss+luwdY4ztyatTWQWsdpqEgSmX6CIOUt5WPD0q+c28OomT0E</ENCODED>",
					field);

			auth.setRefreshToken(response);
		} else if (field.contains("gateway:logitech:circle_apikey")) {
			app.getLogitechAuth().setAuthCode(response);
		}
	}

	public final void applyOauthTokens(List<ScriptResult> response) {
		DordatixChartsPresenter controller = app.getDordatixChartsPresenter();
		for (ScriptResult line : response) {
			// args are the key segments: gateway:dordatix:oauth2:tokens has "tokens" at args[3].
			if (line.args[3].equals("authorize_url")) {
				controller.setDeviceId(line.id);
			} else if (line.args[3].equals("tokens")) {
				controller.parseTokens(line.id);
				controller.setLoading(false);
			}
		}
	}

	public final void applyGigasetOauth(List<ScriptResult> response) {
		GigasetAuth controller = app.getGigasetAuth();

		for (ScriptResult line : response) {
			// Only oauth2 keys are read; the fourth segment picks the setter.
			if (line.args[2].equals("oauth2")) {
				if (line.args[3].equals("authorize_url")) {
					controller.setGatewayId(line.id);
				} else if (line.args[3].equals("tokens")) {
					controller.parseTokens(line.id);
					controller.setAuthInProgress(false);
				}
			}
		}
	}

	/**
	 * Applies one key value to a known device and picks the observer event by path. For
	 * device:abc:state:on, tokens[1] is abc; unknown ids are ignored.
	 */
	public final void applyDeviceSet(String response, String field) {
		String[] tokens = field.split(":");

		Device device = devices.get(tokens[1]);

		if (device != null) {
			// The comparisons below expect the normalized key to be the path after the id, such as
			// meta:room.
			field = RedisMessage.normalizeKey(field);

			device.handleSetMessage(field, response);

			if ("meta:room".equals(field)) {
				notifyObservers(new DeviceUpdateEvent(EventType.DEVICE_ROOM_CHANGED, tokens[1]));
			} else if ("state:group".equals(field) || "meta:group".equals(field) || "meta:group_name".equals(field)) {
				// as when these keys are deleted: a bulb joined or left a group
				notifyObservers(new DeviceUpdateEvent(EventType.BULBS_GROUP_UPDATE, tokens[1]));
			} else if (!"state:master".equals(field)) {
				// Any other change except state:master is a toggle-state update; state:master
				// changes notify no one.
				notifyObservers(new DeviceUpdateEvent(EventType.DEVICE_TOGGLE_STATE_UPDATE, tokens[1]));

				// Widgets are refreshed only for on/off or playback values, renames and online
				// changes, to avoid a widget update for every sensor reading.
				if ("true".equals(response) ||
						"false".equals(response) ||
						"on".equals(response) ||
						"off".equals(response) ||
						"PLAYING".equals(response) ||
						"PAUSED_PLAYBACK".equals(response) ||
						"STOPPED".equals(response) ||
						"meta:name".equals(field) ||
						"state:online".equals(field)) {
					CustomAppWidgetProvider.notifyItemStateChanged();
					ScenesWidgetProvider.registerItemStateChanged();
				}
			}
		}
	}

	/**
	 * Writes name, icon, commands and required parser version as separate commands, then swaps the
	 * local copy; replaceScene changes nothing for an unknown scene, which is why addScene appends
	 * first.
	 */
	public void sendScene(Scene scene) {
		sendSceneName(scene);
		sendSceneIcon(scene);
		sendSceneCommands(scene);
		sendSceneRequiredParserVersion(scene);

		ScenesWidgetProvider.registerItemStateChanged();
		replaceScene(scene);
	}

	public final void sendSceneName(Scene scene) {
		sendFormatted("SET/scene:%s:name/%s", scene.getSceneId(), scene.getName());
	}

	/**
	 * Only the first scene with a matching id is replaced.
	 */
	public final void replaceScene(Scene scene) {
		int i = 0;
		for (Scene s : scenes) {
			if (s.getSceneId().equals(scene.getSceneId())) {
				scenes.set(i, scene);
				return;
			}

			++i;
		}
	}

	public void addScene(Scene scene) {
		scenes.add(scene);
		sendScene(scene);
	}

	public void sendRaw(String id) {
		RedisBaseClient redisClient = RedisClient.getInstance();

		if (redisClient != null) {
			redisClient.activateScene(id);
		}
	}

	/**
	 * Same mapping as applyLogitechLua, but for the full-load reply where the key name sits in
	 * args[2].
	 */
	public final void applyAppTokens(List<ScriptResult> response) {
		LogitechAuth controller = app.getLogitechAuth();

		for (ScriptResult line : response) {
			if (line.args[2].equals("access_token")) {
				controller.setAccountId(line.id);
				controller.setAuthorized(false);
			} else if (line.args[2].equals("refresh_token")) {
				controller.setToken(line.id);
				controller.setAuthorized(false);
			} else if (line.args[2].equals("login_in_progress")) {
				controller.setRefreshSuspended("1".equals(line.id));
			} else if (line.args[2].equals("circle_clientid")) {
				controller.setClientId(line.id);
			} else if (line.args[2].equals("circle_secret")) {
				controller.setRefreshToken(line.id);
			} else if (line.args[2].equals("circle_apikey")) {
				app.getLogitechAuth().setAuthCode(line.id);
			}
		}
	}

	/**
	 * The cache is updated before the writes, so lookups see the app even before Redis echoes it
	 * back.
	 */
	public void sendRedisApp(AutomationApp app) {
		redisApps.put(app.getId(), app);
		sendAppDesc(app);
		sendAppAttributes(app);
	}

	/**
	 * Replaces the map wholesale; observers are told through SCHEDULER_LOADED because apps are
	 * shown with the schedules.
	 */
	public final void loadRedisApps(List<ScriptResult> response) {
		redisApps = AutomationParser.parse(response);
		notifyObservers(EventType.SCHEDULER_LOADED);
	}

	public List<String> getAppDeviceIds() {
		List<String> result = new ArrayList<>();

		for (Device d : devices.values()) {
			// Counts as app-owned only devices whose app id equals AutomationApp.VERSION.
			if (AutomationApp.VERSION.equals(d.getRedisAppId())) {
				result.add(d.getId());
			}
		}

		return result;
	}

	/**
	 * One desc key is written per device class, as app:<class>:<app id>:desc, each holding the
	 * same JSON.
	 */
	public final void sendAppDesc(AutomationApp app) {
		JSONObject json = app.toJson();
		for (String coreDevice : app.getDeviceClasses()) {
			sendRedisScript(String.format("SET/app:%s:%s:desc/%s", coreDevice, app.getId(), json.toString()));
		}
	}

	public final void sendAppAttributes(AutomationApp app) {
		JSONObject json = app.toActiveJson();
		for (String coreDevice : app.getDeviceClasses()) {
			sendRedisScript(String.format("SET/app:%s:%s:attributes/%s", coreDevice, app.getId(), json.toString()));
		}
	}

	/**
	 * Null when apps were never loaded or no app has the id AutomationApp.VERSION.
	 */
	public AutomationApp getDefaultRedisApp() {
		return redisApps != null ? redisApps.get(AutomationApp.VERSION) : null;
	}

	/**
	 * False when the state is null; true for any value other than ENABLED and DISABLED.
	 */
	public boolean hasCustomHaengineState() {
		return haengineState != null && !haengineState.equals("ENABLED") && !haengineState.equals("DISABLED");
	}

	public void flushConnection() {
		RedisBaseClient redisClient = RedisClient.getInstance();

		if (redisClient != null) {
			redisClient.requestGigasetLoginUrl();
		} else {
			Log.d(this, "<ENCODED>Sm08m4dqYnNxojZ9p1gutM3YiwMEVNnwwyjnzFdz6zyePLwRc5FvrrxpnQSCgIAidE4Nm5448xH2hhnkBlbx5A==</ENCODED>");
		}
	}

	public void reapplyNotificationSettings() {
		if (devicesLoaded) {
			disableDevicePushNotifications();
		}
	}

	/**
	 * Reads the system notification setting and, once it is enabled again, clears pushDeactivating
	 * so a later disable can run the pass again.
	 */
	public boolean syncNotificationFlag() {
		boolean enabled = AppHolder.areNotificationsEnabled();

		if (pushDeactivating && enabled) {
			pushDeactivating = false;
		}

		return enabled;
	}

	/**
	 * Runs the disable pass only when system notifications are off and the pass has not run since;
	 * the flag is set first so the pass and its dialog are not repeated.
	 */
	public final void disableDevicePushNotifications() {
		if (!syncNotificationFlag() && !pushDeactivating) {
			// system notifications are off: disable push for all devices
			pushDeactivating = true;

			for (Device d : devices.values()) {
				// Cameras of this kind are switched through their controller, Gigaset devices
				// through the app state when they have a recipient, and every other device with
				// push on loses its flag and token.
				if (DeviceUtils.isQbeeCameraOrNull(d)) {
					if (d instanceof Camera) {
						Log.d(this, "<ENCODED>mutIkvLQa3TrK/OVVtkxhJAqwIvctK/6W+tNamg90LlAFYkwofUB3i6D04DtTYFmwzozlUhZKkPyYqAMG8fuA3FGVmupf0lCVTYVXAPcmj4=</ENCODED>");
						app.getQBeeCameraController().toggleCamera(((Camera) d).getCameraId());
					}
				} else if (d instanceof DeviceGigaset) {
					if (RuleNotificationManager.hasRecipient(d)) {
						AppAccessor.getAppState().updateDevice(d, false);
					}
				} else if (d.isPushNotificationEnabled()) {
					d.setPushNotificationEnabled(false);
					d.removePushToken();
				}
			}

			DialogFactory.showNotificationsDisabledDialog(R.string.NotificationsHaveBeedDeactivated);
		}
	}

	// Runs once: sends a placeholder schedule when no actionable device exists
	public final void tryScheduleWorkaround() {
		Log.d(this, "<ENCODED>YziKrha8kaa0O3xCROi7ugFT48Fq18uZuhMNbnvXN9Js55hD+1jj8FZAvu5HrwyJ13M/UYVtoBH2AhvDfwpR5A==</ENCODED>");
		if (AppDataManager.getInstance().isTryEmptyScheduleWorkaround()) {
			// The flag is cleared before counting, so the workaround never runs again even when
			// devices exist.
			AppDataManager.getInstance().setTryEmptyScheduleWorkaround(false);

			int actionableCount = countActionableDevices();
			Log.d(this, "<ENCODED>ZcvK7PCZ3Wf4Y0SAOk+kGdEhbqbWV0U4mgRe0VqoxNoKHAS8WwuayxwlkoEeb2HXg83f8Xn5qmLRsxLUh47NYQ==</ENCODED>",
					actionableCount);
			if (actionableCount == 0) {
				Log.d(this, "<ENCODED>nKn19H9fTX/TURbF3/If/5n6uMMhx6s9Lxv4EzRw2lhrbOV9jEyyHaFgncipnmbmmKWpY8wmM1dRbhzBIODY5Q==</ENCODED>");
				// The sender tag comes back in the command result handled by onEvent, which then
				// stores an empty schedule list in place of the default rule.
				sendSchedules("tryEmptyScheduleWorkaround", Arrays.asList(RulesUtils.createDefaultTimeRule()));
			}
		}
	}

	/**
	 * Sent after the token writes in setLogitechTokens.
	 */
	public void requestSaveState() {
		RedisBaseClient redisClient = RedisClient.getInstance();

		if (redisClient != null) {
			redisClient.notifyLogitechAdded();
		}
	}

	public final void applyGigasetValue(String response, String field) {
		GigasetAuth controller = app.getGigasetAuth();

		if (field.equals("gateway:gigaset:oauth2:authorize_url")) {
			Log.v(this, "<ENCODED>YkB9d64szYRfdZlGMRgkfZvfMVxOrR9ZnMaPk5YfHsxfbWbUpW5IaHG0JgSR9Vz9p2thNgxLUwQlJ/Ns9XtVXw==</ENCODED>",
					field, response);
			controller.setGatewayId(response);
		} else if (field.equals("gateway:gigaset:oauth2:tokens")) {
			Log.v(this, "<ENCODED>nDeDrt6ADOadvRDfjxJQCuTmMj/nDgOFzT3dTbM21B0Cu/UMVGr4PFgmtURV/J28NLfDNXOTTuuao8HvXx8seg==</ENCODED>",
					field);
			controller.parseTokens(response);
			controller.setAuthInProgress(false);
		} else if (field.equals("gateway:gigaset:oauth2:requestnewloginurl")) {
			Log.v(this, "<ENCODED>B6mD+ssbGaf4/M/eQ0yNQFvP3VaFifwJOe0+7AS1abGmGOzTfo3TBV/zuzNCZKhApTirgOBZG1ME9oRpDm/fug==</ENCODED>",
					field, response);
		}
	}

	public final void applyDordatixValue(String response, String field) {
		DordatixChartsPresenter controller = app.getDordatixChartsPresenter();
		if (field.equals("gateway:dordatix:oauth2:authorize_url")) {
			Log.v(this, "<ENCODED>LNRjPsxE3EVPF89jx1aXbf2QrEAtxje8v3fAgLZoPaZHrm0SOS98SpErhkmy0eLDp8k8rVJaS4HzMG8jKhxh3w==</ENCODED>",
					field, response);
			controller.setDeviceId(response);
		} else if (field.equals("gateway:dordatix:oauth2:tokens")) {
			Log.v(this, "<ENCODED>mucFaGuDQOMh4JflKVbYhxA+EvGUCMuco2UEuUhXag6ecfTX+T1sV/sO0MShY/hOohEs+QDB6K81zzhUWDMwUg==</ENCODED>",
					field);

			controller.parseTokens(response);
			controller.setLoading(false);
		}
	}

	public final void saveDeviceName(Device device) {
		// A bulb group's name is its first bulb's group name, which keeps its own.
		boolean group = device instanceof DeviceBulb && ((DeviceBulb) device).isInitiator();
		sendFormatted(group ? "SET/device:%s:meta:group_name/%s" : "SET/device:%s:meta:name/%s", device.getId(), device.getName());
	}

	public final void saveDeviceIcon(Device device) {
		sendFormatted("SET/device:%s:meta:icon/%s", device.getId(), device.getIcon());
	}

	public final void saveDeviceColor(Device device) {
		sendFormatted("SET/device:%s:meta:color/%s", device.getId(), device.getColor());
	}

	/**
	 * The lock flag is written as on or off rather than true or false.
	 */
	public final void saveDeviceLock(Device device) {
		sendFormatted("SET/device:%s:meta:lock/%s", device.getId(), StreamUtils.toOnOff(device.isLocked()));
	}

	public final void saveDeviceIndexInRoom(Device device) {
		sendFormatted("SET/device:%s:meta:indexInRoom/%s", device.getId(), String.valueOf(device.getIndexInRoom()));
	}

	/**
	 * An empty app id is written as the value, so the device stays listed under device:<id>:app
	 * but with no app.
	 */
	public final void resetAppId(Device device) {
		device.setRedisAppId("");
		sendDeviceAppId(device);
	}

	public final void sendDeviceAppId(Device device) {
		sendFormatted("SET/device:%s:app/%s", device.getId(), device.getRedisAppId());
	}

	/**
	 * Removes the app from the cache and clears the app id of every device that pointed at it.
	 */
	public void removeApp(AutomationApp app) {
		String appId = app.getId();
		redisApps.remove(appId);

		for (Device device : devices.values()) {
			if (appId.equals(device.getRedisAppId())) {
				resetAppId(device);
			}
		}
	}

	/**
	 * A null or empty selection deletes the app entirely. Otherwise only devices of the app's
	 * classes are checked: a selected device not yet in the app joins it, an unselected member is
	 * reset, and others are left alone.
	 */
	public void updateAppDevices(AutomationApp app, List<String> ids) {
		if (ids == null || ids.isEmpty()) {
			removeApp(app);
			return;
		}

		Set<String> deviceClasses = app.getDeviceClasses();
		String appId = app.getId();

		for (Device device : devices.values()) {
			if (deviceClasses.contains(device.getDeviceClass())) {
				boolean idInAppIds = appId.equals(device.getRedisAppId());
				boolean idInSelection = ids.contains(device.getId());

				if (!idInSelection && idInAppIds) {
					resetAppId(device);
				} else if (idInSelection && !idInAppIds) {
					device.setRedisAppId(appId);
					sendDeviceAppId(device);
				}
			}
		}
	}

	public void saveDeviceRoomInfo(Device device) {
		saveDeviceIndexInRoom(device);
		saveRoom(device);
	}

	/**
	 * Lock is skipped for devices with a sensor.
	 */
	public void saveDeviceFields(Device device) {
		saveDeviceName(device);
		saveDeviceIcon(device);
		saveDeviceColor(device);
		saveRoom(device);

		if (!DeviceUtils.hasSensor(device)) {
			saveDeviceLock(device);
		}
	}

	/**
	 * An empty or null room deletes the key; String.format ignores the unused room argument in the
	 * DEL form.
	 */
	public final void saveRoom(Device device) {
		sendFormatted(!TextUtils.isEmpty(device.getRoom()) ? "SET/device:%s:meta:room/%s"
						: "DEL/device:%s:meta:room", device.getId(),
				device.getRoom());
	}

	/**
	 * Returns the first device with that address in id order; address must be non-null.
	 */
	public Device findDeviceByAddress(String address) {
		if (devices != null) {
			for (Device device : devices.values()) {
				if (address.equals(device.getAddress())) {
					return device;
				}
			}
		}

		return null;
	}

	public Device findDevice(String deviceId) {
		if (deviceId == null) {
			return null;
		}

		return devices.get(deviceId);
	}

	/**
	 * Null when no device has this id.
	 */
	public String getDeviceName(String deviceId) {
		Device device = findDevice(deviceId);
		return device != null ? device.getName() : null;
	}

	public Device findNewDevice(String deviceId) {
		if (deviceId == null) {
			return null;
		}

		NewDevice device = newDevices.get(deviceId);
		return device;
	}

	/**
	 * Added devices take precedence over new devices that share the id.
	 */
	public Device findDeviceOrNew(String deviceId) {
		Device device = findDevice(deviceId);
		device = device == null ? findNewDevice(deviceId) : device;
		return device;
	}

	/**
	 * Compares case-insensitively over both maps, added devices first; mac must be non-null.
	 */
	public Device findDeviceByMac(String mac) {
		List<Device> deviceList = new ArrayList<>(devices.values());
		deviceList.addAll(newDevices.values());

		for (Device d : deviceList) {
			if (mac.equalsIgnoreCase(d.getMACAddress())) {
				return d;
			}
		}

		return null;
	}

	public Scene findSceneById(String sceneId) {
		// Null or empty scene lists return null immediately.
		if (com.google.android.gms.common.util.CollectionUtils.isEmpty(scenes)) {
			return null;
		}

		for (Scene scene : scenes) {
			if (scene.getSceneId().equals(sceneId)) {
				return scene;
			}
		}

		return null;
	}

	public ArrayList<Device> getDevicesByType(DeviceType type) {
		ArrayList<Device> arrayList = new ArrayList<>();
		if (devices != null) {
			for (Device device : devices.values()) {
				if (device.getDeviceType().equals(type)) {
					arrayList.add(device);
				}
			}
		}

		return arrayList;
	}

	/**
	 * Class names must match exactly, while vendor names ignore case.
	 */
	public ArrayList<Device> getDevicesByClassAndVendor(String className, String vendor) {
		ArrayList<Device> arrayList = new ArrayList<>();
		if (devices != null) {
			for (Device device : devices.values()) {
				if (device.getDeviceClass().equals(className)
						&& device.getVendor().equalsIgnoreCase(vendor)) {
					arrayList.add(device);
				}
			}
		}

		return arrayList;
	}

	/**
	 * Like the method above but only returns new devices the user may add.
	 */
	public ArrayList<NewDevice> getNewDevicesByClassAndVendor(String className, String vendor) {
		ArrayList<NewDevice> arrayList = new ArrayList<>();
		if (newDevices != null) {
			for (NewDevice device : newDevices.values()) {
				if (device.getClassName().equals(className)
						&& device.getVendor().equalsIgnoreCase(vendor)
						&& DeviceUtils.isAvailableForUser(device, true, true)) {
					arrayList.add(device);
				}
			}
		}

		return arrayList;
	}

	/**
	 * Inserts the camera directly into the map without going through Redis; when system
	 * notifications are off its camera is toggled through the controller right away.
	 */
	public void addCamera(Camera device) {
		String id = device.getId();
		devices.put(id, device);

		Log.d(this, "<ENCODED>P0IL9wF4pdbvkapHZSgElVrsmjcBi78WoEz7cxLjRbqSDq63E4jhGsufiw6C2NMS</ENCODED>",
				device.getCameraId());
		if (!syncNotificationFlag()) {
			app.getQBeeCameraController().toggleCamera(device.getCameraId());
		}

		notifyObservers(new DeviceUpdateEvent(EventType.DEVICE_ADDED, id));
	}

	/**
	 * Offers a login retry only for a controller that is unavailable, has a vendor, is registered
	 * in activeControllers, has failed authorization and whose vendor has selectable devices,
	 * while a context is showing. Marking it available before the dialog stops repeated calls from
	 * opening more dialogs. The first button calls onReady and the second registerDevice.
	 */
	public void tryStartController(@NonNull ConnectionListener controller) {
		if (controller == null) {
			throw new NullPointerException("controller");
		}

		final Vendor vendor = controller.getVendor();
		if (!controller.isAvailable() && vendor != null) {
			if (activeControllers.contains(controller)) {
				if (controller.isVendorAuthorizationFailed()) {
					if (app.getCurrentContext() != null && !getVendorDevices(vendor, true).isEmpty()) {
						controller.setAvailable(true);
						DialogFactory.showLoginFailedProposalDialog(vendor,
								view -> {
									Log.d(this, "<ENCODED>axgmGsAmFCingDxB7+OQ+uHU0W8HxfXbtoLOCMITuzOJ9RxQ3R7MV0fDcwMqOVss</ENCODED>");
									controller.onReady();
								},
								view -> {
									Log.d(this, "<ENCODED>cSEHCmNiQetTPT216IA2o1AP2hFx4vdTcsfkFLictSqvqcoFKvjMN9u16CihO2ZF</ENCODED>");
									controller.registerDevice();
								});
					}
				}
			}
		}
	}

	/**
	 * Only the first controller whose vendor matches the device decides: if its authorization
	 * failed, it is told onReady and the result is false. With no matching controller the result
	 * is true.
	 */
	public boolean canStartController(@NonNull Device device) {
		if (device == null) {
			throw new NullPointerException("device");
		}

		boolean canStart = true;
		String vendorName = device.getVendor();
		for (ConnectionListener listener : activeControllers) {
			Vendor vendor = listener.getVendor();

			if (vendorName.equalsIgnoreCase(vendor.getDeviceVendorName())) {
				if (listener.isVendorAuthorizationFailed()) {
					listener.onReady();

					canStart = false;
				}

				break;
			}
		}

		return canStart;
	}

	/**
	 * Marks the vendor as needing authorization, passes each vendor key to the client, deletes
	 * that vendor's devices and restarts the controller. The flag clears after 10 seconds; new
	 * Handler() binds to the calling thread's Looper, so this must run on a thread that has one.
	 */
	public void startVendorController(DeviceConnection controller, String... vendorKeys) {
		RedisBaseClient redisClient = RedisClient.getInstance();

		if (redisClient != null) {
			controller.setVendorAuthRequired(true);

			for (String key : vendorKeys) {
				redisClient.unsubscribe(key);
			}

			removeVendorDevices(controller.getVendor());

			if (controller instanceof ConnectionController) {
				((ConnectionController) controller).connect();
			}

			new Handler().postDelayed(() -> controller.setVendorAuthRequired(false), 10000);
		}
	}

	/**
	 * When a vendor has no selectable devices left, every handler of that vendor gets
	 * registerDevice; a null vendor does nothing.
	 */
	public void stopControllerIfEmpty(Vendor vendor) {
		if (vendor != null && getVendorDevices(vendor, true).isEmpty()) {
			for (DeviceConnection controller : vendorHandlers) {
				if (controller.getVendor().equals(vendor)) {
					controller.registerDevice();
				}
			}
		}
	}

	/**
	 * Appends the four vendor controllers to both static lists, with no check for entries already
	 * present.
	 */
	public void registerControllers() {
		activeControllers.addAll(Arrays.asList(new ConnectionController[]{app.getQBeeCameraController(),
				app.getLogitechAuth(), app.getDordatixChartsPresenter(), app.getGigasetAuth()}));
		vendorHandlers.addAll(activeControllers);
	}

	/**
	 * Returns the id on success and null for an empty name; the local room map updates when Redis
	 * reports the change.
	 */
	public String renameRoom(String roomId, String name) {
		if (!TextUtils.isEmpty(name)) {
			sendFormatted("SET/room:%s:name/%s", roomId, name);

			return roomId;
		}

		return null;
	}

	/**
	 * Devices are unassigned before the room name is deleted, so none points at a missing room.
	 */
	public void removeRoom(String roomId) {
		for (Device device : devices.values()) {
			if (roomId.equals(device.getRoom())) {
				device.setRoom(null);
				saveRoom(device);
			}
		}

		sendRedisScript(String.format("DEL/room:%s:name", roomId));
	}

	public void saveRoomsOrder(String roomsOrder) {
		sendRedisScript(String.format("SET/rooms:order/%s", roomsOrder));
	}

	public String createRoom(String name) {
		if (!TextUtils.isEmpty(name)) {
			String roomId = RoomUtils.generateRoomId();

			sendFormatted("SET/room:%s:name/%s", roomId, name);
			return roomId;
		}

		return null;
	}

	/**
	 * Like getRooms, returns a fresh empty collection when not loaded, so edits to that result are
	 * lost.
	 */
	public List<String> getRoomsOrderList() {
		return roomsOrder != null ? roomsOrder : new ArrayList<>();
	}

	public Map<String, Room> getRooms() {
		return rooms != null ? rooms : new HashMap<String, Room>();
	}

	public final void notifyRoomsIfLoaded() {
		if (rooms != null && roomsOrder != null) {
			notifyObservers(EventType.ROOMS_LOADED);
		}
	}

	/**
	 * The command tag is passed to the client with the whole list; ordinary saves pass null, and
	 * tryScheduleWorkaround passes its own tag for the result check in onEvent.
	 */
	public final void sendSchedules(String command, List<Scheduler> schedules) {
		JSONArray requestBody = AutomationRules.schedulesToJson(schedules);

		RedisBaseClient redisClient = RedisClient.getInstance();
		if (redisClient != null) {
			redisClient.setSchedule(command, requestBody);
		}
	}

	public Scheduler getSchedule(int position) {
		// A position at or past the end gives null; getScene below does the same.
		return position < schedules.size() ? schedules.get(position) : null;
	}

	public Scene getScene(int position) {
		return position < scenes.size() ? scenes.get(position) : null;
	}

	/**
	 * A position at or past the end appends, so size 3 and position 5 places the entry at index 3;
	 * the whole list is then sent.
	 */
	public void setSchedule(Scheduler entry, int position) {
		if (position < schedules.size()) {
			schedules.set(position, entry);
		} else {
			schedules.add(entry);
		}

		notifySchedulesChanged();
	}

	public void addSchedule(Scheduler entry) {
		schedules.add(entry);
		notifySchedulesChanged();
	}

	public List<Scheduler> getSchedules() {
		return schedules;
	}

	public List<Scene> getScenes() {
		return scenes;
	}

	/**
	 * Both credentials are written before the client is told about the change.
	 */
	public void setQbeeCredentials(String username, String password) {
		sendRedisScript(String.format("SET/%s/%s", "gateway:qbee:username", username));
		sendRedisScript(String.format("SET/%s/%s", "gateway:qbee:password", password));

		RedisBaseClient redisClient = RedisClient.getInstance();
		if (redisClient != null) {
			redisClient.notifyQbeeAdded();
		}
	}

	public void setLogitechTokens(String token, String refreshToken) {
		sendRedisScript(String.format("SET/%s/%s", "gateway:logitech:access_token", token));
		sendRedisScript(String.format("SET/%s/%s", "gateway:logitech:refresh_token", refreshToken));

		requestSaveState();
	}

	public final void sendSceneCommands(Scene scene) {
		RedisBaseClient redisClient = RedisClient.getInstance();

		if (redisClient != null) {
			// Uses setValueAt with a leading-slash path instead of sendRedisScript, because the
			// commands come from serializeCommands.
			redisClient.setValueAt(null, String.format("/SET/scene:%s:commands", scene.getSceneId()),
					scene.serializeCommands());
		}
	}

	public final void sendSceneRequiredParserVersion(Scene scene) {
		RedisBaseClient redisClient = RedisClient.getInstance();
		if (redisClient != null) {
			redisClient.setValueAt(null, String.format("/SET/scene:%s:requiredParserVersion", scene.getSceneId()),
					scene.getRequiredParserVersion());
		}
	}

	public final void sendSceneIcon(Scene scene) {
		sendFormatted("SET/scene:%s:icon/%s", scene.getSceneId(), scene.getIcon());
	}

	/**
	 * Nothing is sent when the entry is not in the list.
	 */
	public void removeSchedule(Scheduler entry) {
		if (schedules.contains(entry)) {
			schedules.remove(entry);

			notifySchedulesChanged();
		}
	}

	/**
	 * Removes every local scene with the id, then deletes it in Redis; the widget notice goes out
	 * only when a client exists.
	 */
	public void removeScene(Scene entry) {
		Iterator<Scene> iterator = scenes.iterator();
		while (iterator.hasNext()) {
			if (iterator.next().getSceneId().equals(entry.getSceneId())) {
				iterator.remove();
			}
		}

		RedisBaseClient redisClient = RedisClient.getInstance();
		if (redisClient != null) {
			redisClient.deleteScene(entry.getSceneId());
			ScenesWidgetProvider.registerItemDeleted();
		}
	}

	public boolean isVendorEnabled(Vendor vendor) {
		Boolean result = vendorEnabled.get(vendor);

		// Missing vendors read as disabled.
		return result != null ? result : false;
	}

	public void setVendorState(Vendor vendor, boolean enabled) {
		vendorEnabled.put(vendor, enabled);
		sendRedisScript(String.format("SET/%s/%s", vendor, String.valueOf(enabled)));
	}

	public List<Device> getVendorDevices(@NonNull Vendor vendor, boolean onlySelectable) {
		if (vendor == null) {
			throw new NullPointerException("vendor");
		}

		List<Device> result = new ArrayList<>();
		for (Device device : devices.values()) {
			if (onlySelectable && !DeviceUtils.isSelectable(device)) {
				continue;
			}

			if (vendor.getDeviceVendorName().equalsIgnoreCase(device.getVendor())) {
				result.add(device);
			}
		}

		return result;
	}

	public String getHaengineState() {
		return haengineState;
	}

	/**
	 * Both arguments fill the first two %s of the command; extra placeholders are not supported.
	 */
	public final void sendFormatted(String cmd, String key, String value) {
		sendRedisScript(String.format(cmd, key, value));
	}

	public final void requestDeviceRefresh(String id) {
		sendRedisScript(buildDeviceFetchScript(id));
	}

	/**
	 * The whole list is sent on each change, never a single entry.
	 */
	public void notifySchedulesChanged() {
		sendSchedules(null, schedules);
	}

	/**
	 * The schedule key holds the full list, so only the first entry is parsed; an empty reply
	 * gives an empty list.
	 */
	public final void applySchedulesLua(List<ScriptResult> response) {
		if (response.isEmpty()) {
			schedules = new ArrayList<>();
		} else {
			schedules = SchedulerFactory.fromJson(response.get(0).id);
		}

		notifyObservers(EventType.SCHEDULER_LOADED);
	}

	/**
	 * Replaces the list wholesale, so scenes removed in Redis disappear too.
	 */
	public final void applyScenesLua(List<ScriptResult> response) {
		scenes = SceneFactory.fromEntries(response);
		notifyObservers(EventType.SCENES_LOADED);

		ScenesWidgetProvider.registerItemStateChanged();
	}

	public final void applyQbeeCredentials(List<ScriptResult> response) {
		QBeeCameraController controller = app.getQBeeCameraController();
		for (ScriptResult line : response) {
			if (line.args[2].equals("username")) {
				controller.setUsername(line.id);
			} else if (line.args[2].equals("password")) {
				controller.setPassword(line.id);
			}
		}
	}

	/**
	 * Key segments are joined back into the full key so Vendor.getByRedisKey sees the same form as
	 * setVendorEnabled; unknown keys are ignored.
	 */
	public final void updateVendorStates(ArrayList<ScriptResult> response) {
		for (ScriptResult res : response) {
			Vendor vendor = Vendor.getByRedisKey(res.joinArgsFrom(0));
			if (vendor != null) {
				vendorEnabled.put(vendor, Boolean.valueOf(res.id));
			}
		}
	}

	/**
	 * Resets when the box is unreachable, or when off the paired Wi-Fi a client exists without a
	 * path.
	 */
	public void reconnectIfNeeded() {
		if (!app.isConnectedToInternetBox()
				|| (!app.isPairedWifi()
				&& RedisClient.isCreated()
				&& !RedisClient.getInstance().hasPath())) {
			connect();
		}
	}

	/**
	 * Resets when the box is unreachable, or when the local server is down while a client still
	 * has a path.
	 */
	public void reconnectOnDisconnect() {
		if (!app.isConnectedToInternetBox()
				|| (!app.getDeviceController().isServerRunning()
				&& RedisClient.isCreated()
				&& RedisClient.getInstance().hasPath())) {
			connect();
		}
	}

	public final void requestFullStateOnce() {
		if (!loadRequested) {
			loadRequested = true;

			Log.d(this, "<ENCODED>bXQmO/3ApJgKBZxPcbB3Gm8VKqxbPnnPC5e7AO0ZQd7p+DExBumDPEDUBhDKJxQ3</ENCODED>");
			loadFullState();
		}
	}

	/**
	 * The reply is recognised in scriptExecuted by string equality with the same built script.
	 */
	public final void loadFullState() {
		sendRedisScript(buildFullStateScript());
	}

	/**
	 * Reads every key group needed at startup in one EVAL and returns them as key=value lines. The
	 * text has no format specifiers, so the * argument is ignored and the string is always
	 * identical, which scriptExecuted relies on.
	 */
	public final String buildFullStateScript() {
		return String.format("EVAL/local ret={} local i=1 local keys=redis.call('keys','device:*:meta:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:state:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:driver:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:app') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:driver:events:attrvalues') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:ifttt') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:state:group') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:commands') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','newdevice:*:*:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','room*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','schedule') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','scene:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','app:*:1:attributes') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','app:*:1:desc') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','haengine:state') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','restore:state') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','drv:version') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','gateway:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','gtc:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','pushnotifications:devices') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end return ret/0",
				"*");
	}

	/**
	 * %1$s is filled with * in all four patterns, so name, icon, commands and parser version are
	 * read for every scene.
	 */
	public final String buildSceneFetchScript() {
		return String.format("EVAL/local ret={} local i=1 local keys=redis.call('keys','scene:%1$s:name') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','scene:%1$s:icon') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','scene:%1$s:commands') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','scene:%1$s:requiredParserVersion') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end return ret/0",
				"*");
	}

	public void triggerRestoreTry() {
		sendRedisScript(String.format("SET/restore:trigger/%s", "try"));
	}

	public void triggerRestoreDrop() {
		sendRedisScript(String.format("SET/restore:trigger/%s", "drop"));
	}

	/**
	 * The id fills only the first four patterns; the other patterns use *, so the reply also
	 * contains event values, ifttt and app keys of every device plus all new-device keys, which
	 * the incremental applyDevices merges in place.
	 */
	public final String buildDeviceFetchScript(String deviceId) {
		return String.format("EVAL/local ret={} local i=1 local keys=redis.call('keys','device:%1$s:meta:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:%1$s:state:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:%1$s:driver:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:%1$s:app') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:driver:events:attrvalues') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:ifttt') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','newdevice:*:*:*') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end keys=redis.call('keys','device:*:app') for k,v in pairs(keys) do ret[i]=v..'='..redis.call('get',v) i=i-(-1) end return ret/0",
				deviceId);
	}

	public Map<String, NewDevice> getNewDevices() {
		return newDevices;
	}

	public Map<String, Device> getDevices() {
		return devices;
	}

	public boolean isDevicesLoaded() {
		return devicesLoaded;
	}

	/**
	 * Rules, commands and schedules aimed at the device are removed first. The device itself is
	 * removed from the map only when Redis later reports its meta:name deletion.
	 */
	public void deleteDevice(Device device) {
		String deviceId = device.getId();

		DeviceUtils.removeRulesForTarget(deviceId);
		DeviceUtils.removeCommandsForTarget(deviceId);
		DeviceUtils.removeSchedulesForTarget(deviceId);

		try {
			RedisBaseClient client = RedisClient.getInstance();

			if (client != null) {
				// Voice assistants are removed through their own object rather than the client's
				// delete request.
				if (device instanceof DeviceVoiceAssistant) {
					((DeviceVoiceAssistant) device).deleteDevice();
				} else {
					client.deleteDevice(device.getId(),
							JsonRequests.deviceIdRequest(device).toString());
				}

				if (DeviceUtils.isQbeeCamera(device)) {
					client.notifyQbeeAdded();
				}
			}
		} catch (JSONException e) {
			Log.d(this, e);
		}
	}

	public void sendNewDeviceState(NewDevice device, String arg) {
		try {
			RedisBaseClient client = RedisClient.getInstance();

			if (client != null) {
				// Voice assistants are added through the rule store instead of a client request.
				if (DeviceUtils.isVoiceAssistant(device)) {
					AppAccessor.getRuleStore().addDevice(device);
				} else {
					client.addNewDevice(device.getId(),
							device.getDomain(), device.getAddress(),
							JsonRequests.newDeviceRequest(device, arg).toString());

					if (DeviceUtils.isQbeeCamera(device)) {
						client.notifyQbeeAdded();
					}
				}
			}
		} catch (JSONException e) {
			Log.d(this, e);
		}
	}

	public void sendNewDeviceAttribute(NewDevice device, String arg) {
		try {
			RedisBaseClient client = RedisClient.getInstance();

			if (client != null) {
				client.sendTradfriSecurityCode(device.getId(), JsonRequests.
						autoModeRequest(arg).toString());
			}
		} catch (JSONException e) {
			Log.d(this, e);
		}
	}

	/**
	 * Passing no sensor type returns sensors of every model.
	 */
	public ArrayList<Device> getAllGigasetChildren(String parentAddress) {
		return getGigasetChildren(parentAddress, null);
	}

	public ArrayList<Device> getGigasetChildren(String parentAddress,
	                                            DeviceGigasetSensor.SensorType sensorType) {
		ArrayList<Device> result = new ArrayList<>();

		if (devices != null && parentAddress != null) {
			for (Device device : devices.values()) {
				// A sensor qualifies when both addresses are set, its parent matches ignoring
				// case, its model matches the type when one is given, and it is not the parent
				// itself.
				if (device.getParentAddress() != null && device.getAddress() != null
						&& DeviceUtils.isGigasetSensor(device)
						&& (sensorType == null
						|| sensorType.name().equalsIgnoreCase(device.getModel()))
						&& device.getParentAddress().equalsIgnoreCase(parentAddress)
						&& !device.getAddress().equalsIgnoreCase(parentAddress)) {
					result.add(device);
				}
			}
		}

		return result;
	}

	/**
	 * Players marked invisible in a stereo pair are not counted. SYLADEX-typed entries are assumed
	 * to be DeviceSyladex.
	 */
	public int countSyladex() {
		int result = 0;

		for (Device d : devices.values()) {
			if (DeviceType.SYLADEX.equals(d.getDeviceType())) {
				if (!((DeviceSyladex) d).isInvisibleInStereoPair()) {
					++result;
				}
			}
		}

		return result;
	}

	/**
	 * With onlySelectable true every selectable device is counted; with false only selectable
	 * ActionDevices count.
	 */
	public int countHueAndIkea(boolean onlySelectable) {
		int hue = 0;

		for (Device d : devices.values()) {
			if (DeviceUtils.isSelectable(d)) {
				if (onlySelectable || d instanceof ActionDevice) {
					++hue;
				}
			}
		}

		return hue;
	}

	/**
	 * Counts every selectable device, which tryScheduleWorkaround uses to detect an empty
	 * installation.
	 */
	public int countActionableDevices() {
		return countHueAndIkea(true);
	}

	public int countAppOwnedDevices() {
		int result = 0;

		for (Device d : devices.values()) {
			if (AutomationApp.VERSION.equals(d.getRedisAppId())) {
				++result;
			}
		}

		return result;
	}

	/**
	 * Counts other bulbs with the same type, vendor and capabilities whose group is empty or equal
	 * to this bulb's group. The count is emitted once, over the values present when the Single is
	 * subscribed.
	 */
	public Single<Long> countSimilarBulbs(DeviceBulb device) {
		final String deviceId = device.getId();
		final String deviceGroup = device.getGroup();
		final DeviceType deviceType = device.getDeviceType();
		final String deviceVendor = device.getVendor();
		final String deviceCapabilities = device.getCapabilities();

		return Observable.fromIterable(devices.values()).filter(
				d -> d instanceof DeviceBulb).filter(d2 -> {
					DeviceBulb bulb = (DeviceBulb) d2;
					final String targetGroup = bulb.getGroup();

					return !deviceId.equals(bulb.getId())
							&& (org.apache.commons.lang3.StringUtils.isEmpty((CharSequence) targetGroup) || targetGroup.equals(deviceGroup))
							&& deviceType.equals(bulb.getDeviceType())
							&& deviceVendor.equals(bulb.getVendor())
							&& deviceCapabilities.equals(bulb.getCapabilities());
				}).count();
	}
}
