/*
 * Static helpers around the devices, rules, schedulers and scenes held by the HAEngineController
 * reached through IBAppHolder. One group of methods strips every command aimed at a removed target
 * from device rules, schedulers and scenes, dropping containers left empty and saving the result.
 * Another classifies devices by their effective type, where a NEW_DEVICE is first resolved through
 * DeviceType.find, and uses it to decide home-screen visibility, labels, titles and fallback
 * names. The rest track the ids of newly seen devices in AppDataManager to decide whether the
 * recognized-devices widget opens, and read or write optional integers in JSON objects.
 */
package com.dorvovex.internetbox.utils.devices;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.util.CollectionUtils;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.utils.AutomationUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.StringUtils;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.applications.RedisApp;
import app.model2.SyladexGroup;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceHueBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDordatix;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.Command;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;
import com.weldenor.redisconnectionlibrary.models.scenes.Scene;
import com.weldenor.redisconnectionlibrary.models.schedules.Scheduler;
import com.weldenor.redisconnectionlibrary.utils.BaseDeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import app.ui.AutomationRules;

public class DeviceUtils extends BaseDeviceUtils {

    /**
     * Name, group word and group index, e.g. "Kitchen", "Group", "2" give "Kitchen (Group 2)".
     */
    private static String nameWithGroupFormat = "%s (%s %s)";
    /**
     * Group name and group word, e.g. "Living room", "Group" give "Living room (Group)".
     */
    private static String groupNameFormat = "%s (%s)";

    /**
     * Walks the rules of every device; command target ids must be non-null because equals is
     * called on them. Rules left without commands are dropped, and so are sensor rules whose
     * single remaining command is a time schedule. A device's rules are saved only when at least
     * one of its commands was removed.
     */
    public static void removeRulesTargeting(final String targetId) {

        final Map<String, Device> devices = IBAppHolder.getHAEngineController().getDevices();
        for (Map.Entry<String, Device> entry : devices.entrySet()) {
            Device device = entry.getValue();
            if (!CollectionUtils.isEmpty(device.getRules())) {
                boolean isDirty = false;
                Iterator<Rule> itRule = device.getRules().iterator();
                // Explicit iterators allow commands and rules to be removed while the lists are
                // being walked; removing through the list inside a for-each loop fails on standard
                // Java lists.
                while (itRule.hasNext()) { // Iterate over rules
                    Rule rule = itRule.next();
                    Iterator<ICommand> itCom = rule.getCommands().iterator();
                    while (itCom.hasNext()) { // Iterate over rule commands
                        ICommand command = itCom.next();
                        if (command.getTargetId().equals(targetId)) {
                            itCom.remove();
                            isDirty = true;
                        }
                    }
                    // Remove entire sensor rule when its only command left is a time schedule
                    boolean delRule = RuleType.SENSOR_RULE.equals(rule.getRuleType()) && rule.getCommands().size() == 1
                            && AutomationValidationManager.isTimeScheduleCommand(rule.getCommands().get(0));
                    if (rule.getCommands().isEmpty() || delRule) {
                        itRule.remove();
                    }
                }
                if (isDirty) {
                    AutomationRules.saveDeviceRules(device);
                }

            }
        }
    }


    /**
     * Removes matching commands from each scheduler and drops schedulers left empty. It then saves
     * the whole scheduler list once, whether or not anything changed. targetId must be non-null.
     */
    public static void removeSchedulerCommands(final String targetId) {
        Iterator<Scheduler> itScheduler = IBAppHolder.getHAEngineController().getSchedulers().iterator();
        while (itScheduler.hasNext()) { // Iterate over schedules
            Scheduler scheduler = itScheduler.next();
            ListIterator<ICommand> schedCommands = scheduler.getCommands().listIterator();
            while (schedCommands.hasNext()) { // Iterate over scheduler commands
                if (targetId.equals(schedCommands.next().getTargetId())) {
                    schedCommands.remove();
                }
            }
            if (scheduler.getCommands().isEmpty()) {
                itScheduler.remove();
            }
        }
        IBAppHolder.getHAEngineController().saveSchedulers();
    }

