/*
 * Reads attached USB disks from a response whose status holds a nested JSON document as a string.
 * getDeviceList parses that string once with Gson and caches its data list; getState and
 * getDevices both go through it, the latter converting each entry with from.
 */
package app.api.model;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.api.model.TopologyInfo.UsbDeviceType;

public class UsbReader extends JsonMap implements UsbDeviceSource {

    public List devices;

    public final List getDeviceList() {
        if (devices != null) {
            return devices;
        }
        // The empty default is cached before parsing, so a non-200 response, a missing data list
        // or a Gson syntax exception leaves later calls returning empty without parsing again.
        devices = Collections.emptyList();

        Object status = get("status");
        if (status instanceof String) {
            String js = (String) status;

            Gson gson = new Gson();
            Map m = gson.fromJson(js, Map.class);
            if (m != null) {
                JsonMap map = new JsonMap(m);
                // Gson parses numbers as Double, so getInt reads 200.0 as 200; any other code, or
                // a missing one read as 0, leaves the list empty.
                int code = map.getInt( "status");
                if (code == 200) {
                    Object diskArray = map.get("data");
                    if (diskArray instanceof List) {
                        devices = (List) diskArray;
                    }
                }
            }
        }
        return devices;
    }

    @Override
    public UsbState getState() {
        if (getDeviceList().isEmpty()) {
            return UsbState.DEVICES_EMPTY;
        }
        return UsbState.DEVICES_PRESENT;
    }

    @Override
    public List<UsbDisk> getDevices() {
        List devices = getDeviceList();

        ArrayList<UsbDisk> lst = new ArrayList<>();
        for (Object ob : devices) {
            // Each data element must be a Map; anything else fails the cast.
            JsonMap disk = new JsonMap((Map) ob);
            lst.add(from(disk));
        }
        return lst;
    }

    private UsbDisk from(JsonMap b) {
        String label = b.getStringOrEmpty("label");
        // -1 marks an absent field, whereas a present but non-numeric one reads as 0 through
        // getLong.
        long capacity = -1;
        if (b.containsKey("capacity")) {
            capacity = b.getLong("capacity");
        }
        long freeSize = -1;
        if (b.containsKey("freeSpace")) {
            freeSize = b.getLong("freeSpace");
        }

        UsbDeviceType type;

        String type_st = b.getStringOrEmpty("type");
        if (type_st.isEmpty()) {
            type = UsbDeviceType.NHUSBDeviceTypeUnknown;
        } else if (type_st.equals("usb-disk")) {
            type = UsbDeviceType.NHUSBDeviceTypeUSBDisk;
        } else if (type_st.equals("sd-card")) {
            type = UsbDeviceType.NHUSBDeviceTypeSDCard;
        } else {
            type = UsbDeviceType.NHUSBDeviceTypeUnknown;
        }
        String fsType = b.getStringOrEmpty("fsType");
        String id = b.getStringOrEmpty("id");
        boolean supported = b.getBoolean("supported");

        return new UsbDisk(label, capacity, freeSize, type, fsType, id, supported);
    }



}
