/*
 * Display formatting for power, percentages, sensor units and temperature, plus predicates that
 * classify devices. Most type checks go through resolveDeviceType, which asks DeviceType.find for
 * the concrete type of a NewDevice. The button and Dordatix station checks instead compare a
 * NewDevice's model with the matching enum name, and cast any other device to its concrete class.
 * Syladex grouping is decided from the device's group master and slave ids.
 */
package com.weldenor.redisconnectionlibrary.utils;

import app.model2.SyladexGroup;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceDordatix;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSyladex;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceWifiButton;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class BaseDeviceUtils {

    /**
     * 1500 gives "1.5 kW" and 12.34 gives "12.3 W". Zero or negative power gives "0 W". The unit
     * is chosen before rounding, so 999.96 gives "1000.0 W". The decimal separator follows the
     * default locale.
     */
    public static String formatPower(final double power) {
        return (power < 1000) ? (power > 0 ? String.format("%.1f W", power) : "0 W") : String.format("%.1f kW", power / 1000);
    }


    /**
     * Any formatting exception is swallowed, and the result is then null.
     */
    private static String formatWithPattern(final int value, final String pattern) {
        String result = null;
        try {
            result = String.format(pattern, value);
        } catch (Exception e) {
        }
        return result;
    }

    public static String formatPercent(final int value) {
        // The doubled percent sign prints a literal "%", so 42 gives "42%".
        return formatWithPattern(value, "%d%%");
    }

    public static String formatPpm(final int value) {
        return formatWithPattern(value, "%d ppm");
    }

    public static String formatDecibels(final int value) {
        return formatWithPattern(value, "%d dB");
    }

    public static String formatPressure(final int value) {
        return formatWithPattern(value, "%d hPa");
    }

    public static String formatTemperature(final double temperature) {
    	// Locale.US fixes the decimal point to '.'. The pattern keeps at most two decimals and
    	// drops trailing zeros, so 21.456 gives "21.46°C" and 20.0 gives "20°C".
    	DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
    	formatter.applyPattern("#.##\u00B0C");
    	return formatter.format(temperature);
    }

    /**
     * A device that is neither a NewDevice nor a DeviceWifiButton throws ClassCastException at the
     * cast.
     */
    public static boolean isPlusButton(final Device device) {
        if (device instanceof NewDevice) {
            return DeviceWifiButton.ButtonType.PLUS.getName().equals(device.getModel());
        } else {
            return ((DeviceWifiButton) device).isPlus();
        }
    }

    /**
     * Returns false for null; isDordatix does not accept null.
     */
    public static boolean isDordatixDevice(final Device device) {
        return device != null && DeviceType.DORDATIX.equals(resolveDeviceType(device));
    }

    /**
     * Same rule as isPlusButton: a NewDevice is matched by model, and anything else must be a
     * DeviceDordatix.
     */
    public static boolean isDordatixIndoor(final Device dordatix) {
        if (dordatix instanceof NewDevice) {
            return DeviceDordatix.StationType.BASE.getName().equals(dordatix.getModel());
        } else {
            return ((DeviceDordatix) dordatix).isIndoor();
        }
    }

    /**
     * Same rule as isDordatixIndoor, matched against the ADDITIONAL station type.
     */
    public static boolean isDordatixAdditional(final Device dordatix) {
        if (dordatix instanceof NewDevice) {
            return DeviceDordatix.StationType.ADDITIONAL.getName().equals(dordatix.getModel());
        } else {
            return ((DeviceDordatix) dordatix).isAdditional();
        }
    }

    /**
     * Same rule as isDordatixIndoor, matched against the OUTDOOR station type.
     */
    public static boolean isDordatixOutdoor(final Device dordatix) {
        if (dordatix instanceof NewDevice) {
            return DeviceDordatix.StationType.OUTDOOR.getName().equals(dordatix.getModel());
        } else {
            return ((DeviceDordatix) dordatix).isOutdoor();
        }
    }

    public static boolean isIkeaBridge(final Device device) {
        // isBridge runs first, so the vendor is read only for bridges. The device's vendor is
        // lowercased, while the enum's vendor name is compared as is.
        return isBridge(device) && Vendor.IKEA.getDeviceVendorName().equals(device.getVendor().toLowerCase());
    }

    public static boolean isPhilipsBridge(final Device device) {
        return isBridge(device) && Vendor.PHILIPS.getDeviceVendorName().equals(device.getVendor().toLowerCase());
    }

    public static boolean isBridge(final Device device) {
        return DeviceType.BRIDGE.equals(resolveDeviceType(device));
    }

    /**
     * getDeviceType must not return null. A NEW_DEVICE entry is replaced by the type
     * DeviceType.find derives from the NewDevice, and any other type is returned unchanged.
     */
    public static DeviceType resolveDeviceType(final Device device) {
        DeviceType deviceType = device.getDeviceType();
        if (deviceType.equals(DeviceType.NEW_DEVICE)) {
            return DeviceType.find((NewDevice) device);
        }
        return deviceType;
    }

    public static boolean isButton(final Device device) {
        return DeviceType.BUTTON.equals(resolveDeviceType(device));
    }

    public static boolean isDordatix(final Device device){
        return DeviceType.DORDATIX.equals(resolveDeviceType(device));
    }

    public static boolean isGigaset(final Device device) {
        return DeviceType.GIGASET.equals(resolveDeviceType(device));
    }


    /**
     * Only buttons, Dordatix and Gigaset devices count as supported.
     */
    public static boolean isSupportedType(final Device device) {
        // Each check resolves the type again, so a NewDevice can go through DeviceType.find up to
        // three times.
        return isButton(device) || isDordatix(device) || isGigaset(device);
    }

    public static boolean isControllable(final Device device) {
        // The device must be online and toggle-enabled. Only cameras get the extra check that
        // privacy mode is off.
        return device.isOnline() &&
                device.isToggleEnabled() &&
                (!(device instanceof DeviceCamera) || !((DeviceCamera) device).isPrivacyOn());
    }

    /*Used to check if Syladex device is grouped*/
    public static boolean isSyladexGrouped(Device device) {
        // Null and non-Syladex devices are never grouped.
        if (device != null && device instanceof DeviceSyladex) {
            DeviceSyladex syladex = (DeviceSyladex) device;
            boolean isCoordinator = isSyladexCoordinator(syladex);
            boolean isMember = isSyladexMember(syladex);
            // The device counts as grouped when either group check passes.
            return (isCoordinator || isMember);
        }
        return false;
    }

    protected static boolean isSyladexCoordinator(DeviceSyladex syladex) {
        SyladexGroup group = syladex.getGroup();
        // True when the group's slave ids contain this device's id. A null group gives false.
        return (group != null && group.getSlaveIds().contains(syladex.getId()));
    }

    protected static boolean isSyladexMember(DeviceSyladex syladex) {
        SyladexGroup group = syladex.getGroup();
        // True when the group's master id contains this device's id and the slave list is not
        // empty, so a master without slaves is not a member.
        return (group != null && group.getMasterId().contains(syladex.getId()) && !group.getSlaveIds().isEmpty());
    }
}