    /**
     * Unlike schedulers, scenes are saved one at a time. A scene left empty is removed both from
     * the iterated collection and through the controller's removeScene, and every remaining scene
     * is saved, even one that lost no command.
     */
    public static void removeSceneCommands(final String targetId) {
        Iterator<Scene> itScene = IBAppHolder.getHAEngineController().getScenes().iterator();
        while (itScene.hasNext()) { // Iterate over scenes
            Scene scene = itScene.next();
            ListIterator<ICommand> sceneCommands = scene.getCommands().listIterator();
            while (sceneCommands.hasNext()) { // Iterate over scene commands
                if (targetId.equals(sceneCommands.next().getTargetId())) {
                    sceneCommands.remove();
                }
            }
            if (scene.getCommands().isEmpty()) {
                itScene.remove();
                IBAppHolder.getHAEngineController().removeScene(scene);
            } else {
                AutomationUtils.saveScene(scene);
            }
        }
    }

    /**
     * Returns an empty string when the effective type cannot be resolved. Otherwise it returns the
     * string for the type, with sub-cases chosen from the concrete model.
     */
    public static String getDeviceTypeLabel(Device device) {
        DeviceType deviceType = getEffectiveDeviceType(device);
        if (deviceType == null) {
            return "";
        }
        int stringId = 0;
        switch (deviceType) {
            case SWITCH:
                stringId = R.string.common_switch;
                break;
            case BUTTON:
                stringId = isPlusButton(device) ? R.string.common_button_plus : R.string.common_button;
                break;
            case IKEA_BULB:
                stringId = R.string.common_ikea_bulb;
                break;
            case MYSTROM_BULB:
                stringId = R.string.common_mystrom_bulb;
                break;
            case HUE_BULB:
                // A new device is not cast to DeviceHueBulb and gets the generic Hue label. A
                // known bulb gets the white label for BRI, white ambiance for TEMP_BRI, and the
                // Hue label for any other capability.
                if (device instanceof NewDevice) {
                    stringId = R.string.common_hue_bulb;
                } else {
                    if (((DeviceHueBulb) device).capability == DeviceBulb.Capability.BRI) {
                        stringId = R.string.common_white_bulb;
                    } else if (((DeviceHueBulb) device).capability == DeviceBulb.Capability.TEMP_BRI) {
                        stringId = R.string.common_white_ambiance_bulb;
                    } else {
                        stringId = R.string.common_hue_bulb;
                    }
                }
                break;
            case SYLADEX:
                stringId = R.string.common_syladex;
                break;
            case QBEE_CAMERA:
                stringId = R.string.common_camera;
                break;
            case DORDATIX:
                // Checked in order: a new device is a generic sensor, an additional module is
                // interior, an outdoor one is exterior, and anything else is the base.
                if (device instanceof NewDevice) {
                    stringId = R.string.common_sensor;
                } else if (isDordatixAdditional(device)) {
                    stringId = R.string.common_module_interior;
                } else if (isDordatixOutdoor(device)) {
                    stringId = R.string.common_module_exterior;
                } else {
                    stringId = R.string.common_base;
                }
                break;
            case LOGITECH_CAMERA:
                if (CircleCamera.Model.isLogitechCircle(device)) {
                    stringId = R.string.polaris_logitech_camera_label;
                } else if (CircleCamera.Model.isLogitechCircle2(device)) {
                    stringId = R.string.precise_logitech_camera_label;
                }
                break;
            case GIGASET:
                stringId = R.string.common_home_security_label;
                break;
        }

        return AppHolder.getString(stringId);
    }

    /**
     * Same as the strict check with both flags false, so bridges are hidden.
     */
    public static boolean isVisibleInHome(Device device) {
        return isVisibleInHomeStrict(device, false, false);
    }

    public static boolean isVisibleInHomeFiltered(Device device, boolean filteredOnly) {
        return isVisibleInHomeStrict(device, filteredOnly, false);
    }

