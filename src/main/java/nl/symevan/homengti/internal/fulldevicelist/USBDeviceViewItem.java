/*
 * Formats one USB storage device for its list row: total, used and free size, type label and
 * availability. The size getters pass the device's values through formatSizeOrDash, which scales
 * them to bytes for formatSize. formatSize is public and static and takes a byte count directly.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.content.res.Resources;

import java.io.Serializable;
import java.text.DecimalFormat;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.network.NHUSBDevice;
import nl.symevan.homengti.internal.network.TopologyResponse;

public class USBDeviceViewItem implements Serializable {

    private final NHUSBDevice device;

    public USBDeviceViewItem(NHUSBDevice device) {
        this.device = device;
    }

    private static String formatNumber(double d) {
        // The "#.#" pattern keeps at most one decimal and drops a trailing zero, so 1.5 prints as
        // "1.5" and 2.0 as "2". The decimal separator follows the default locale.
        DecimalFormat formatter = new DecimalFormat("#.#");
        return formatter.format(d);
    }

    public static String formatSize(long size, Resources resources) {

        // Binary units, each 1024 times the previous one. For example, 1536 bytes is at least K
        // and below M, so it prints 1536/1024 = 1.5 with the kB unit.
        double K = 1024;
        double M = K * K;
        double G = M * K;
        double T = G * K;
        double P = T * K;
        double E = P * K;

        // Negative counts also fall into this branch and print as bytes.
        if (size < K) {
            return formatNumber(size) + " " + resources.getString(R.string.full_device_list_usb_size_byte);
        }
        if (size >= K && size < M) {
            return formatNumber(size / K) + " " + resources.getString(R.string.full_device_list_usb_size_kb);
        }
        if (size >= M && size < G) {
            return formatNumber(size / M) + " " + resources.getString(R.string.full_device_list_usb_size_mb);
        }
        if (size >= G && size < T) {
            return formatNumber(size / G) + " " + resources.getString(R.string.full_device_list_usb_size_gb);
        }
        if (size >= T && size < P) {
            return formatNumber(size / T) + " " + resources.getString(R.string.full_device_list_usb_size_tb);
        }
        if (size >= P && size < E) {
            return formatNumber(size / P) + " " + resources.getString(R.string.full_device_list_usb_size_pb);
        }
        // Sizes of E (2^60 bytes) and above fall through here and print as a bare number with no
        // unit.
        return formatNumber(size);
    }

    // -1 marks an unknown size; other values are given in kilobytes
    private String formatSizeOrDash(long size, Resources resources) {
        if (size == -1) {
            return "-";
        }
        // Converts kilobytes to bytes. For example, 2,097,152 kB gives 2,147,483,648 bytes, which
        // is in the G range and prints as "2" with the GB unit.
        return formatSize(size * 1024, resources);
    }

    public String getName() {
        return device.getName();
    }

    public String getSizeText(Resources resources) {
        long size = device.getTotalSize();

        return formatSizeOrDash(size, resources);
    }

    public String getUsedText(Resources resources) {
        long size = device.getUsedSize();

        return formatSizeOrDash(size, resources);
    }

    public String getFreeText(Resources resources) {
        long total = device.getTotalSize();
        long used = device.getUsedSize();
        // Free space is unknown when either size is unknown. Otherwise, a total of 1000 and used
        // of 400 give 600 kB, which prints as "600" with the kB unit.
        long size = total == -1 || used == -1 ? -1 : total - used;

        return formatSizeOrDash(size, resources);
    }

    public double getUsagePercent() {
        return device.getUsagePercent();
    }

    public USBDeviceType getDeviceType() {
        TopologyResponse.NHUSBDeviceType type = device.getType();

        // type must be non-null. NHUSBDeviceTypeUnknown and any unlisted type both map to UNKNOWN.
        switch (type) {
            case NHUSBDeviceTypeUnknown:
                return USBDeviceType.USB_DEVICE_TYPE_UNKNOWN;
            case NHUSBDeviceTypeUSBDisk:
                return USBDeviceType.USB_DEVICE_TYPE_DISK;
            case NHUSBDeviceTypeSDCard:
                return USBDeviceType.USB_DEVICE_TYPE_SD_CARD;
            default:
                return USBDeviceType.USB_DEVICE_TYPE_UNKNOWN;
        }
    }

    public String getTypeLabel(Resources resources) {
        // Unknown devices get an empty label.
        switch (getDeviceType()) {
            case USB_DEVICE_TYPE_DISK:
                return resources.getString(R.string.usbDisk);
            case USB_DEVICE_TYPE_SD_CARD:
                return resources.getString(R.string.sdCard);
            default:
                return "";
        }
    }

    public boolean isAvailable() {
        // A device counts as available only when it reports itself available and its type is
        // known.
        return device.isAvailable() && device.getType() != TopologyResponse.NHUSBDeviceType.NHUSBDeviceTypeUnknown;
    }

    public enum USBDeviceType {
        USB_DEVICE_TYPE_UNKNOWN,
        USB_DEVICE_TYPE_DISK,
        USB_DEVICE_TYPE_SD_CARD
    }
}
