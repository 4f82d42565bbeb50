/*
 * A Gson-mapped storage device reported as DeviceType.USB, with a label, capacity, free space and
 * an icon chosen by its type.
 */
package com.dorvovex.internetbox.model;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.R;
import lombok.Data;

@Data
public class USBDevice implements Device {
    @SerializedName("label")
    public String name;
    @SerializedName("capacity")
    public Double totalSpace;
    @SerializedName("freeSpace")
    public Double freeSpace;
    @SerializedName("supported")
    public boolean supported;
    @SerializedName("type")
    public String type;

    @Override
    public DeviceType getType() {
        return DeviceType.USB;
    }

    @Override
    public int getIconID() {
        // type must be non-null here; "usb-disk" picks the stick icon, and any other value picks
        // the memory card icon.
        return type.equals("usb-disk") ? R.drawable.icon_011_usb_stick : R.drawable.icon_009_memory_card;
    }
}