    /**
     * Returns early in two cases: a Syladex hidden in a stereo pair is never visible, and any
     * DeviceBulb is decided only by being a group initiator or outside an existing group, skipping
     * the type and vendor checks. Everything else must be a master or initiator, of a supported
     * type, and from a vendor whose firmware gate the controller passes. Example: an IKEA device
     * on a controller that is not at least version 124 is hidden even if it is a master.
     */
    public static boolean isVisibleInHomeStrict(Device device, boolean filteredOnly, boolean manuallyAdded) {
        DeviceType deviceType = getEffectiveDeviceType(device);
        // With filteredOnly, any device of effective type SYLADEX counts as initiator, including new
        // devices. Without it, a DeviceSyladex counts only when it has a group with no slaves.
        boolean checkInitiator = filteredOnly && DeviceType.SYLADEX.equals(deviceType);
        if (device instanceof DeviceSyladex) {
            DeviceSyladex syladex = (DeviceSyladex) device;
            if (!filteredOnly) {
                SyladexGroup group = syladex.getGroup();
                checkInitiator = group != null && group.getSlaveIds().isEmpty();
            }
            if (syladex.isInvisibleInStereoPair()) {
                return false;
            }
        }
        if (device instanceof DeviceBulb) {
            DeviceBulb bulb = (DeviceBulb) device;
            return bulb.isInitiator() || bulb.isNotMemberOfExistingGroup();
        }

        // Devices with no resolvable type, gateways and Gigaset sensors are never shown; bridges
        // are shown only when manuallyAdded is set.
        boolean isUnsupported = deviceType == null ||
                (DeviceType.BRIDGE.equals(deviceType) && !manuallyAdded) ||
                DeviceType.GATEWAY.equals(deviceType) ||
                DeviceType.GIGASET_SENSOR.equals(deviceType);
        String vendor = device.getVendor();
        HAEngineController controller = IBAppHolder.getHAEngineController();
        // Vendor names compare case-insensitively, and a null vendor matches none of them, so it
        // passes this gate. Dordatix devices also need a model that DeviceDordatix supports.
        boolean isVendorIncorrect =
                Vendor.IKEA.getDeviceVendorName().equalsIgnoreCase(vendor) && !controller.isVersionAtLeast124() ||
                Vendor.LOGITECH.getDeviceVendorName().equalsIgnoreCase(vendor) && !controller.isVersionAtLeast96() ||
                Vendor.DORDATIX.getDeviceVendorName().equalsIgnoreCase(vendor) && (!controller.isVersionAtLeast156() || !DeviceDordatix.isModelSupported(device.getModel())) ||
                Vendor.GIGASET.getDeviceVendorName().equalsIgnoreCase(vendor) && !controller.isVersionAtLeast165();

        return (device.isMaster() || checkInitiator) && !isUnsupported && !isVendorIncorrect;
    }

    /**
     * Builds a fresh map keyed like the controller's new-device map, holding only entries that
     * pass the strict visibility check.
     */
    public static Map<String, NewDevice> getVisibleNewDevices() {
        Map<String, NewDevice> visibleDevices = new HashMap<>();

        Map<String, NewDevice> newDevices = IBAppHolder.getHAEngineController().getNewDevices();
        for (Map.Entry<String, NewDevice> stringNewDeviceEntry : newDevices.entrySet()) {
            NewDevice t = stringNewDeviceEntry.getValue();
            // Both flags are true here, so new bridges pass and new Syladex speakers count as
            // initiators.
            if (DeviceUtils.isVisibleInHomeStrict(t, true, true)) {
                visibleDevices.put(stringNewDeviceEntry.getKey(), t);
            }
        }

        return visibleDevices;
    }

    public static int getPendingCount() {
        return IBAppHolder.getHAEngineController().countDevicesFiltered(false);
    }

    /**
     * A null effective type yields false rather than an exception.
     */
    public static boolean isMasterLightOrSwitch(final Device device) {
        DeviceType type = getEffectiveDeviceType(device);
        return device.isMaster() && type != null
                && (type.equals(DeviceType.SWITCH) || type.equals(DeviceType.HUE_BULB) || type.equals(DeviceType.MYSTROM_BULB) || type.equals(DeviceType.IKEA_BULB));
    }

    /**
     * The device and its raw type must be non-null. For new devices the result comes from
     * DeviceType.find; getDeviceTypeLabel and isVisibleInHomeStrict check for a null result before
     * using it.
     */
    public static DeviceType getEffectiveDeviceType(Device device) {
        DeviceType deviceType = device.getDeviceType();
        return deviceType.equals(DeviceType.NEW_DEVICE) ? DeviceType.find((NewDevice) device) : deviceType;
    }

    /**
     * Resolves the effective type for each comparison; comparing from the constant side keeps a
     * null type from throwing.
     */
    public static boolean isBulb(final Device device) {
        return DeviceType.HUE_BULB.equals(getEffectiveDeviceType(device)) || DeviceType.MYSTROM_BULB.equals(getEffectiveDeviceType(device)) || DeviceType.IKEA_BULB.equals(getEffectiveDeviceType(device));
    }

    public static boolean isSwitch(Device device) {
        return DeviceType.SWITCH.equals(getEffectiveDeviceType(device));
    }

