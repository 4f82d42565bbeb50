/*
 * Classifies devices and formats sensor readings for display. Every type test goes through
 * resolveType, which hands a NewDevice to DeviceType.find so it is classified by the derived type.
 * Model-specific checks compare a NewDevice's model name and otherwise cast to the concrete device
 * class. The int formatters wrap String.format and return null when the pattern fails.
 */
package app.util;

import android.text.TextUtils;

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

public class DeviceUtils {
    public static boolean isButton(Device device) {
        return DeviceType.BUTTON.equals(resolveType(device));
    }

    public static boolean isIntercom(Device device) {
        return DeviceType.GIGASET.equals(resolveType(device));
    }

    public static boolean isMotionSensor(Device device) {
        return DeviceType.MOTION_SENSOR.equals(resolveType(device));
    }

    public static boolean isDordatix(Device device) {
        return DeviceType.DORDATIX.equals(resolveType(device));
    }

    public static boolean isVoiceAssistant(Device device) {
        return DeviceType.VOICE_ASSISTANT.equals(resolveType(device));
    }

    /**
     * True when any of the five type checks above matches.
     */
    public static boolean hasSensor(Device device) {
        return isButton(device) || isMotionSensor(device) || isDordatix(device) || isIntercom(device) || isVoiceAssistant(device);
    }

    public static boolean isPlusButton(Device device) {
        // A NewDevice carries only a model name, so it is compared to the PLUS button name; any
        // other device must be a DeviceWifiButton or the cast throws.
        if (device instanceof NewDevice) {
            return DeviceWifiButton.ButtonType.PLUS.getName().equals(device.getModel());
        }

        return ((DeviceWifiButton) device).isPlus();
    }

    public static boolean isPhilips(Device device) {
        // The && stops non-bridges before getVendor is called; for bridges the vendor is
        // lower-cased before comparing, and a null vendor throws.
        return isBridge(device) && Vendor.PHILIPS.getDeviceVendorName().equals(device.getVendor().toLowerCase());
    }

    public static boolean isIkea(Device device) {
        return isBridge(device) && Vendor.IKEA.getDeviceVendorName().equals(device.getVendor().toLowerCase());
    }

    public static boolean isTurnable(Device device) {
        // Needs the device online and toggle-enabled; cameras are also refused while privacy is
        // on, and other types skip that check.
        return device.isOnline() && device.isToggleEnabled() &&
                (!(device instanceof DeviceCamera) || !((DeviceCamera) device).isPrivacyOn());
    }

    public static boolean isSyladexGrouped(Device device) {
        // Null-safe; true for a syladex listed as a slave in its group, or the master of a group
        // with at least one slave.
        return device != null && device instanceof DeviceSyladex
                && (isGroupMember((DeviceSyladex) device) || isMasterSyladex((DeviceSyladex) device));
    }

    public static boolean isMasterSyladex(DeviceSyladex device) {
        SyladexGroup group = device.getGroup();

        // A group whose slave list is empty does not make its master count as grouped.
        return group != null && group.getMasterId().contains(device.getId()) && !group.getSlaveIds().isEmpty();
    }

    public static boolean isGroupMember(DeviceSyladex device) {
        SyladexGroup group = device.getGroup();

        return group != null && group.getSlaveIds().contains(device.getId());
    }

    public static boolean isIndoorStation(Device device) {
        // NewDevice is matched by model name. Other devices must be DeviceDordatix instances, or
        // the cast throws; the same holds for the two station checks below.
        if (device instanceof NewDevice) {
            return DeviceDordatix.StationType.BASE.getName().equals(device.getModel());
        }

        return ((DeviceDordatix) device).isIndoor();
    }

    public static boolean isOutdoorStation(Device device) {
        if (device instanceof NewDevice) {
            return DeviceDordatix.StationType.OUTDOOR.getName().equals(device.getModel());
        }

        return ((DeviceDordatix) device).isOutdoor();
    }

    /**
     * Indoor stations (base and additional modules) take the indoor comfort limits as notification
     * defaults; the outdoor station takes the wider outdoor ones.
     */
    public static boolean usesComfortDefaults(Device device) {
        // Any NewDevice whose model is not the outdoor station counts here, even one that is not a
        // station.
        return !isOutdoorStation(device);
    }

    /**
     * The humidity comfort scale applies indoors only, so the outdoor station hides it.
     */
    public static boolean hidesHumidityScale(Device device) {
        return isOutdoorStation(device);
    }

    public static boolean isAdditionalStation(Device device) {
        if (device instanceof NewDevice) {
            return DeviceDordatix.StationType.ADDITIONAL.getName().equals(device.getModel());
        }

        return ((DeviceDordatix) device).isAdditional();
    }

    public static String formatTemperature(double value) {
        // US symbols make the decimal separator a dot; #.# keeps at most one decimal and drops a
        // trailing zero, e.g. 21.46 gives "21.5°C" and 20.0 gives "20°C".
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        decimalFormat.applyPattern("#.#°C");
        return decimalFormat.format(value);
    }

    public static String formatPpm(int value) {
        return formatWithPattern(value, "%d ppm");
    }

    public static String formatDecibels(int value) {
        return formatWithPattern(value, "%d dB");
    }

    public static String formatPercent(int value) {
        // %% emits a literal percent sign, so 42 gives "42%".
        return formatWithPattern(value, "%d%%");
    }

    public static String formatWithPattern(int value, String format) {
        String s = null;

        try {
            // A pattern that does not fit an int, such as "%.1f", throws here; the exception is
            // swallowed and null is returned, so callers must handle null.
            s = String.format(format, value);
        } catch (Exception ignore) {
        }

        return s;
    }

    public static boolean isDordatixDevice(Device device) {
        // Null-safe form of isDordatix.
        return device != null && DeviceType.DORDATIX.equals(resolveType(device));
    }

    public static String nullIfEmpty(String value) {
        // Null, empty and the words nil or null in any case count as absent, e.g. "NIL" gives null
        // while " " is kept.
        return TextUtils.isEmpty(value) ||
                value.equalsIgnoreCase("nil") ||
                value.equalsIgnoreCase("null")
                ? null : value;
    }

    public static String formatPressure(int value) {
        return formatWithPattern(value, "%d hPa");
    }

    public static String formatPower(double value) {
        // Under 1000 shows watts with one decimal, with zero or negative values printed as "0 W";
        // from 1000 up it switches to kilowatts, e.g. 950 gives "950.0 W" and 1500 gives "1.5 kW".
        // The default locale decides the decimal separator.
        return value < 1000 ? value > 0 ? String.format("%.1f W", value) : "0 W" : String.format("%.1f kW", value / 1000);
    }

    public static DeviceType resolveType(Device device) {
        DeviceType deviceType = device.getDeviceType();
        // Only NEW_DEVICE is resolved further, and a device reporting it must be a NewDevice or
        // the cast throws; a null device or type also throws.
        return deviceType.equals(DeviceType.NEW_DEVICE) ? DeviceType.find((NewDevice) device) : deviceType;
    }

    public static boolean isBridge(Device device) {
        return DeviceType.BRIDGE.equals(resolveType(device));
    }
}
