/*
 * Checks how a USB storage item formats a disk's used and available space, and that a capacity of
 * -1 shows a dash as used space.
 */
package app.devicelist2;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import app.api.model.TopologyInfo;
import app.api.model.UsbDisk;

import org.junit.Test;

public class UsbStorageItemTest {

    @Test
    public void usedAndAvailableSpaceOfADisk() {
        // Anonymous Resources whose getString returns "unit" for every id, so the assertions see
        // only the number and that word.
        Resources resources = new Resources((ClassLoader) null) {
            @Override
            public String getString(int id) {
                return "unit";
            }
        };
        // 1 GB disk with a quarter free
        UsbStorageItem item = new UsbStorageItem(new UsbDisk("disk", 1024 * 1024, 256 * 1024,
                TopologyInfo.UsbDeviceType.NHUSBDeviceTypeUSBDisk, "ext4", "1", true));
        // Size 1048576 and free 262144 give used 786432, shown as 768, while free shows as 256, so
        // both figures are divided by 1024 for display.
        assertEquals("768 unit", item.getUsed(resources));
        assertEquals("256 unit", item.getAvailable(resources));
    }

    @Test
    public void aDiskOfUnknownCapacityShowsADashAsUsedSpace() {
        UsbStorageItem item = new UsbStorageItem(new UsbDisk("disk", -1, 256 * 1024,
                TopologyInfo.UsbDeviceType.NHUSBDeviceTypeUSBDisk, "ext4", "1", true));
        // Null resources are passed, so the dash must come without any string lookup.
        assertEquals("-", item.getUsed(null));
    }
}
