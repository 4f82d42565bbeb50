/*
 * Turns one UsbDisk into display strings for a storage row: sizes, a type label and a usable flag.
 * A size of -1 kilobytes is treated as unknown, and formatKilobytes() turns it into a dash. Any
 * other size is scaled by 1024 in formatBytes(), which also picks a unit string from resources.
 */
package app.devicelist2;

import android.content.res.Resources;

import com.dorvovex.internetbox.R;

import app.api.model.TopologyInfo;
import app.api.model.UsbDisk;

import java.io.Serializable;
import java.text.DecimalFormat;

public class UsbStorageItem implements Serializable {

  public final UsbDisk storage;

  public UsbStorageItem(UsbDisk storage) {
    this.storage = storage;
  }

  public static String formatDecimal(double decimal) {
    // Keeps at most one decimal place and drops a trailing zero, so 1.5 prints as 1.5 and 2.0
    // prints as 2.
    return new DecimalFormat("#.#").format(decimal);
  }

  public static String formatBytes(long bytes, Resources resources) {
    long K = 1024;
    long M = K * K;
    long G = M * K;
    long T = G * K;
    long P = T * K;
    long E = P * K;

    double dBytes = bytes;
    // Negative values also land here and print with the byte unit.
    if (dBytes < K) {
      return formatDecimal(dBytes) + " " + resources.getString(R.string.deviceListUsbSizeByte);
    } else if (dBytes >= K && dBytes < M) {
      return formatDecimal(dBytes / K) + " " + resources.getString(R.string.deviceListUsbSizeKb);
    } else if (dBytes >= M && dBytes < G) {
      return formatDecimal(dBytes / M) + " " + resources.getString(R.string.deviceListUsbSizeMb);
    } else if (dBytes >= G && dBytes < T) {
      return formatDecimal(dBytes / G) + " " + resources.getString(R.string.deviceListUsbSizeGb);
    } else if (dBytes >= T && dBytes < P) {
      return formatDecimal(dBytes / T) + " " + resources.getString(R.string.deviceListUsbSizeTb);
    } else if (dBytes >= P && dBytes < E) {
      return formatDecimal(dBytes / P) + " " + resources.getString(R.string.deviceListUsbSizePb);
    }
    // Values of at least 1024 to the sixth power fall through and print with no unit.
    return formatDecimal(dBytes);
  }

  public final String formatKilobytes(long kilobytes, Resources resources) {
    if (kilobytes == -1) {
      return "-";
    }
    // For example, 1536 kilobytes become 1,572,864 bytes, which lies between M and G, so it prints
    // 1.5 with the MB string.
    return formatBytes(kilobytes * 1024, resources);
  }

  public double getSizeKb() {
    // Returns the disk's used percentage, not a size.
    return storage.getUsedPercent();
  }

  public String getUsed(Resources resources) {
    long capacity = storage.getCapacityKB();
    long free = storage.getFreeSpaceKB();
    // Used space is capacity minus free, and if either is -1 the result is -1, which prints as a
    // dash.
    return formatKilobytes(capacity == -1 || free == -1 ? -1 : capacity - free, resources);
  }

  public String getAvailable(Resources resources) {
    return formatKilobytes(storage.getFreeSpaceKB(), resources);
  }

  public String getLabel() {
    return storage.getLabel();
  }

  public boolean isUsable() {
    // Only a parent entry of a known type counts as usable.
    return storage.isParent()
        && storage.getType() != TopologyInfo.UsbDeviceType.NHUSBDeviceTypeUnknown;
  }

  public String getTypeLabel(Resources resources) {
    switch (getDeviceType()) {
      case USB_DEVICE_TYPE_DISK:
        return resources.getString(R.string.usbDisk);
      case USB_DEVICE_TYPE_SD_CARD:
        return resources.getString(R.string.sdCard);
      case USB_DEVICE_TYPE_UNKNOWN:
      default:
        return "";
    }
  }

  public String getTotal(Resources resources) {
    return formatKilobytes(storage.getCapacityKB(), resources);
  }

  public UsbDeviceType getDeviceType() {
    switch (storage.getType()) {
      case NHUSBDeviceTypeUnknown:
        return UsbDeviceType.USB_DEVICE_TYPE_UNKNOWN;
      case NHUSBDeviceTypeUSBDisk:
        return UsbDeviceType.USB_DEVICE_TYPE_DISK;
      case NHUSBDeviceTypeSDCard:
        return UsbDeviceType.USB_DEVICE_TYPE_SD_CARD;
      default:
        return UsbDeviceType.USB_DEVICE_TYPE_UNKNOWN;
    }
  }

  public enum UsbDeviceType {
    USB_DEVICE_TYPE_UNKNOWN,
    USB_DEVICE_TYPE_DISK,
    USB_DEVICE_TYPE_SD_CARD,
  }
}