    public static boolean isCamera(Device device) {
        return DeviceType.LOGITECH_CAMERA.equals(getEffectiveDeviceType(device)) || DeviceType.QBEE_CAMERA.equals(getEffectiveDeviceType(device));
    }

    public static boolean isQbeeCamera(Device device) {
        return DeviceType.QBEE_CAMERA.equals(getEffectiveDeviceType(device));
    }

    public static boolean isLogitechCamera(Device device) {
        return DeviceType.LOGITECH_CAMERA.equals(getEffectiveDeviceType(device));
    }

    /**
     * Relies on a device whose raw type is SYLADEX being a DeviceSyladex; new devices fail
     * isSyladex and return false.
     */
    public static boolean hasSyladexFavourites(Device device) {
        if (isSyladex(device)) {
            DeviceSyladex deviceSyladex = (DeviceSyladex) device;
            return !deviceSyladex.getFavourites().isEmpty();
        }
        return false;
    }

    public static boolean isButton2(Device device) {
        return DeviceType.BUTTON.equals(getEffectiveDeviceType(device));
    }

    public static boolean isShuffleMode(DeviceSyladex device) {
        return device.getMode() == DeviceSyladex.PlayMode.SHUFFLE ||
                device.getMode() == DeviceSyladex.PlayMode.SHUFFLE_NOREPEAT ||
                device.getMode() == DeviceSyladex.PlayMode.SHUFFLE_REPEAT_ONE;
    }

    public static boolean isCommonCamera(Device device) {
        return device != null && device instanceof CommonCamera;
    }

    /**
     * The Device variants below check the raw type and accept null, so a new device never matches
     * them, while isCamera and isLogitechCamera above use the effective type.
     */
    public static boolean isCameraType(DeviceType type) {
        return isLogitechCameraType(type) || isQbeeCameraType(type);
    }

    public static boolean isLogitechCameraDevice(Device device) {
        return device != null && DeviceType.LOGITECH_CAMERA.equals(device.getDeviceType());
    }

    public static boolean isLogitechCameraType(DeviceType type) {
        return DeviceType.LOGITECH_CAMERA.equals(type);
    }

    public static boolean isQbeeCameraDevice(Device device) {
        return device != null && DeviceType.QBEE_CAMERA.equals(device.getDeviceType());
    }

    public static boolean isQbeeCameraType(DeviceType type) {
        return DeviceType.QBEE_CAMERA.equals(type);
    }

    public static boolean isSyladex(Device item) {
        return item != null && DeviceType.SYLADEX.equals(item.getDeviceType());
    }

    /**
     * A non-empty stored name wins. Otherwise the fallback is chosen by effective type, which must
     * be non-null for the switch. Types not listed give the vendor for a new device that has one,
     * else the device class.
     */
    public static String getDisplayName(Device device) {
        if (!TextUtils.isEmpty(device.getName())) {
            return device.getName();
        }

        switch (DeviceUtils.getEffectiveDeviceType(device)) {
            case BUTTON:
                return AppHolder.getString(DeviceUtils.isPlusButton(device) ? R.string.common_button_plus_fallback_name : R.string.common_button_fallback_name);
            case MYSTROM_BULB:
                return AppHolder.getString(R.string.common_mystrom_bulb_fallback_name);
            case QBEE_CAMERA:
                return AppHolder.getString(R.string.qbee_camera_name);
            case SWITCH:
                return AppHolder.getString(R.string.common_switch_fallback_name);
            default:
                boolean vendorPresent = !TextUtils.isEmpty(device.getVendor());
                if (device.isNewDevice() && vendorPresent) {
                    return device.getVendor();
                } else {
                    return device.getDeviceClass();
                }
        }
    }

    /**
     * The result follows the controller's map order, not the input order, and drops unknown ids;
     * an empty input gives an empty list.
     */
    public static List<String> getExistingDeviceIds(List<String> deviceIds) {
        List<String> existingDeviceIds = new ArrayList<>();

        final Map<String, Device> devices = IBAppHolder.getHAEngineController().getDevices();
        for (Device device : devices.values()) {
            if (deviceIds.contains(device.getId())) {
                existingDeviceIds.add(device.getId());
            }
        }

        return existingDeviceIds;
    }

    public static boolean hasPendingSync() {
        return IBAppHolder.getHAEngineController().isDevicesLoaded();
    }

