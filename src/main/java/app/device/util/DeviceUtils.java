/*
 * Static helpers over the devices, rules, schedulers and scenes held by
 * AppAccessor.getNetworkService(). They classify devices, build display names and group labels,
 * decide which devices the user may pick, and strip commands aimed at a given target id. Most type
 * tests go through resolveType, which turns a NEW_DEVICE into a concrete type via DeviceType.find,
 * while the OrNull variants read the raw type and accept null. isAvailableForUser is the shared
 * filter behind isSelectable, isAvailable and getEligibleNewDevices. The remove methods edit the
 * lists the service returns through their iterators, then save, notify or update.
 */
package app.device.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.StringUtils;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;
import com.weldenor.redisconnectionlibrary.models.devices.CommonCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigasetSensor;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceHueBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceIkeaBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDordatix;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.models.rules.AutomationValidationManager;
import com.weldenor.redisconnectionlibrary.models.rules.ICommand;
import com.weldenor.redisconnectionlibrary.models.rules.Rule;
import com.weldenor.redisconnectionlibrary.models.rules.RuleType;

import app.core.DeviceNames;
import app.home.icons.FuelTypeLookup;
import app.connect.DeviceConnection;
import app.camera.control.ConnectionStatus;
import app.sync.redis.RedisDeviceSync;
import app.data.AppDataManager;
import app.ui.AppAccessor;
import app.ui.AutomationRules;
import app.automation.model.AutomationApp;
import app.automation.scene.Scene;
import app.automation.scheduler.Scheduler;
import app.model2.SyladexGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceUtils extends app.util.DeviceUtils {
    /**
     * Used by getSyladexGroupName: device name, the Group string and the order index, e.g. Kitchen
     * (Group 2) when the Group string reads Group. GROUP_NAME_FORMAT below is used by getBulbTitle
     * to pair a bulb group name with the Group string.
     */
    public static String NAME_WITH_GROUP_FORMAT = "%s (%s %s)";
    public static String GROUP_NAME_FORMAT = "%s (%s)";

    /**
     * All kinds of device visuals in the application.
     */
    public enum DeviceKind {
        GIGASET_BASE_STATION,
        IKEA_TRADFRI_AMBIENCE,
        IKEA_TRADFRI_COLOR,
        IKEA_TRADFRI_WHITE,
        LOGI_CIRCLE,
        LOGI_CIRCLE_2,
        MYSTROM_BULB,
        MYSTROM_BUTTON_LIGHT,
        MYSTROM_BUTTON_PLUS,
        MYSTROM_SWITCH,
        MYSTROM_MOTION_SENSOR,
        DORDATIX_BASE_STATION,
        DORDATIX_OPTIONAL_INDOOR,
        DORDATIX_OUTDOOR,
        PHILIPS_HUE_AMBIENCE,
        PHILIPS_HUE_WHITE,
        PHILIPS_HUE_COLOR,
        PHILIPS_HUE_NEW_DEVICE,
        QBEE,
        SYLADEX,
        DORVOVEX_VOICE_ASSISTANT,
        /**
         * Returned by getDeviceKind for a null device, a null resolved type, and any type its
         * switch does not list.
         */
        UNDEFINED_DEVICE
    }

    /**
     * resolveType dereferences the device, so a null device throws here; the OrNull variants are
     * the null-tolerant checks.
     */
    public static boolean isBulb(Device device) {
        return DeviceType.HUE_BULB.equals(resolveType(device))
                || DeviceType.MYSTROM_BULB.equals(resolveType(device))
                || DeviceType.IKEA_BULB.equals(resolveType(device));
    }

    public static boolean isCamera(Device device) {
        return DeviceType.LOGITECH_CAMERA.equals(resolveType(device)) || DeviceType.QBEE_CAMERA.equals(resolveType(device));
    }

    public static boolean isLogitechCamera(Device device) {
        return DeviceType.LOGITECH_CAMERA.equals(resolveType(device));
    }

    public static boolean isMystromBulb(Device device) {
        return DeviceType.MYSTROM_BULB.equals(resolveType(device));
    }

    public static boolean isQbeeCamera(Device device) {
        return DeviceType.QBEE_CAMERA.equals(resolveType(device));
    }

    public static boolean hasSyladexFavourites(Device device) {
        // The cast is only reached when the raw type is SYLADEX, and a null device gives false.
        return isSyladexOrNull(device) && !((DeviceSyladex) device).getFavourites().isEmpty();
    }

    public static boolean isSwitch(Device device) {
        return DeviceType.SWITCH.equals(resolveType(device));
    }

    public static boolean isSelectable(Device device) {
        return isAvailableForUser(device, false, false);
    }

    /**
     * isMaster is read before the type, so a null device throws; a null resolved type gives false.
     */
    public static boolean isMasterSwitchOrBulb(Device device) {
        DeviceType type = resolveType(device);
        return device.isMaster() && type != null
                && (type.equals(DeviceType.SWITCH) || type.equals(DeviceType.HUE_BULB)
                || type.equals(DeviceType.MYSTROM_BULB) || type.equals(DeviceType.IKEA_BULB));
    }

    /**
     * is Gigaset Sensor
     */
    public static boolean isGigasetSensor(Device device) {
        // Compares the model with SensorType constant names ignoring case; a null model matches
        // none, since equalsIgnoreCase(null) is false, and the result is false.
        for (DeviceGigasetSensor.SensorType sensorType : DeviceGigasetSensor.SensorType.values()) {
            if (sensorType.name().equalsIgnoreCase(device.getModel())) {
                return true;
            }
        }

        return false;
    }

    /**
     * is Logitech Camera (works with the devices == null)
     */
    public static boolean isLogitechCameraOrNull(Device device) {
        // Reads the raw type, not resolveType, so a NewDevice whose resolved type is a Logitech
        // camera does not match; the Qbee and Syladex variants below behave the same way.
        return device != null && DeviceType.LOGITECH_CAMERA.equals(device.getDeviceType());
    }

    /**
     * is Qbee Camera (works with the devices == null)
     */
    public static boolean isQbeeCameraOrNull(Device device) {
        return device != null && DeviceType.QBEE_CAMERA.equals(device.getDeviceType());
    }

    /**
     * is Syladex (works with the devices == null)
     */
    public static boolean isSyladexOrNull(Device device) {
        return device != null && DeviceType.SYLADEX.equals(device.getDeviceType());
    }

    /**
     * check if device available or not for user
     */
    public static boolean isAvailable(Device device, boolean excludeStereoPairs) {
        return isAvailableForUser(device, excludeStereoPairs, false);
    }

    public static void removeRulesForTarget(String targetId) {
        Map<String, Device> devices = AppAccessor.getNetworkService().getDevices();

        for (Map.Entry<String, Device> entry : devices.entrySet()) {
            Device device = entry.getValue();
            boolean modified = false;
            List<Rule> rules = device.getRules();

            // Devices with a null or empty rule list are skipped; rules and commands are removed
            // through iterators, so the device's own lists change.
            if (com.google.android.gms.common.util.CollectionUtils.isEmpty(rules)) {
                continue;
            }

            Iterator<Rule> ruleIterator = rules.iterator();

            while (ruleIterator.hasNext()) {
                Rule rule = ruleIterator.next();
                Iterator<ICommand> commandIterator = rule.getCommands().iterator();

                while (commandIterator.hasNext()) {
                    ICommand command = commandIterator.next();
                    if (command.getTargetId().equals(targetId)) {
                        commandIterator.remove();
                        modified = true;
                    }
                }
                // After the target's commands are stripped, a rule goes when nothing is left or
                // when it is a sensor rule whose single remaining command is a time schedule
                // command. E.g. a sensor rule with commands for target X and a schedule loses X,
                // keeps only the schedule and is dropped.
                boolean sensorRuleWithSchedule = RuleType.SENSOR_RULE.equals(rule.getRuleType())
                        && rule.getCommands().size() == 1
                        && AutomationValidationManager.isTimeScheduleCommand(rule.getCommands().get(0));
                if (rule.getCommands().isEmpty() || sensorRuleWithSchedule) {
                    ruleIterator.remove();
                }
            }

            // Saved only when at least one command was removed from this device's rules.
            if (modified) {
                AutomationRules.saveDeviceRules(device);
            }
        }
    }

    /**
     * Null commands are skipped and a scheduler with a null command list is kept untouched; a
     * scheduler whose list ends up empty, including one that was empty already, is dropped from
     * the list.
     */
    public static void removeCommandsForTarget(String targetId) {

        List<Scheduler> schedulers = AppAccessor.getNetworkService().getSchedules();
        if (schedulers == null) {
            return;
        }

        Iterator<Scheduler> schedulerIterator = schedulers.iterator();

        while (schedulerIterator.hasNext()) {
            Scheduler scheduler = schedulerIterator.next();
            List<ICommand> commands = scheduler.getCommands();

            if (commands == null) {
                continue;
            }

            Iterator<ICommand> commandIterator = commands.iterator();

            while (commandIterator.hasNext()) {
                ICommand command = commandIterator.next();

                if (command != null && targetId.equals(command.getTargetId())) {
                    commandIterator.remove();
                }
            }

            if (scheduler.getCommands().isEmpty()) {
                schedulerIterator.remove();
            }
        }

        // Called once after the loop, even when nothing was removed.
        AppAccessor.getNetworkService().notifySchedulesChanged();
    }

    /**
     * Same stripping as removeCommandsForTarget, applied to scenes.
     */
    public static void removeSchedulesForTarget(String targetId) {

        List<Scene> schedules = AppAccessor.getNetworkService().getScenes();
        if (schedules == null) {
            return;
        }

        Iterator<Scene> scheduleIterator = schedules.iterator();

        while (scheduleIterator.hasNext()) {
            Scene scene = scheduleIterator.next();
            List<ICommand> commands = scene.getCommands();

            if (commands == null) {
                continue;
            }

            Iterator<ICommand> commandIterator = commands.iterator();

            while (commandIterator.hasNext()) {
                ICommand command = commandIterator.next();

                if (command != null && targetId.equals(command.getTargetId())) {
                    commandIterator.remove();
                }
            }

            // An emptied scene is dropped from the list and also passed to removeScene; every
            // other scene with a command list goes to updateAutomation, whether or not it changed.
            if (scene.getCommands().isEmpty()) {
                scheduleIterator.remove();
                AppAccessor.getNetworkService().removeScene(scene);
            } else {
                AutomationRules.updateAutomation(scene);
            }
        }
    }

    public static boolean isButton(Device device) {
        return DeviceType.BUTTON.equals(resolveType(device));
    }

    public static boolean isVoiceAssistant(Device device) {
        return DeviceType.VOICE_ASSISTANT.equals(resolveType(device));
    }

    /**
     * get Camera Controller for device
     */
    public static ConnectionStatus getCameraController(Device device) {
        // Qbee is tested first; both checks use the raw type, so a null device, a NewDevice or any
        // other type yields null, which callers must handle.
        if (isQbeeCameraOrNull(device)) {
            return AppAccessor.getAutomationStore();
        } else if (isLogitechCameraOrNull(device)) {
            return AppAccessor.getScheduleStore();
        }

        return null;
    }

    /**
     * get DeviceKind based on the device type
     */
    public static DeviceKind getDeviceKind(Device device) {
        // A non-null device with a non-null resolved type is mapped by the switch below; anything
        // else ends at UNDEFINED_DEVICE.
        if (device != null) {
            DeviceType deviceType = resolveType(device);
            if (deviceType != null) {
                switch (deviceType) {
                    case SWITCH:
                        return DeviceKind.MYSTROM_SWITCH;
                    case BUTTON:
                        // The parent class decides between the plus button and the light button
                        // kind.
                        return app.util.DeviceUtils.isPlusButton(device) ? DeviceKind.MYSTROM_BUTTON_PLUS : DeviceKind.MYSTROM_BUTTON_LIGHT;
                    case MOTION_SENSOR:
                        return DeviceKind.MYSTROM_MOTION_SENSOR;
                    case MYSTROM_BULB:
                        return DeviceKind.MYSTROM_BULB;
                    case IKEA_BULB:
                        // A NewDevice has no DeviceIkeaBulb capability, so its capability is
                        // derived from its capability list; BRI maps to white, TEMP_BRI to
                        // ambience and any other value to color.
                        switch (device instanceof NewDevice ? DeviceBulb.getBulbCapability(device.getCapabilities()) : ((DeviceIkeaBulb) device).getCapability()) {
                            case BRI:
                                return DeviceKind.IKEA_TRADFRI_WHITE;
                            case TEMP_BRI:
                                return DeviceKind.IKEA_TRADFRI_AMBIENCE;
                            default: //color
                                return DeviceKind.IKEA_TRADFRI_COLOR;
                        }
                    case HUE_BULB:
                        // Every Hue NewDevice maps to a single kind, before the DeviceHueBulb cast
                        // that would not apply to it.
                        if (device instanceof NewDevice) {
                            return DeviceKind.PHILIPS_HUE_NEW_DEVICE;
                        }
                        switch (((DeviceHueBulb) device).getCapability()) {
                            case BRI:
                                return DeviceKind.PHILIPS_HUE_WHITE;
                            case TEMP_BRI:
                                return DeviceKind.PHILIPS_HUE_AMBIENCE;
                            default: //color
                                return DeviceKind.PHILIPS_HUE_COLOR;
                        }
                    case QBEE_CAMERA:
                        return DeviceKind.QBEE;
                    case LOGITECH_CAMERA:
                        // Circle is tested before Circle 2; a Logitech camera matching neither is
                        // shown as GIGASET_BASE_STATION.
                        if (CircleCamera.Model.isLogitechCircle(device)) {
                            return DeviceKind.LOGI_CIRCLE;
                        } else if (CircleCamera.Model.isLogitechCircle2(device)) {
                            return DeviceKind.LOGI_CIRCLE_2;
                        }
                        return DeviceKind.GIGASET_BASE_STATION;
                    case SYLADEX:
                        return DeviceKind.SYLADEX;
                    case DORDATIX:
                        // The additional station test runs before the outdoor one, so a device
                        // matching both is shown as optional indoor.
                        if (isAdditionalStation(device)) {
                            return DeviceKind.DORDATIX_OPTIONAL_INDOOR;
                        } else if (isOutdoorStation(device)) {
                            return DeviceKind.DORDATIX_OUTDOOR;
                        } else {
                            return DeviceKind.DORDATIX_BASE_STATION;
                        }
                    case VOICE_ASSISTANT:
                        return DeviceKind.DORVOVEX_VOICE_ASSISTANT;
                    case GIGASET:
                        return DeviceKind.GIGASET_BASE_STATION;
                }
            }
        } else {
            // A null device is logged and falls through to UNDEFINED_DEVICE.
            Log.e("DeviceUtils.java",
                    "<ENCODED>vmz8+VZ6sL9hxS6n2M1RG6XUxVij8qNLuIgMstXlY6BxHjaTL4md7VpXScVgdM0bgowqHqv0zyXVzRP1/JuS/5uxVUIarAFEH8GnoQ+3pIA=</ENCODED>");
        }

        return DeviceKind.UNDEFINED_DEVICE;
    }

    /**
     * get device color from device
     */
    public static int getDeviceColor(Device device) {
        // The color key selects a FuelTypeLookup entry, whose index picks a primary color resource
        // that AppHolder resolves to a color int.
        return AppHolder.getColor(FuelTypeLookup.getPrimaryColor(FuelTypeLookup.fromKey(device.getColor()).getIndex()));
    }

    /**
     * get the display name of device
     */
    public static String getDeviceDisplayName(Device device) {
        String result;

        // A non-empty name always wins; only an empty or null name falls back to a default chosen
        // by resolved type, which must then be non-null for the switch.
        if (!TextUtils.isEmpty(device.getName())) {
            result = device.getName();
        } else {
            switch (resolveType(device)) {
                case QBEE_CAMERA:
                    result = AppHolder.getString(R.string.AddDeviceDefaultNameQbee);
                    break;
                case SWITCH:
                    result = AppHolder.getString(R.string.AddDeviceDefaultNameWifiSwitch);
                    break;
                case BUTTON:
                    result = AppHolder.getString(app.util.DeviceUtils.isPlusButton(device) ?
                            R.string.AddDeviceDefaultNameWifiButtonPlus : R.string.AddDeviceDefaultNameWifiButton);
                    break;
                case MYSTROM_BULB:
                    result = AppHolder.getString(R.string.AddDeviceDefaultNameWifiBulb);
                    break;
                default:
                    // Other types show the vendor only for a new device with a non-empty vendor,
                    // otherwise the device class.
                    result = (!TextUtils.isEmpty(device.getVendor()) && device.isNewDevice()) ? device.getVendor() : device.getDeviceClass();
                    break;
            }
        }

        return result;
    }

    /**
     * get name of device, add Grouped label for Syladex and bulbs
     */
    public static String getDisplayName(Device device) {
        String title;
        // A null device is not Syladex and reaches getName, which throws.
        if (isSyladexOrNull(device)) {
            title = getSyladexGroupName(device);
        } else if (isBulb(device)) {
            title = getBulbTitle((DeviceBulb) device);
        } else {
            title = device.getName();
        }
        return title;
    }

    /**
     * get the group leader of a Syladex group member, else the device itself
     */
    public static Device getGroupLeader(Device device) {
        // Only Syladex group members are redirected; the master id is looked up with
        // findDeviceOrNew and a null result keeps the member itself.
        if (isSyladexOrNull(device)) {
            // get group leader instead of a group member
            DeviceSyladex syladexMember = (DeviceSyladex) device;

            if (app.util.DeviceUtils.isGroupMember(syladexMember)) {
                Device groupLeader = AppAccessor.getNetworkService().findDeviceOrNew(syladexMember.getGroup().getMasterId());

                if (groupLeader != null) {
                    return groupLeader;
                }
            }
        }

        return device;
    }

    /**
     * get Syladex group name, concatenate with group index
     */
    public static String getSyladexGroupName(Device syladexDevice) {
        String syladexGroupName = syladexDevice.getName();
        SyladexGroup syladexGroup = ((DeviceSyladex) syladexDevice).getGroup();

        // The suffix is added only for a group with at least one slave and a non-empty order index
        // for its master; otherwise the plain device name is returned.
        if (syladexGroup != null && !syladexGroup.getSlaveIds().isEmpty()) {
            String postfix = AppAccessor.getNetworkService().getSyladexOrderIndex(syladexGroup.getMasterId());

            if (!StringUtils.isNullOrEmpty(postfix)) {
                syladexGroupName = String.format(NAME_WITH_GROUP_FORMAT, syladexGroupName, AppHolder.getString(R.string.Group), postfix);
            }
        }

        return syladexGroupName;
    }

    public static boolean isCommonCamera(Device device) {
        return device != null && device instanceof CommonCamera;
    }

    public static boolean isOfflineLegacyDevice(Device device) {
        return !device.isNewDevice() && !device.isOnline();
    }

    /**
     * check if device is available for the user
     */
    public static boolean isAvailableForUser(Device selectedDevice, boolean excludeStereoPairs, boolean excludeBridges) {
        // A null device throws here; the resolved type drives the Syladex exemption and the
        // excluded-type check below.
        DeviceType deviceType = resolveType(selectedDevice);
        // Syladex speakers may stay available even if they are not master
        boolean excludeinvalid = (excludeStereoPairs && DeviceType.SYLADEX.equals(deviceType));

        // Syladex speakers with an empty group may stay available, speakers hidden in a stereo pair never
        if (selectedDevice instanceof DeviceSyladex) {
            DeviceSyladex syladexSpeaker = (DeviceSyladex) selectedDevice;

            // With excludeStereoPairs false the exemption is recomputed from the group: e.g. a
            // non-master speaker whose group has no slave ids sets excludeinvalid true and passes
            // the master check below.
            if (!excludeStereoPairs) {
                SyladexGroup group = syladexSpeaker.getGroup();
                excludeinvalid = (group != null && group.getSlaveIds().isEmpty());
            }

            // A speaker hidden in a stereo pair is rejected whatever the flags.
            if (syladexSpeaker.isInvisibleInStereoPair()) {
                return false;
            }
        } else {
            // Bulbs are available when they are initiators or not members of an existing group
            if (selectedDevice instanceof DeviceBulb) {
                // Bulbs return here, so master, type, controller and firmware checks never apply
                // to them.
                DeviceBulb bulb = (DeviceBulb) selectedDevice;
                return bulb.isInitiator() || bulb.isNotMemberOfExistingGroup();
            }
        }

        // Exclude non-master devices
        if (!selectedDevice.isMaster() && !excludeinvalid) {
            // A non-master passes only when excludeinvalid is set: a Syladex resolved type with
            // excludeStereoPairs true, or a DeviceSyladex with an empty-slave group when it is
            // false.
            return false;
        }

        // Exclude unknown types, bridges (unless allowed), gateways and Gigaset sensors
        boolean isExcludedDeviceType = deviceType == null || (DeviceType.BRIDGE.equals(deviceType) && !excludeBridges) || DeviceType.GATEWAY.equals(deviceType) || DeviceType.GIGASET_SENSOR.equals(deviceType);

        // Bridges are rejected when excludeBridges is false and kept when it is true, which is how
        // getEligibleNewDevices lets them through.
        if (isExcludedDeviceType) {
            return false;
        }

        RedisDeviceSync redisDeviceSync = AppAccessor.getNetworkService();
        DeviceConnection controller = redisDeviceSync.getControllerForDevice(selectedDevice);

        // A device without a controller skips this check; one with a controller must report
        // canConnect.
        if (controller != null && !controller.canConnect()) {
            return false;
        }

        // E.g. a vendor equal, ignoring case, to the Vendor.LOGITECH name gives false when
        // isFirmwareAtLeast96 is false and true when it is true.
        String vendor = selectedDevice.getVendor();

        // Vendors match case-insensitively. A listed vendor is unavailable below its firmware
        // level, Dordatix also for an unsupported model. A null or unlisted vendor passes.
        return (Vendor.IKEA.getDeviceVendorName().equalsIgnoreCase(vendor) && !redisDeviceSync.isFirmwareAtLeast124())
                || (Vendor.LOGITECH.getDeviceVendorName().equalsIgnoreCase(vendor) && !redisDeviceSync.isFirmwareAtLeast96())
                || (Vendor.DORDATIX.getDeviceVendorName().equalsIgnoreCase(vendor)
                && ((!redisDeviceSync.isFirmwareAtLeast156() || !DeviceDordatix.isModelSupported(selectedDevice.getModel()))))
                || (Vendor.GIGASET.getDeviceVendorName().equalsIgnoreCase(vendor) && !redisDeviceSync.isFirmwareAtLeast165())
                || (Vendor.ARCADYAN.getDeviceVendorName().equalsIgnoreCase(vendor) && !redisDeviceSync.isVoiceGroupSupported()) ? false : true;
    }

    public static boolean hasOfflineMasterDevice() {
        Map<String, Device> devices = AppAccessor.getNetworkService().getDevices();

        for (String deviceId : devices.keySet()) {
            Device d = devices.get(deviceId);

            // Only devices whose redis app id equals AutomationApp.VERSION count; the first
            // offline master switch or bulb ends the scan with true.
            if (AutomationApp.VERSION.equals(d.getRedisAppId()) && isMasterSwitchOrBulb(d) && !d.isOnline()) {
                return true;
            }
        }

        return false;
    }

    public static Map<String, NewDevice> getEligibleNewDevices() {
        Map<String, NewDevice> resultMap = new HashMap<>();
        Map<String, NewDevice> originalMap = AppAccessor.getNetworkService().getNewDevices();
        Set<String> keys = originalMap.keySet();

        for (String macAddress : keys) {
            NewDevice newDevice = originalMap.get(macAddress);
            // With true, true a Syladex resolved type keeps its non-master exemption and bridges
            // are kept; the source map's keys are reused unchanged.
            if (isAvailableForUser(newDevice, true, true)) {

                resultMap.put(macAddress, newDevice);
            }
        }

        return resultMap;
    }

    public static boolean hasPendingSync() {
        return AppAccessor.getNetworkService().isDevicesLoaded();
    }

    public static int getPendingCount() {
        return AppAccessor.getNetworkService().countHueAndIkea(false);
    }

    /**
     * check if device type is Logitech Camera
     */
    public static boolean isLogitechCameraType(DeviceType deviceType) {
        return DeviceType.LOGITECH_CAMERA.equals(deviceType);
    }


    public static boolean isShuffleMode(DeviceSyladex syladexModel) {
        // Any of the three shuffle modes counts; every other mode, null included, gives false.
        return syladexModel.getMode() == DeviceSyladex.PlayMode.SHUFFLE
                || syladexModel.getMode() == DeviceSyladex.PlayMode.SHUFFLE_NOREPEAT
                || syladexModel.getMode() == DeviceSyladex.PlayMode.SHUFFLE_REPEAT_ONE;
    }

    /**
     * set device status to active/inactive
     */
    public static void setDeviceOn(Device device, boolean status) {
        device.toggle();
        device.setOn(status);

        // The analytics event carries on or off and the device's name resource as its levels.
        AnalyticsAction.build(R.string.analytics_TurnDevice)
                .addLevel(status ? R.string.analytics_On : R.string.analytics_Off)
                .addLevel(DeviceNames.getNameResId(device))
                .send();
    }

    /**
     * check is device type is Qbee camera
     */
    public static boolean isQbeeCameraType(DeviceType deviceType) {
        return DeviceType.QBEE_CAMERA.equals(deviceType);
    }

    public static DeviceType resolveType(Device device) {
        DeviceType deviceType = device.getDeviceType();

        // Only NEW_DEVICE is resolved further, through DeviceType.find on the NewDevice cast;
        // callers such as getDeviceKind and isMasterSwitchOrBulb still check the result for null.
        return deviceType.equals(DeviceType.NEW_DEVICE) ? DeviceType.find((NewDevice) device) : deviceType;
    }

    /**
     * check if device type is Camera type
     */
    public static boolean isCameraType(DeviceType deviceType) {
        return isLogitechCameraType(deviceType) || isQbeeCameraType(deviceType);
    }

    /**
     * The result follows the device map's order, not idList's, holds each present id once, and
     * drops unknown ids: idList [b, x, a] with devices a and b gives a and b in map order.
     */
    public static List<String> filterPresentDeviceIds(List<String> idList) {
        List<String> returnList = new ArrayList<>();
        Collection<Device> devices = AppAccessor.getNetworkService().getDevices().values();

        for (Device d : devices) {
            if (idList.contains(d.getId())) {
                returnList.add(d.getId());
            }
        }

        return returnList;
    }

    public static String getBulbTitle(DeviceBulb deviceBulb) {
        String key;

        // An initiator is titled by its group name and the Group string, e.g. Hall (Group); any
        // other bulb by its own name.
        if (deviceBulb.isInitiator()) {
            key = String.format(GROUP_NAME_FORMAT, deviceBulb.getGroupName(), AppHolder.getString(R.string.Group));
        } else {
            key = deviceBulb.getName();
        }

        return key;
    }

    /**
     * save new devices ids and open the widget if any of them was not saved before
     */
    public static boolean saveNewDeviceIds(Map<String, NewDevice> newDeviceMap) {
        // The stored value is a semicolon-joined id list, replaced below by the current keys, so
        // ids absent from the map are forgotten.
        String existing = AppDataManager.getInstance().getRecognizedDevicesLastNewDeviceAddresses();
        List<String> allIds = new ArrayList<>();
        boolean allSaved = true;

        for (String id : newDeviceMap.keySet()) {
            allIds.add(id);

            if (allSaved) {
                // Exact match against the stored ids. E.g. stored "aa;bb" and keys {aa, cc}: cc is
                // new, so the widget opens and "aa;cc" is stored.
                allSaved = (";" + existing + ";").contains(";" + id + ";");
            }
        }

        AppDataManager.getInstance().setRecognizedDevicesLastNewDeviceAddresses(allIds.isEmpty() ? "" : TextUtils.join(";", allIds));
        // A new id can only turn the stored flag on, and this method never clears it; an empty map
        // keeps allSaved true, stores an empty string and leaves the flag as it was.
        boolean widgetOpen = AppDataManager.getInstance().isRecognizedDevicesWidgetOpen() || !allSaved;
        AppDataManager.getInstance().setRecognizedDevicesWidgetOpen(widgetOpen);

        return widgetOpen;
    }

    public static void putIntegerOrRemove(JSONObject payload, String key, Integer value) {
        try {
            // A null value removes the key rather than storing a JSON null; a JSONException from
            // put is logged at debug level and swallowed.
            if (value != null) {
                payload.put(key, value);
            } else {
                payload.remove(key);
            }
        } catch (JSONException e) {
            Log.d("DeviceUtils.java", e);
        }
    }

    public static Integer getIntegerOrNull(JSONObject payload, String key) {
        Integer result = null;

        if (payload != null) {
            try {
                if (payload.has(key)) {
                    // The value must be stored as an Integer for this cast; a null payload or a
                    // missing key gives null.
                    result = (Integer) payload.get(key);
                }
            } catch (JSONException e) {
                Log.d("DeviceUtils.java", e);
            }
        }

        return result;
    }

    public static Map<String, List<Rule>> getRulesByDevice() {
        Map<String, List<Rule>> rulesById = new HashMap<>();
        Map<String, Device> devices = AppAccessor.getNetworkService().getDevices();

        for (Map.Entry<String, Device> entry : devices.entrySet()) {
            Device device = entry.getValue();
            // Buttons and IFTTT push notification rules are left out; a device with no remaining
            // rule gets no entry, and entries are keyed by device id rather than by map key.
            if (DeviceUtils.isButton(device)) {
                continue;
            }
            List<Rule> rules = device.getRules();

            for (Rule r : rules) {
                if (AutomationValidationManager.isIftttPushNotificationRule(r)) {
                    continue;
                }

                List<Rule> currentRules = rulesById.get(device.getId());

                if (currentRules == null) {
                    currentRules = new ArrayList<>();
                }

                currentRules.add(r);
                rulesById.put(device.getId(), currentRules);
            }
        }

        return rulesById;
    }

    public static void updateGroupLabel(TextView groupView, Device device) {
        // Every branch sets visibility, so the view never keeps a label from an earlier device; a
        // NewDevice is hidden before the Syladex check.
        if (device instanceof NewDevice) {
            groupView.setVisibility(View.GONE);
        } else if (isSyladexOrNull(device)) {
            SyladexGroup group = ((DeviceSyladex) device).getGroup();

            // Shown only for an online speaker with a group and a group count other than 1, then
            // hidden again if the order index is empty; index 3 shows Group 3 when the Group
            // string reads Group.
            if (group != null && device.isOnline() && ((DeviceSyladex) device).getGroupCount() != 1) {
                groupView.setVisibility(View.VISIBLE);

                String postfix = AppAccessor.getNetworkService().getSyladexOrderIndex(group.getMasterId());

                if (StringUtils.isNullOrEmpty(postfix)) {
                    groupView.setVisibility(View.GONE);
                } else {
                    groupView.setText(String.format("%s %s", AppHolder.getString(R.string.Group), postfix));
                }
            } else {
                groupView.setVisibility(View.GONE);
            }
        } else if (isBulb(device)) {
            // Only a group initiator bulb shows the bare Group label.
            if (((DeviceBulb) device).isInitiator()) {
                groupView.setText(AppHolder.getString(R.string.Group));
                groupView.setVisibility(View.VISIBLE);
            } else {
                groupView.setVisibility(View.GONE);
            }

        } else {
            groupView.setVisibility(View.GONE);
        }
    }
}
