/*
 * Presents one USB storage device for display: its name, its total, used and free sizes as
 * readable strings, its fill ratio and a type label. Sizes arrive in kilobytes, with -1 meaning
 * unknown. formatSizeOrDash turns an unknown size into a dash and otherwise converts to bytes, and
 * formatSize then picks a binary unit.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.content.res.Resources;

import com.dorvovex.internetbox.ngti.R;
import com.dorvovex.internetbox.ngti.internal.network.NHUSBDevice;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;

import java.io.Serializable;
import java.text.DecimalFormat;

public class USBDeviceViewItem implements Serializable {
	private final NHUSBDevice device;

	public USBDeviceViewItem(final NHUSBDevice device) {
		this.device = device;
	}

	private static String formatNumber(final double value) {
		// Gives at most one decimal place and no trailing zero, using the default locale's
		// symbols, for example 1.5 or 2.
		DecimalFormat decimalFormat = new DecimalFormat("#.#");
		return decimalFormat.format(value);
	}

	/**
	 * Divides by the largest power of 1024 that does not exceed the size: 1536 gives 1.5 with the
	 * kilobyte label and 1048576 gives 1 with the megabyte label. Sizes below 1024, negatives
	 * included, use the byte label.
	 */
	public static String formatSize(final long size, final Resources resources) {
		double kilobyte = 1024;
		double megabyte = kilobyte * 1024;
		double gigabyte = megabyte * 1024;
		double terabyte = gigabyte * 1024;
		double petabyte = terabyte * 1024;
		double exabyte = petabyte * 1024;

		if (size < kilobyte) {
			return formatNumber(size) + " " + resources.getString(R.string.storage_unit_byte);
		} else if (size >= kilobyte && size < megabyte) {
			return formatNumber(size / kilobyte) + " " + resources.getString(R.string.storage_unit_kilobyte);
		} else if (size >= megabyte && size < gigabyte) {
			return formatNumber(size / megabyte) + " " + resources.getString(R.string.storage_unit_megabyte);
		} else if (size >= gigabyte && size < terabyte) {
			return formatNumber(size / gigabyte) + " " + resources.getString(R.string.storage_unit_gigabyte);
		} else if (size >= terabyte && size < petabyte) {
			return formatNumber(size / terabyte) + " " + resources.getString(R.string.storage_unit_terabyte);
		} else if (size >= petabyte && size < exabyte) {
			return formatNumber(size / petabyte) + " " + resources.getString(R.string.storage_unit_petabyte);
		}

		// Sizes of 1024^6 bytes or more fall through to here and come back as a bare number
		// without a unit.
		return formatNumber(size);
	}

	private String formatSizeOrDash(final long sizeInKiloBytes, final Resources resources) {
		// -1 marks a size that is not known
		if (sizeInKiloBytes == -1) {
			return "-";
		}
		// For example, 2097152 KB becomes 2147483648 bytes, which is shown as 2 with the gigabyte
		// label.
		long sizeInBytes = sizeInKiloBytes * 1024;
		return formatSize(sizeInBytes, resources);
	}

	public String getName() {
		return device.getLabel();
	}

	public String getTotalSize(final Resources resources) {
		long sizeInKiloBytes = device.getCapacityKB();
		return formatSizeOrDash(sizeInKiloBytes, resources);
	}

	public String getUsedSize(final Resources resources) {
		long capacityInKiloBytes = device.getCapacityKB();
		long freeSpaceInKiloBytes = device.getFreeSpaceKB();
		// Unknown if either input is unknown; otherwise capacity minus free space, for example
		// 1048576 - 524288 = 524288 KB, shown as 512 with the megabyte label.
		long sizeInKiloBytes = (capacityInKiloBytes == -1 || freeSpaceInKiloBytes == -1) ? -1 : capacityInKiloBytes - freeSpaceInKiloBytes;
		return formatSizeOrDash(sizeInKiloBytes, resources);
	}

	public String getFreeSize(final Resources resources) {
		long freeInKiloBytes = device.getFreeSpaceKB();
		return formatSizeOrDash(freeInKiloBytes, resources);
	}

	public double getFillRatio() {
		// Taken directly from the device's used percentage, not derived from the sizes above.
		return device.getUsedPercent();
	}

	public enum USBDeviceType {
		USB_DEVICE_TYPE_UNKNOWN,
		USB_DEVICE_TYPE_DISK,
		USB_DEVICE_TYPE_SD_CARD,
	}

	public USBDeviceType getDeviceType() {
		switch (device.getType()) {
			case NHUSBDeviceTypeUnknown: {
				return USBDeviceType.USB_DEVICE_TYPE_UNKNOWN;
			}
			case NHUSBDeviceTypeUSBDisk: {
				return USBDeviceType.USB_DEVICE_TYPE_DISK;
			}
			case NHUSBDeviceTypeSDCard: {
				return USBDeviceType.USB_DEVICE_TYPE_SD_CARD;
			}
			default: {
				return USBDeviceType.USB_DEVICE_TYPE_UNKNOWN;
			}
		}
	}

	public String getTypeLabel(final Resources resources) {
		switch (getDeviceType()) {
			case USB_DEVICE_TYPE_DISK: {
				return resources.getString(R.string.usb_storage_label);
			}
			case USB_DEVICE_TYPE_SD_CARD: {
				return resources.getString(R.string.sd_card_label);
			}
			// Unknown devices get an empty label.
			default: {
				return "";
			}
		}
	}

	public boolean isAvailable() {
		// A child device, or any device whose type is unknown, is reported as unavailable.
		return device.isParent() && device.getType() != TopologyResponse.NHUSBDeviceType.NHUSBDeviceTypeUnknown;
	}
}