    /**
     * toggle is called first, and setOn then records turnOn as the local state. The analytics
     * event carries on or off and the device type label.
     */
    public static void toggleDevice(Device device, boolean turnOn) {
        device.toggle();
        device.setOn(turnOn);

        AnalyticsAction.build(R.string.analytics_device_action_category).
                addLevel(turnOn ? R.string.analytics_device_action_on : R.string.analytics_device_action_off).
                addLevel(DeviceUtils.getDeviceTypeLabel(device)).send();
    }

    /**
     * Syladex and bulb devices get group-aware titles; every other device uses its stored name.
     */
    public static String getDeviceTitle(Device device) {
        String text;
        if (isSyladex(device)) {
            text = getSyladexTitle(device);
        } else if (isBulb(device)) {
            text = getBulbTitle((DeviceBulb) device);
        } else {
            text = device.getName();
        }
        return text;
    }

    /**
     * A group index is shown only when the group has slaves. It is looked up by the master's id,
     * so every member shows the same index, and when no index exists the plain name is returned.
     */
    private static String getSyladexTitle(Device device) {
        String text;
        String name = device.getName();
        SyladexGroup syladexGroup = ((DeviceSyladex) device).getGroup();
        if (syladexGroup != null && !syladexGroup.getSlaveIds().isEmpty()) {
            String masterId = syladexGroup.getMasterId();
            String index = IBAppHolder.getHAEngineController().getGroupIndex(masterId);
            if (StringUtils.isNullOrEmpty(index)) {
                return name;
            }
            text = String.format(nameWithGroupFormat, name, AppHolder.getString(R.string.common_group), index);
        } else {
            text = name;
        }
        return text;
    }

    /**
     * An initiator shows its group name, e.g. "Hall" becomes "Hall (Group)" when the group word is
     * "Group"; other bulbs show their own name.
     */
    public static String getBulbTitle(DeviceBulb bulb) {
        return bulb.isInitiator() ?
                String.format(groupNameFormat, bulb.getGroupName(), AppHolder.getString(R.string.common_group)) : bulb.getName();
    }

    /**
     * For a Syladex coordinator, searches all devices for the group's master id and returns that
     * device. If nothing is found, or the device is not such a coordinator, the device itself is
     * returned.
     */
    public static Device resolveGroupLeader(Device device) {
        if (isSyladex(device)) {
            DeviceSyladex deviceSyladex = (DeviceSyladex) device;
            if (isSyladexCoordinator(deviceSyladex)) {
                Device groupLeader = IBAppHolder.getHAEngineController().findAnyDeviceById(deviceSyladex.getGroup().getMasterId());
                if (groupLeader != null) {
                    return groupLeader;
                }
            }
        }
        return device;
    }

    /**
     * Example: stored "a;b" and new keys b and c; ";a;b;" does not contain ";c;", so allOld
     * becomes false and the widget opens, then "b;c" in map order replaces the stored list.
     * Because the stored list is replaced on each call, an id that disappears and later returns
     * counts as new again.
     */
    public static boolean updateNewDeviceIds(Map<String, NewDevice> newDevices) {
        boolean recognizedDevicesWidgetOpen;
        String oldIdsStr = AppDataManager.getAppDataManager().getRecognizedDevicesLastNewDeviceAddresses();
        // Compare old and new devices for status change
        boolean allOld = true;
        List<String> newIds = new ArrayList<>();
        for (Map.Entry<String, NewDevice> stringNewDeviceEntry : newDevices.entrySet()) {
            final String key = stringNewDeviceEntry.getKey();
            newIds.add(key);
            // Membership is an exact match against the ids in the stored ';'-joined string. An
            // empty map leaves allOld true.
            allOld = allOld && (";" + oldIdsStr + ";").contains(";" + key + ";");
        }
        // Store current devices ids
        AppDataManager.getAppDataManager().setRecognizedDevicesLastNewDeviceAddresses(newIds.isEmpty() ? "" : TextUtils.join(";", newIds));
        // Keep the widget open if it was open, otherwise open it only when previously unknown devices are found
        recognizedDevicesWidgetOpen = AppDataManager.getAppDataManager().isRecognizedDevicesWidgetOpen();
        recognizedDevicesWidgetOpen = recognizedDevicesWidgetOpen || !allOld;
        AppDataManager.getAppDataManager().setRecognizedDevicesWidgetOpen(recognizedDevicesWidgetOpen);

        return recognizedDevicesWidgetOpen;
    }

