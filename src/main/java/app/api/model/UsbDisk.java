/*
 * Holds an immutable, serializable snapshot of one USB storage entry, with sizes in kilobytes. It
 * also offers getters, a used-space percentage and a readable toString.
 */
package app.api.model;

import java.io.Serializable;

public class UsbDisk implements Serializable {

    public final long capacityKB;
    public final long freeSpaceKB;
    public final TopologyInfo.UsbDeviceType type;
    public final String label;
    public final String fsType;
    public final String diskId;
    public final boolean parent;

    public UsbDisk(String label, long capacityKilobytes, long freeSpaceKilobytes, TopologyInfo.UsbDeviceType type, String fsType, String diskId, boolean parent) {
        this.label = label;
        this.capacityKB = capacityKilobytes;
        this.freeSpaceKB = freeSpaceKilobytes;
        this.type = type;
        this.fsType = fsType;
        this.diskId = diskId;
        this.parent = parent;
    }

    /**
     * Describes the type that is passed in, not the field; toString passes the field. Any type
     * other than SD card or USB disk reads "Unknown".
     */
    public final String describeType(TopologyInfo.UsbDeviceType type) {

        switch (type) {
            case NHUSBDeviceTypeSDCard:
                return "SD Card";
            case NHUSBDeviceTypeUSBDisk:
                return "USB disk";
            default:
                return "Unknown";
        }
    }

    public long getFreeSpaceKB() {
        return freeSpaceKB;
    }

    public TopologyInfo.UsbDeviceType getType() {
        return type;
    }

    /**
     * Derived from capacity and free space: 1000 KB capacity with 250 KB free gives 75.0. With
     * capacity 0 the floating division yields NaN or an infinity instead of throwing.
     */
    public double getUsedPercent() {
        return (capacityKB - freeSpaceKB) * 100.0 / capacityKB;
    }

    public boolean isParent() {
        return parent;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return "NHUSBDevice{" +
                "label='" + label + '\'' +
                ", capacityKB=" + capacityKB +
                ", freeSpaceKB=" + freeSpaceKB +
                ", type ='"  + describeType(type) + '\'' +
                ", fsType ='"  + fsType + '\'' +
                ", diskId ='"  + diskId + '\'' +
                ", parent=" + parent +
                '}';
    }

    public long getCapacityKB() {
        return capacityKB;
    }
}
