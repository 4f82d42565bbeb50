/*
 * Base model for a connected device whose fields mirror key updates pushed from a Redis client.
 * Each instance subscribes to EventBus under its own id; onEvent unpacks the bundled message,
 * keeps only messages whose id matches this device, and sends operation messages through
 * handleValueChange and delete messages through handleValueDeleted. When a handler reports the key
 * as handled, observers are notified with that key path. Push tokens and rules are parsed from
 * JSON array strings, and savePushTokens and saveRules write them back through the Redis client.
 * Subclasses supply clone and isVirtual and can override the status path, the value handlers and
 * toggle.
 */
package com.weldenor.redisconnectionlibrary.models.devices;

import android.os.Bundle;
import android.text.TextUtils;

import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.StringUtils;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;

import util.BaseConnectionController;
import events.EventBus;
import events.EventListener;
import app.redis.client.listener.RedisCallback;
import app.redis.client.listener.RedisClient;
import app.redis.client.message.DeleteMessage;
import app.redis.client.message.OperationMessage;
import app.util.DeviceUtils;
import app.util.StreamUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class Device extends BaseConnectionController implements Serializable, EventListener {
	public DeviceType deviceType;
	public String id;
	public String icon;
	public String color;
	public String room;
	public String address;
	public String macAddress;
	public String ipAddress;
	public String name;
	public Integer groupIndex;
	public Integer battery;
	public int indexInRoom;
	/**
	 * Starts true, so a new device counts as online until a "state:online" update says otherwise.
	 */
	public boolean isOnline = true;
	/**
	 * Nullable on purpose: isMaster treats null as master, so only an explicit false makes the
	 * device a non-master.
	 */
	public Boolean master;
	public boolean locked;
	/**
	 * Starts INACTIVE, so isOn is false until a status update or setOn marks the device ACTIVE.
	 */
	public DeviceStatus status = DeviceStatus.INACTIVE;
	public String redisAppId;
	/**
	 * Handle returned by EventBus.subscribe; unregister passes it to EventBus.unsubscribe and then
	 * sets it to -1.
	 */
	public int registeredID;
	public String command;
	public String model;
	public String version;
	public String firmwareVersion;
	public String vendor;
	public String attrvalues;
	public String capabilities;
	public List<Rule> rules = new ArrayList<>();
	public boolean currentStateOn;
	public boolean isLoaded;
	public boolean isMobile;
	public String parentAddress;
	public List<String> pushNotificationsTokens = new ArrayList<>();
	public boolean pushNotificationEnabled;
	public String remoteName;
	public String wifiMac;

	/**
	 * Empty hook that subclasses may override; the base class never calls it.
	 */
	public void init() {
	}

	/**
	 * Copies every field through copyData, which also subscribes this new instance to EventBus
	 * under the copied id.
	 */
	public Device(Device dev) {
		copyData(dev);
	}

	public Device(String id) {
		this.id = id;
		// The subscription is keyed by the device id, so EventBus delivers this id's events to
		// onEvent.
		registeredID = EventBus.subscribe(this.id, this);
	}

	@Override
	public abstract Device clone();

	private void gotDeleteMessage(DeleteMessage msg) {
		// Messages for other device ids are ignored, as is a null message.
		if (msg != null && msg.getId().equals(id)) {
			handleValueUpdate(msg.getPath(), handleDeleteMessage(msg));
		}
	}

	private void gotSubscribeMessage(OperationMessage omsg) {
		// A message whose operation is null is dropped before it reaches handleValueChange.
		if (omsg != null && omsg.getOperation() != null && omsg.getId().equals(id)) {
			handleValueUpdate(omsg.getPath(), handleSubscribeMessage(omsg));
		}
	}

	/**
	 * Central point where a handled update becomes an observer notification; an unhandled key
	 * produces no notification.
	 */
	private void handleValueUpdate(String key, boolean handled) {
		if (handled) {
			notifyObservers(key);
		}
	}

	public static boolean isDeviceConnectionUpdated(Object message) {
		// True only for the exact strings "state:online" or "on"; any other object, including
		// null, gives false.
		return message != null && (message.equals("state:online") || message.equals("on"));
	}

	private void unregister() {
		EventBus.unsubscribe(registeredID);
		// -1 marks the device as having no live subscription until copyData subscribes it again.
		registeredID = -1;
	}

	public void addPushToken() {
		String pushToken = AppHolder.getApp().getPushNotificationToken();

		// Tokens are kept without duplicates, and the store is written only when the list actually
		// changes.
		if (!pushNotificationsTokens.contains(pushToken)) {
			pushNotificationsTokens.add(pushToken);
			savePushTokens();
		}
	}

	/**
	 * Used by equals on the other object so that a subclass overriding canEqual can refuse
	 * equality with a plain Device.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof Device;
	}

	public boolean checkIfRoomChanged(String room) {
		// If either room is null, the two are compared by reference: both null gives false (no
		// change) and one null gives true. Otherwise the strings are compared by value, so
		// "Kitchen" against "Kitchen" gives false.
		return (this.room == null || room == null ? this.room != room : !this.room.equals(room));
	}

	public boolean checkVersion(String min_version) {
		// Plain String.compareTo works character by character, not by numeric version parts. For
		// example, a minimum of "1.2" against firmware "1.10" compares '2' with '1', gives a
		// positive result, and returns false. A null firmware version always returns false, and a
		// null min_version throws.
		return (firmwareVersion != null && min_version.compareTo(firmwareVersion) <= 0);
	}

	public void copy(Device dev) {
		copyData(dev);
		// Unlike copyData, this notifies observers afterwards with no key, so listeners refresh
		// the whole device.
		notifyObservers();
	}

	public void copyData(Device dev) {
		// Runs before id is overwritten, so the subscription under the old id is dropped and is
		// not left delivering events for it.
		unregister();
		id = dev.id;
		name = dev.name;
		icon = dev.icon;
		color = dev.color;
		room = dev.room;
		indexInRoom = dev.indexInRoom;
		groupIndex = dev.groupIndex;
		address = dev.address;
		macAddress = dev.macAddress;
		ipAddress = dev.ipAddress;
		parentAddress = dev.parentAddress;
		// Goes through setOnline rather than the field, so a subclass override of setOnline also
		// runs during a copy.
		setOnline(dev.isOnline);
		master = dev.master;
		locked = dev.locked;
		status = dev.status;
		redisAppId = dev.redisAppId;
		command = dev.command;
		model = dev.model;
		version = dev.version;
		this.firmwareVersion = dev.firmwareVersion;
		vendor = dev.vendor;
		deviceType = dev.deviceType;
		battery = dev.battery;
		attrvalues = dev.attrvalues;
		capabilities = dev.capabilities;
		// Both lists are copied into new ArrayLists, so later adds or removes on either device do
		// not affect the other, although the Rule objects themselves are shared.
		rules = new ArrayList<>(dev.rules);
		pushNotificationsTokens = new ArrayList<>(dev.pushNotificationsTokens);
		pushNotificationEnabled = dev.pushNotificationEnabled;
		remoteName = dev.remoteName;
		wifiMac = dev.wifiMac;
		// The new subscription uses the copied id. currentStateOn, isLoaded and isMobile are not
		// copied and keep their current values.
		registeredID = EventBus.subscribe(this.id, this);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof Device)) return false;
		final Device other = (Device) o;
		// Checks from the other object's side so that equality stays symmetric when a subclass
		// narrows canEqual.
		if (!other.canEqual(this)) return false;
		// Also requires the superclass state to be equal before any device field is compared.
		if (!super.equals(o)) return false;
		final Object this$id = getId();
		final Object other$id = other.getId();
		if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
		final Object this$name = getName();
		final Object other$name = other.getName();
		if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
		final Object this$icon = getIcon();
		final Object other$icon = other.getIcon();
		if (this$icon == null ? other$icon != null : !this$icon.equals(other$icon)) return false;
		final Object this$color = getColor();
		final Object other$color = other.getColor();
		if (this$color == null ? other$color != null : !this$color.equals(other$color)) return false;
		final Object this$room = getRoom();
		final Object other$room = other.getRoom();
		if (this$room == null ? other$room != null : !this$room.equals(other$room)) return false;
		final Object this$address = getAddress();
		final Object other$address = other.getAddress();
		if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
		// Uses the derived getMACAddress rather than the raw field, so a MAC built from the
		// address for the listed vendors also takes part in equality.
		final Object this$macAddress = getMACAddress();
		final Object other$macAddress = other.getMACAddress();
		if (this$macAddress == null ? other$macAddress != null : !this$macAddress.equals(other$macAddress))
			return false;
		final Object this$ipAddress = getIpAddress();
		final Object other$ipAddress = other.getIpAddress();
		if (this$ipAddress == null ? other$ipAddress != null : !this$ipAddress.equals(other$ipAddress)) return false;
		if (getIndexInRoom() != other.getIndexInRoom()) return false;
		final Object this$groupIndex = getGroupIndex();
		final Object other$groupIndex = other.getGroupIndex();
		if (this$groupIndex == null ? other$groupIndex != null : !this$groupIndex.equals(other$groupIndex))
			return false;
		final Object this$battery = getBattery();
		final Object other$battery = other.getBattery();
		if (this$battery == null ? other$battery != null : !this$battery.equals(other$battery)) return false;
		if (isOnline() != other.isOnline()) return false;
		final Object this$master = getMaster();
		final Object other$master = other.getMaster();
		if (this$master == null ? other$master != null : !this$master.equals(other$master)) return false;
		if (isLocked() != other.isLocked()) return false;
		final Object this$status = getStatus();
		final Object other$status = other.getStatus();
		if (this$status == null ? other$status != null : !this$status.equals(other$status)) return false;
		final Object this$redisAppId = getRedisAppId();
		final Object other$redisAppId = other.getRedisAppId();
		if (this$redisAppId == null ? other$redisAppId != null : !this$redisAppId.equals(other$redisAppId))
			return false;
		// The EventBus subscription handle is compared too, so two devices with identical data but
		// separate subscriptions are unequal.
		if (getRegisteredID() != other.getRegisteredID()) return false;
		final Object this$command = getCommand();
		final Object other$command = other.getCommand();
		if (this$command == null ? other$command != null : !this$command.equals(other$command)) return false;
		final Object this$model = getModel();
		final Object other$model = other.getModel();
		if (this$model == null ? other$model != null : !this$model.equals(other$model)) return false;
		final Object this$version = getVersion();
		final Object other$version = other.getVersion();
		if (this$version == null ? other$version != null : !this$version.equals(other$version)) return false;
		final Object this$firmwareVersion = getFirmwareVersion();
		final Object other$firmwareVersion = other.getFirmwareVersion();
		if (this$firmwareVersion == null ? other$firmwareVersion != null : !this$firmwareVersion.equals(other$firmwareVersion))
			return false;
		final Object this$vendor = getVendor();
		final Object other$vendor = other.getVendor();
		if (this$vendor == null ? other$vendor != null : !this$vendor.equals(other$vendor)) return false;
		final Object this$deviceType = getDeviceType();
		final Object other$deviceType = other.getDeviceType();
		if (this$deviceType == null ? other$deviceType != null : !this$deviceType.equals(other$deviceType))
			return false;
		final Object this$attrvalues = getAttrvalues();
		final Object other$attrvalues = other.getAttrvalues();
		if (this$attrvalues == null ? other$attrvalues != null : !this$attrvalues.equals(other$attrvalues))
			return false;
		final Object this$capabilities = getCapabilities();
		final Object other$capabilities = other.getCapabilities();
		if (this$capabilities == null ? other$capabilities != null : !this$capabilities.equals(other$capabilities))
			return false;
		final Object this$rules = getRules();
		final Object other$rules = other.getRules();
		if (this$rules == null ? other$rules != null : !this$rules.equals(other$rules)) return false;
		if (isCurrentStateOn() != other.isCurrentStateOn()) return false;
		if (isLoaded() != other.isLoaded()) return false;
		if (isMobile() != other.isMobile()) return false;
		final Object this$parentAddress = getParentAddress();
		final Object other$parentAddress = other.getParentAddress();
		if (this$parentAddress == null ? other$parentAddress != null : !this$parentAddress.equals(other$parentAddress))
			return false;
		final Object this$pushNotificationsTokens = getPushNotificationsTokens();
		final Object other$pushNotificationsTokens = other.getPushNotificationsTokens();
		if (this$pushNotificationsTokens == null ? other$pushNotificationsTokens != null : !this$pushNotificationsTokens.equals(other$pushNotificationsTokens))
			return false;
		if (isPushNotificationEnabled() != other.isPushNotificationEnabled()) return false;
		final Object this$remoteName = getRemoteName();
		final Object other$remoteName = other.getRemoteName();
		if (this$remoteName == null ? other$remoteName != null : !this$remoteName.equals(other$remoteName)) return false;
		final Object this$wifiMac = getWifiMac();
		final Object other$wifiMac = other.getWifiMac();
		if (this$wifiMac == null ? other$wifiMac != null : !this$wifiMac.equals(other$wifiMac)) return false;
		return true;
	}

	@SuppressWarnings("WeakerAccess")
	public String getAddress() {
		return address;
	}

	public String getAttrvalues() {
		return attrvalues;
	}

	public Integer getBattery() {
		return battery;
	}

	@SuppressWarnings("WeakerAccess")
	public String getCapabilities() {
		return capabilities;
	}

	@SuppressWarnings("WeakerAccess")
	public String getColor() {
		return color;
	}

	public String getCommand() {
		return command;
	}

	@SuppressWarnings("WeakerAccess")
	public String getDeviceClass() {
		// Requires deviceType to be set; a null deviceType throws here.
		return deviceType.getDeviceClass();
	}

	@SuppressWarnings("WeakerAccess")
	public DeviceType getDeviceType() {
		return deviceType;
	}

	/**
	 * Nothing is returned: the value arrives later through handler, and nothing happens if no
	 * Redis client is available.
	 */
	public void getField(String field, RedisCallback handler) {
		RedisClient redis = getRedis();
		if (redis != null) {
			redis.subscribe(field, handler);
		}
	}

	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	public Integer getGroupIndex() {
		return groupIndex;
	}

	@SuppressWarnings("WeakerAccess")
	public String getIcon() {
		return icon;
	}

	@SuppressWarnings("WeakerAccess")
	public String getId() {
		return id;
	}

	public int getIndexInRoom() {
		return indexInRoom;
	}

	@SuppressWarnings("WeakerAccess")
	public String getIpAddress() {
		return ipAddress;
	}

	/**
	 * An explicitly set MAC wins. Otherwise, for the two vendors listed, the address string is
	 * turned into MAC form with ':' separators; for all other vendors the result is null.
	 */
	public String getMACAddress() {
		if (!TextUtils.isEmpty(macAddress)) {
			return macAddress;
		}

		// equalsIgnoreCase is called on the vendor-name side, so a null vendor simply fails both
		// checks instead of throwing.
		if (Vendor.QBEE.getDeviceVendorName().equalsIgnoreCase(vendor) ||
				Vendor.MYSTROM.getDeviceVendorName().equalsIgnoreCase(vendor)) {

			return StringUtils.toMACAddressFormat(address, ':');
		}

		return null;
	}

	public Boolean getMaster() {
		return master;
	}

	public String getModel() {
		return model;
	}

	@SuppressWarnings("WeakerAccess")
	public String getName() {
		return name;
	}

	public String getParentAddress() {
		return parentAddress;
	}

	public List<String> getPushNotificationsTokens() {
		return pushNotificationsTokens;
	}

	public RedisClient getRedis() {
		// Fetches the shared client instance on every call instead of caching it in the device;
		// callers in this class check for null before use.
		return app.redis.client.RedisClient.getInstance();
	}

	public String getRedisAppId() {
		return redisAppId;
	}

	public int getRegisteredID() {
		return registeredID;
	}

	public String getRemoteName() {
		return remoteName;
	}

	public String getRoom() {
		return room;
	}

	public List<Rule> getRules() {
		return rules;
	}

	public DeviceStatus getStatus() {
		return status;
	}

	public String getVendor() {
		return vendor;
	}

	public String getVersion() {
		return version;
	}

	public String getWifiMac() {
		return wifiMac;
	}

	public boolean handleDeleteMessage(DeleteMessage msg) {
		// The base handleValueDeleted always returns true, so a delete for this device notifies
		// observers unless a subclass overrides it.
		return handleValueDeleted(msg.getPath());
	}

	public void handleSetMessage(String path, String message) {
		// Public entry point that applies a value the same way an incoming subscribe message does
		// and then notifies observers if the path was recognised.
		boolean handled = handleValueChange(path, message);
		handleValueUpdate(path, handled);
	}

	public boolean handleSubscribeMessage(OperationMessage omsg) {
		return handleValueChange(omsg.getPath(), omsg.getOperation());
	}

	/**
	 * Returns true when the path was recognised, which drives observer notification; an unknown
	 * path falls to default and returns false. The status path is checked first through
	 * getStatusCommandName, so a subclass can move status to another key. A null path throws.
	 */
	public boolean handleValueChange(String path, String message) {
		if (path.equals(getStatusCommandName())) {
			parseStatus(message);
		} else {
			switch (path) {
				case "meta:color":
					color = message;
					break;
				case "state:online":
					if (message != null) {
						// Boolean.parseBoolean gives true only for "true" in any letter case, so a
						// value such as "1" marks the device offline; a null value leaves the flag
						// unchanged.
						setOnline(Boolean.parseBoolean(message));
					}
					break;
				case "state:master":
					master = StreamUtils.parseBool(message);
					break;
				case "meta:lock":
					locked = StreamUtils.parseBool(message);
					break;
				case "meta:name":
					name = message;
					break;
				case "meta:remoteName":
					// An empty remote name is stored as null, so "" and a missing value look the
					// same to readers.
					remoteName = StringUtils.isNullOrEmpty(message) ? null : message;
					break;
				case "meta:room":
					room = message;
					break;
				case "meta:indexInRoom":
					if (!StringUtils.isNullOrEmpty(message)) {
						// Empty or null values keep the previous index, but a non-numeric value
						// throws NumberFormatException out of this method, since this case has no
						// catch.
						indexInRoom = Integer.parseInt(message);
					}
					break;
				case "meta:group_index":
					if (!StringUtils.isNullOrEmpty(message)) {
						groupIndex = Integer.parseInt(message);
					}
					break;
				case "meta:icon":
					icon = message;
					break;
				case "app":
					// Besides storing the id, this posts an EventBus event, so an "app" update
					// reaches other listeners as well as observers.
					parseApplicationId(message);
					break;
				case "meta:address":
					address = message;
					break;
				case "meta:macaddress":
					macAddress = message;
					break;
				case "meta:fw_version":
					firmwareVersion = message;
					break;
				case "state:battery":
					try {
						// A null or non-numeric value keeps the previous battery level and returns
						// false, so no observers are notified for that update.
						battery = Integer.parseInt(message);
					} catch (NumberFormatException exception) {
						Log.d(this, "<ENCODED>ZfOBn23opjPvbW/3+MJvzf+QpT3jK1AmtZEASP5oOmO64sLxp8tNYQPenS5ecsnr</ENCODED>" + message);
						return false;
					}
					break;
				case "meta:parentaddr":
					parentAddress = message;
					break;
				case "driver:events:attrvalues":
					attrvalues = message;
					break;
				case "driver:commands":
					command = message;
					break;
				case "meta:capabilities":
					// Goes through the setter so that a subclass override of setCapabilities sees
					// the new value.
					setCapabilities(message);
					break;
				case "state:pushTokens:GCM":
					// The local list is rebuilt from the JSON array and pushNotificationEnabled is
					// recomputed against this app's current token.
					parsePushNotificationsTokens(message);
					break;
				case "ifttt":
					// Replaces the whole rule list from the JSON array string.
					parseRules(message);
					break;
				default:
					return false;
			}
		}
		return true;
	}

	@SuppressWarnings({"NullableProblems", "BooleanMethodIsAlwaysInverted"})
	public boolean handleValueDeleted(String field) {
		return true;
	}

	@Override
	public int hashCode() {
		// Hashes the same fields as equals, in the same order, so equal devices get equal hashes.
		// Each step is result * 59 + part, where a null field adds 43 and a boolean adds 79 for
		// true or 97 for false. For example, if super.hashCode() returned 1 and id and name were
		// null, the value would be 1*59+43 = 102 and then 102*59+43 = 6061. Int overflow simply
		// wraps.
		final int PRIME = 59;
		int result = super.hashCode();
		final Object $id = getId();
		result = result * PRIME + ($id == null ? 43 : $id.hashCode());
		final Object $name = getName();
		result = result * PRIME + ($name == null ? 43 : $name.hashCode());
		final Object $icon = getIcon();
		result = result * PRIME + ($icon == null ? 43 : $icon.hashCode());
		final Object $color = getColor();
		result = result * PRIME + ($color == null ? 43 : $color.hashCode());
		final Object $room = getRoom();
		result = result * PRIME + ($room == null ? 43 : $room.hashCode());
		final Object $address = getAddress();
		result = result * PRIME + ($address == null ? 43 : $address.hashCode());
		final Object $macAddress = getMACAddress();
		result = result * PRIME + ($macAddress == null ? 43 : $macAddress.hashCode());
		final Object $ipAddress = getIpAddress();
		result = result * PRIME + ($ipAddress == null ? 43 : $ipAddress.hashCode());
		result = result * PRIME + getIndexInRoom();
		final Object $groupIndex = getGroupIndex();
		result = result * PRIME + ($groupIndex == null ? 43 : $groupIndex.hashCode());
		final Object $battery = getBattery();
		result = result * PRIME + ($battery == null ? 43 : $battery.hashCode());
		result = result * PRIME + (isOnline() ? 79 : 97);
		final Object $master = getMaster();
		result = result * PRIME + ($master == null ? 43 : $master.hashCode());
		result = result * PRIME + (isLocked() ? 79 : 97);
		final Object $status = getStatus();
		result = result * PRIME + ($status == null ? 43 : $status.hashCode());
		final Object $redisAppId = getRedisAppId();
		result = result * PRIME + ($redisAppId == null ? 43 : $redisAppId.hashCode());
		// Includes the subscription handle, so resubscribing through copyData can change the hash
		// of a device stored in a hash-based collection.
		result = result * PRIME + getRegisteredID();
		final Object $command = getCommand();
		result = result * PRIME + ($command == null ? 43 : $command.hashCode());
		final Object $model = getModel();
		result = result * PRIME + ($model == null ? 43 : $model.hashCode());
		final Object $version = getVersion();
		result = result * PRIME + ($version == null ? 43 : $version.hashCode());
		final Object $firmwareVersion = getFirmwareVersion();
		result = result * PRIME + ($firmwareVersion == null ? 43 : $firmwareVersion.hashCode());
		final Object $vendor = getVendor();
		result = result * PRIME + ($vendor == null ? 43 : $vendor.hashCode());
		final Object $deviceType = getDeviceType();
		result = result * PRIME + ($deviceType == null ? 43 : $deviceType.hashCode());
		final Object $attrvalues = getAttrvalues();
		result = result * PRIME + ($attrvalues == null ? 43 : $attrvalues.hashCode());
		final Object $capabilities = getCapabilities();
		result = result * PRIME + ($capabilities == null ? 43 : $capabilities.hashCode());
		final Object $rules = getRules();
		result = result * PRIME + ($rules == null ? 43 : $rules.hashCode());
		result = result * PRIME + (isCurrentStateOn() ? 79 : 97);
		result = result * PRIME + (isLoaded() ? 79 : 97);
		result = result * PRIME + (isMobile() ? 79 : 97);
		final Object $parentAddress = getParentAddress();
		result = result * PRIME + ($parentAddress == null ? 43 : $parentAddress.hashCode());
		final Object $pushNotificationsTokens = getPushNotificationsTokens();
		result = result * PRIME + ($pushNotificationsTokens == null ? 43 : $pushNotificationsTokens.hashCode());
		result = result * PRIME + (isPushNotificationEnabled() ? 79 : 97);
		final Object $remoteName = getRemoteName();
		result = result * PRIME + ($remoteName == null ? 43 : $remoteName.hashCode());
		final Object $wifiMac = getWifiMac();
		result = result * PRIME + ($wifiMac == null ? 43 : $wifiMac.hashCode());
		return result;
	}

	public boolean isCurrentStateOn() {
		return currentStateOn;
	}

	public boolean isLoaded() {
		return isLoaded;
	}

	public boolean isLocked() {
		return locked;
	}

	@SuppressWarnings("WeakerAccess")
	public boolean isMaster() {
		// A missing master flag counts as master; only Boolean.FALSE returns false.
		return master == null || master;
	}

	public boolean isMobile() {
		return isMobile;
	}

	@SuppressWarnings("WeakerAccess")
	public boolean isNewDevice() {
		return false;
	}

	@SuppressWarnings({"WeakerAccess", "RedundantIfStatement"})
	public boolean isOn() {
		// All three conditions must hold: online, master (with null counting as master), and
		// status exactly ACTIVE.
		if (isOnline && isMaster() && status == DeviceStatus.ACTIVE) {
			return true;
		}

		return false;
	}

	public boolean isOnline() {
		return isOnline;
	}

	@SuppressWarnings("WeakerAccess")
	public abstract boolean isVirtual();

	public boolean isPushNotificationEnabled() {
		return pushNotificationEnabled;
	}

	/**
	 * Dordatix devices count as supported only for the three listed station models. Every other
	 * device type is supported.
	 */
	@SuppressWarnings("WeakerAccess")
	public boolean isSupported() {
		// The model is compared with equals on the station-name side, so a device of this type
		// with a null model matches none and is unsupported.
		if (DeviceType.DORDATIX.equals(getDeviceType())) {
			// Dordatix supported stations
			return DeviceDordatix.StationType.BASE.getName().equals(model) ||
					DeviceDordatix.StationType.ADDITIONAL.getName().equals(model) ||
					DeviceDordatix.StationType.OUTDOOR.getName().equals(model);
		}

		return true;
	}

	@SuppressWarnings("WeakerAccess")
	public boolean isToggleEnabled() {
		return false;
	}

	@Override
	public void onEvent(int id, Bundle bundle) {
		// The payload is read from the same bundle key for every event id; the cast in each case
		// assumes the event id matches the message type.
		Serializable message = bundle.getSerializable("EXTRA_BUNDLED_MESSAGE");
		switch (id) {
			case 13:
				gotDeleteMessage((DeleteMessage) message);
				break;
			case 11:
				gotSubscribeMessage((OperationMessage) message);
				break;
			default:
				break;
		}
	}

	public void parseApplicationId(String m) {
		// Empty strings become null here, so an empty "app" value clears the stored id; the posted
		// bundle carries that possibly null value.
		redisAppId = DeviceUtils.nullIfEmpty(m);

		// Broadcast the new application id
		Bundle bundle = new Bundle();
		bundle.putString("EXTRA_BUNDLED_ID", getId());
		bundle.putString("EXTRA_BUNDLED_MESSAGE", redisAppId);
		EventBus.post(505, bundle);
	}

	@SuppressWarnings("WeakerAccess")
	public void parsePushNotificationsTokens(String message) {
		try {
			Log.d(this, "<ENCODED>9fl5y9ah1dHO9TkiZave8a4ev8Swf/to2z2XmmkYD7bRJI23FhN6N6E1nsYh6hTZ</ENCODED>");
			// The list is cleared before parsing, so malformed JSON leaves it empty, and an empty
			// or null message also produces an empty list.
			pushNotificationsTokens.clear();

			if (!TextUtils.isEmpty(message)) {
				JSONArray ar = new JSONArray(message);
				for (int i = 0; i < ar.length(); i++) {
					// optString turns an entry that cannot be read as a string into an empty
					// string rather than throwing, so only the JSONArray constructor can end the
					// parse early.
					pushNotificationsTokens.add(ar.optString(i));
				}
			}
		} catch (JSONException e) {
			Log.d(this, "<ENCODED>K363HeiDFrr33vb0BzlLskSltk/PBs3EQyDGAB2Tqo2ANDnwLz7nyGYNO4ZN0hLTAt5Kxk3r2bvsdH6YPUy6g9o0TzTNbrht85I3RkAGFqU=</ENCODED>", message);
		}

		String pushToken = AppHolder.getApp().getPushNotificationToken();

		// Recomputed even after a parse failure: enabled only when this app has a non-empty token
		// and that token is in the freshly parsed list.
		pushNotificationEnabled = !TextUtils.isEmpty(pushToken) && pushNotificationsTokens.contains(pushToken);
	}

	public void parseRules(String message) {
		// Clearing first means a null message leaves no rules at all. A JSON error partway through
		// keeps the rules already added before the failing entry.
		rules.clear();

		if (message != null) {
			try {
				JSONArray json = new JSONArray(message);
				for (int i = 0; i < json.length(); i++) {
					Rule rule = Rule.createFromJSON(json.getJSONObject(i));
					rules.add(rule);
				}
			} catch (JSONException e) {
				Log.d(this, e);
			}
		}
	}

	public void parseStatus(String message) {
		// Conversion of the text into a status value is left entirely to DeviceStatus.
		status = DeviceStatus.getStatusFromString(message);
	}

	public void removePushToken() {
		String pushToken = AppHolder.getApp().getPushNotificationToken();

		// Removes one occurrence of this app's token and writes the list back only when a token
		// was actually present.
		if (pushNotificationsTokens.contains(pushToken)) {
			pushNotificationsTokens.remove(pushToken);
			savePushTokens();
		}
	}

	public void savePushTokens() {
		RedisClient redis = getRedis();
		if (redis != null) {
			JSONArray pushTokensArray = new JSONArray();
			for (String token : pushNotificationsTokens) {
				pushTokensArray.put(token);
			}

			String json = pushTokensArray.toString();
			// The whole list is written as one JSON array string. For example, id "abc" with
			// tokens ["t1"] writes ["t1"] to "/SET/device:abc:state:pushTokens:GCM", the same key
			// suffix that handleValueChange parses.
			redis.setValueAt(id, String.format("/SET/device:%s:state:pushTokens:GCM", id), json);
		}
	}

	public void saveRules(JSONArray rules) {
		RedisClient redis = getRedis();
		if (redis != null) {
			String json = rules.toString();
			// Writes to the key suffix that handleValueChange routes to parseRules; this method
			// itself never changes the local rules list.
			redis.setValueAt(id, String.format("/SET/device:%s:ifttt", id), json);
		}
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAttrvalues(String attrvalues) {
		this.attrvalues = attrvalues;
	}

	public void setBattery(Integer battery) {
		this.battery = battery;
	}

	public void setCapabilities(String capabilities) {
		this.capabilities = capabilities;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public void setCurrentStateOn(boolean currentStateOn) {
		this.currentStateOn = currentStateOn;
	}

	public void setDeviceType(DeviceType deviceType) {
		this.deviceType = deviceType;
	}

	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	public void setGroupIndex(Integer groupIndex) {
		this.groupIndex = groupIndex;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIndexInRoom(int indexInRoom) {
		this.indexInRoom = indexInRoom;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public void setLoaded(boolean loaded) {
		isLoaded = loaded;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	public void setMaster(Boolean master) {
		this.master = master;
	}

	public void setMobile(boolean mobile) {
		isMobile = mobile;
	}

	@SuppressWarnings("unused")
	public void setModel(String model) {
		this.model = model;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOn(boolean on) {
		// Changes only the local status and sends nothing to Redis.
		status = on ? DeviceStatus.ACTIVE : DeviceStatus.INACTIVE;
	}

	public void setOnline(boolean online) {
		// Sets only the flag here; subclasses can override it, and both copyData and
		// "state:online" updates go through it.
		isOnline = online;

	}

	public void setParentAddress(String parentAddress) {
		this.parentAddress = parentAddress;
	}

	public void setPushNotificationEnabled(boolean pushNotificationEnabled) {
		this.pushNotificationEnabled = pushNotificationEnabled;
	}

	public void setPushNotificationsTokens(List<String> pushNotificationsTokens) {
		// Stores the given list itself, so later changes the caller makes to that list show up in
		// this device and in what savePushTokens writes.
		this.pushNotificationsTokens = pushNotificationsTokens;
	}

	public void setRedisAppId(String redisAppId) {
		this.redisAppId = redisAppId;
	}

	public void setRegisteredID(int registeredID) {
		this.registeredID = registeredID;
	}

	public void setRemoteName(String remoteName) {
		this.remoteName = remoteName;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public void setRules(List<Rule> rules) {
		// Stores the caller's list as is; parseRules then clears and fills that same list object.
		this.rules = rules;
	}

	public void setStatus(DeviceStatus status) {
		this.status = status;
	}

	public String getStatusCommandName() {
		// The path that handleValueChange treats as the status key before any switch case;
		// subclasses can return another key.
		return "state:on";
	}

	public void setVendor(String vendor) {
		this.vendor = vendor;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setWifiMac(String wifiMac) {
		this.wifiMac = wifiMac;
	}

	/**
	 * Empty in the base class; isToggleEnabled also returns false here, so subclasses that support
	 * toggling override both.
	 */
	public void toggle() {
	}

	@Override
	public String toString() {
		// Prints the derived MAC from getMACAddress rather than the raw macAddress field.
		return "Device(" +
				"id=" + getId() +
				", name=" + getName() +
				", icon=" + getIcon() +
				", color=" + getColor() +
				", room=" + getRoom() +
				", address=" + getAddress() +
				", macAddress=" + getMACAddress() +
				", ipAddress=" + getIpAddress() +
				", indexInRoom=" + getIndexInRoom() +
				", groupIndex=" + getGroupIndex() +
				", battery=" + getBattery() +
				", isOnline=" + isOnline() +
				", master=" + getMaster() +
				", locked=" + isLocked() +
				", status=" + getStatus() +
				", redisAppId=" + getRedisAppId() +
				", registeredID=" + getRegisteredID() +
				", command=" + getCommand() +
				", model=" + getModel() +
				", version=" + getVersion() +
				", firmwareVersion=" + getFirmwareVersion() +
				", vendor=" + getVendor() +
				", deviceType=" + getDeviceType() +
				", attrvalues=" + getAttrvalues() +
				", capabilities=" + getCapabilities() +
				", rules=" + getRules() +
				", currentStateOn=" + isCurrentStateOn() +
				", isLoaded=" + isLoaded() +
				", isMobile=" + isMobile() +
				", parentAddress=" + getParentAddress() +
				", pushNotificationsTokens=" + getPushNotificationsTokens() +
				", pushNotificationEnabled=" + isPushNotificationEnabled() +
				", remoteName=" + getRemoteName() +
				", wifiMac=" + getWifiMac() +
				')';
	}

	/**
	 * Method to check if device support the action condition
	 *
	 * @param key key
	 * @return true if supported, false otherwise
	 */
	public boolean supportsActionCondition(String key) {
		// Base devices support no action condition key; subclasses can return true for the keys
		// they accept.
		return false;
	}
}