    /**
     * A null value removes the key so no stale number remains; JSONException is logged and not
     * rethrown.
     */
    public static void putOptionalInt(JSONObject object, String name, Integer value) {
        try {
            if (value != null) {
                object.put(name, value);
            } else {
                object.remove(name);
            }
        } catch (JSONException e) {
            Log.d("DeviceUtils.java", e);
        }
    }

    /**
     * Returns null for a null object or a missing key. The stored value is cast to Integer and
     * only JSONException is caught, so a value of another type surfaces as ClassCastException.
     */
    public static Integer getOptionalInt(JSONObject object, String name) {
        Integer integerValue = null;
        if (object != null) {
            try {
                if (object.has(name)) {
                    integerValue = (Integer) object.get(name);
                }
            } catch (JSONException e) {
                Log.d("DeviceUtils.java", e);
            }
        }
        return integerValue;
    }

    /**
     * Groups rules per device id, skipping BUTTON devices and IFTTT push-notification rules.
     * Devices with no remaining rules get no entry rather than an empty list.
     */
    public static Map<String, List<Rule>> getRulesByDevice () {
        Map<String, List<Rule>> perDeviceRules = new HashMap<>();
        Map<String, Device> devicesMap = IBAppHolder.getHAEngineController().getDevices();
        for (Map.Entry<String, Device> deviceEntry : devicesMap.entrySet()){
            Device device = deviceEntry.getValue();
            if (!DeviceUtils.isButton2(device)){
                for (Rule rule : device.getRules()){
                    if (!AutomationValidationManager.isIftttPushNotificationRule(rule)) {
                        List<Rule> rules = perDeviceRules.get(device.getId());
                        if (rules == null) {
                            rules = new ArrayList<>();
                        }
                        rules.add(rule);
                        perDeviceRules.put(device.getId(), rules);
                    }
                }
            }
        }
        return perDeviceRules;
    }

    /**
     * True as soon as one device of the default Redis app that is a master light or switch reports
     * offline; devices of other apps are ignored.
     */
    public static boolean hasOfflineDevice() {
        Map<String, Device> devicesMap= IBAppHolder.getHAEngineController().getDevices();

        for (String deviceKey : devicesMap.keySet()) {
            Device device = devicesMap.get(deviceKey);
            if (RedisApp.defaultId.equals(device.getRedisAppId()) && DeviceUtils.isMasterLightOrSwitch(device) && !device.isOnline()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Matches the model against the sensor type names case-insensitively; a null model matches
     * none and gives false.
     */
    public static boolean isGigasetSensor(Device device) {
        for (DeviceGigasetSensor.SensorType sensorType : DeviceGigasetSensor.SensorType.values()) {
            if (sensorType.name().equalsIgnoreCase(device.getModel())) {
                return true;
            }
        }

        return false;
    }

    /**
     * New devices and types other than Syladex and bulbs hide the label. A Syladex shows the group
     * word plus the master's index, e.g. "Group 2", unless it has no group, is offline, has a
     * group count of 1, or no index exists. A bulb shows the plain group word only when it
     * initiates a group.
     */
    public static void updateGroupLabel(TextView titleText, Device item) {
        if (item instanceof NewDevice) {
            titleText.setVisibility(View.GONE);
        } else if (DeviceUtils.isSyladex(item)) {
            DeviceSyladex syladexItem = (DeviceSyladex) item;
            SyladexGroup group = syladexItem.getGroup();
            if (group == null || !item.isOnline() || syladexItem.getGroupCount() == 1) {
                titleText.setVisibility(View.GONE);
            } else {
                titleText.setVisibility(View.VISIBLE);
                String index = IBAppHolder.getHAEngineController().getGroupIndex(group.getMasterId());
                if (StringUtils.isNullOrEmpty(index)) {
                    titleText.setVisibility(View.GONE);
                } else {
                    titleText.setText(String.format("%s %s", AppHolder.getString(R.string.common_group), index));
                }
            }
        } else if (DeviceUtils.isBulb(item)) {
            DeviceBulb bulbItem = (DeviceBulb) item;
            if (bulbItem.isInitiator()) {
                titleText.setText(AppHolder.getString(R.string.common_group));
                titleText.setVisibility(View.VISIBLE);
            } else {
                titleText.setVisibility(View.GONE);
            }
        } else {
            titleText.setVisibility(View.GONE);
        }
    }
}
