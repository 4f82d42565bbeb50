/*
 * Reads a USB device list that arrives as a JSON string under "status". loadDevices parses it once
 * with Gson, keeps the inner "data" list only when the inner "status" is HTTP 200, and caches the
 * result. getDevices turns each cached entry into an NHUSBDevice, and getUsbState reports whether
 * the cached list is empty.
 */
package com.dorvovex.internetbox.ngti.internal.network;

import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Implementation of {@link USBDevicesResponse}.
 */
public class USBDevicesResponseImpl extends HashMapResponse implements USBDevicesResponse {
    /**
     * Null until the first loadDevices call. After that it holds either the parsed device list or
     * an empty list, so later calls never parse again.
     */
    private List cachedDevices;

    @SuppressWarnings("unchecked")
    private List loadDevices() {
        if (cachedDevices != null) {
            return cachedDevices;
        }
        // Set to the empty list before parsing, so a missing, non-string or non-200 response is
        // cached as "no devices" and not retried.
        cachedDevices = Collections.emptyList();
        Object status = get("status");
        if (status instanceof String) {
            String json = (String) status;
            Gson gson = new Gson();
            Map map = gson.fromJson(json, Map.class);
            if (map != null) {
                HashMapResponse response = new HashMapResponse(map);
                int status2 = response.getInt("status");
                // Only an inner status of exactly 200 counts. Any other code leaves the list
                // empty, which getUsbState reports as DEVICES_EMPTY.
                if (status2 == HttpURLConnection.HTTP_OK) {
                    Object devices = response.get("data");
                    if (devices instanceof List) {
                        cachedDevices = (List) devices;
                    }
                }
            }
        }
        return cachedDevices;
    }

    /**
     * Parse USB devices from response status and return a list of NHUSBDevice type objects.
     *
     * @return list of parametrized NHUSBDevice type objects
     */
    @Override
    public List<NHUSBDevice> getDevices() {
        List<NHUSBDevice> usbDevices = new ArrayList<>();
        // Each entry in the data list is expected to be a JSON object, since it is cast to Map.
        for (Object map : loadDevices()) {
            HashMapResponse data = new HashMapResponse((Map) map);

            String label = data.getStringValue("label");
            // A missing capacity or freeSpace becomes -1, so an absent value stays distinct from a
            // real zero.
            long capacity = data.containsKey("capacity") ? data.getLong("capacity") : -1L;
            long freeSpace = data.containsKey("freeSpace") ? data.getLong("freeSpace") : -1L;
            String typeString = data.getStringValue("type");
            // "usb-disk" maps to USBDisk and "sd-card" maps to SDCard. An empty type or any other
            // text, such as "cdrom", maps to Unknown.
            TopologyResponse.NHUSBDeviceType type = typeString.isEmpty()
                    ? TopologyResponse.NHUSBDeviceType.NHUSBDeviceTypeUnknown
                    : typeString.equals("usb-disk") ? TopologyResponse.NHUSBDeviceType.NHUSBDeviceTypeUSBDisk
                    : typeString.equals("sd-card") ? TopologyResponse.NHUSBDeviceType.NHUSBDeviceTypeSDCard
                    : TopologyResponse.NHUSBDeviceType.NHUSBDeviceTypeUnknown;
            String fsType = data.getStringValue("fsType");
            String devId = data.getStringValue("id");
            boolean isSupported = data.getBoolean("supported");
            usbDevices.add(new NHUSBDevice(label, capacity, freeSpace, type, fsType, devId, isSupported));
        }

        return usbDevices;
    }

    /**
     * Retrieve the state of connected usb devices.
     *
     * @return an object from the USBState enum meaning
     * the USB devices state according to the devices retrieved from the response.
     */
    @Override
    public USBState getUsbState() {
        // Only DEVICES_EMPTY or DEVICES_PRESENT is returned here, and an unparseable response
        // counts as empty.
        List devices = loadDevices();
        if (devices.isEmpty()) {
            return USBState.DEVICES_EMPTY;
        } else {
            return USBState.DEVICES_PRESENT;
        }
    }
}
