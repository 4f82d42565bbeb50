/*
 * Holds one USB storage device as the box reported it, fixed at construction: label, sizes, type,
 * file system, id and a parent flag. The getters expose most fields, while fsType and deviceId
 * appear only in toString. getUsedPercent derives the filled share from the two sizes.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import java.io.Serializable;

/**
 * One USB storage device of the box. Sizes are in kilobytes, -1 when the box did not report them.
 */
public class NHUSBDevice implements Serializable {
    private final String label;
    private final long capacityKB;
    private final long freeSpaceKB;
    private final TopologyResponse.NHUSBDeviceType type;
    private final String fsType;
    private final String deviceId;
    private final boolean parent;

    public NHUSBDevice(String label, long capacityKB, long freeSpaceKB, TopologyResponse.NHUSBDeviceType type,
                       String fsType, String deviceId, boolean parent) {
        this.label = label;
        this.capacityKB = capacityKB;
        this.freeSpaceKB = freeSpaceKB;
        this.type = type;
        this.fsType = fsType;
        this.deviceId = deviceId;
        this.parent = parent;
    }

    public String getLabel() {
        return label;
    }

    public long getCapacityKB() {
        return capacityKB;
    }

    public long getFreeSpaceKB() {
        return freeSpaceKB;
    }

    public TopologyResponse.NHUSBDeviceType getType() {
        return type;
    }

    public boolean isParent() {
        return parent;
    }

    /**
     * Multiplying by 100.0 makes the arithmetic double before the division, so nothing is
     * truncated: capacity 1,000,000 and free 250,000 give 750,000 * 100.0 / 1,000,000 = 75.0.
     */
    public double getUsedPercent() {
        return (capacityKB - freeSpaceKB) * 100.0 / capacityKB;
    }

    @Override
    public String toString() {
        return "NHUSBDevice{" +
                "label='" + label + '\'' +
                ", capacityKB=" + capacityKB +
                ", freeSpaceKB=" + freeSpaceKB +
                ", type=" + type +
                ", fsType='" + fsType + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", parent=" + parent +
                '}';
    }
}
