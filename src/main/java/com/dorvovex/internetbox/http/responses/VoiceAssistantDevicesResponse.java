/*
 * Parses a top-level JSON array of voice assistant devices into this list, each entry holding raw
 * identifiers, names and MAC addresses. toNewDevice converts one entry into a NewDevice. It
 * normalizes the MAC address and fills in a fallback name and the voice assistant device class.
 */
package com.dorvovex.internetbox.http.responses;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.NewDevice;

import java.util.ArrayList;

public class VoiceAssistantDevicesResponse extends ArrayList<VoiceAssistantDevicesResponse.VoiceAssistantDevice> {
    /**
     * One device entry; Gson fills each field from the JSON key named in its annotation.
     */
    public class VoiceAssistantDevice {
        @Expose
        @SerializedName(value = "identifier")
        public String identifier;

        @Expose
        @SerializedName(value = "macAddress")
        public String macAddress;

        @Expose
        @SerializedName(value = "manufacturer")
        public String manufacturer;

        @Expose
        @SerializedName(value = "model")
        public String model;

        @Expose
        @SerializedName(value = "name")
        public String name;

        @Expose
        @SerializedName(value = "revision")
        public String revision;

        @Expose
        @SerializedName(value = "wifiMacAddress")
        public String wifiMacAddress;

        public String getIdentifier() {
            return identifier;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public String getModel() {
            return model;
        }

        public String getName() {
            return name;
        }

        public String getRevision() {
            return revision;
        }

        public String getWifiMacAddress() {
            return wifiMacAddress;
        }

        public NewDevice toNewDevice() {
            // macAddress must be non-null here. Example: "aa:bb:cc:dd:ee:ff" becomes
            // "AA:BB:CC:DD:EE:FF" for setMacAddress and "AABBCCDDEEFF" for the constructor and
            // setAddress, while wifiMacAddress is passed on unchanged.
            String upperCaseMacAddress = this.macAddress.toUpperCase();
            String macAddress = upperCaseMacAddress.replace(":", "");

            NewDevice newDevice = new NewDevice(macAddress);
            newDevice.setIdentifier(identifier);
            newDevice.setAddress(macAddress);
            newDevice.setMacAddress(upperCaseMacAddress);

            newDevice.setWifiMac(wifiMacAddress);

            // A null or empty name falls back to the localized voice assistant string for display,
            // while setRemoteName below keeps the raw value, which may be null or empty.
            if (TextUtils.isEmpty(name)) {
                newDevice.setName(AppHolder.getString(R.string.VoiceAssistant));
            } else {
                newDevice.setName(name);
            }
            newDevice.setRemoteName(name);
            newDevice.setClassName(DeviceType.VOICE_ASSISTANT.getDeviceClass());
            newDevice.setVendor(manufacturer);
            newDevice.setModel(model);
            return newDevice;
        }
    }
}
