/*
 * Gson model for a device status reply whose four identity fields seed a new DeviceInfo in
 * createDeviceInfo. That method also reads the device stored in the AppDataManager singleton and
 * records it on the new object as the paired device. When the new device reports as paired, it
 * pushes the newly reported software version onto the stored device and saves it again. The
 * private getters tolerate a missing status by returning null for each field.
 */
package com.dorvovex.internetbox.http.responses;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.model.DeviceInfo;

import app.data.AppDataManager;

public class NPDeviceInfoResponse {


    public DeviceInfo createDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo(getManufacturedOUI(), getProductClass(), getSerialNumber(), getSoftwareVersion());
        DeviceInfo pairedDeviceInfo = pairedDevice();

        deviceInfo.setPairedInternetBoxWifi(pairedDeviceInfo);

        // With a stored device and a paired result, the stored object takes the freshly reported
        // version and is saved back through updateSoftwareVersion.
        if (pairedDeviceInfo != null && deviceInfo.isPairedInternetBoxWifi()) {
            updateSoftwareVersion(deviceInfo.getSoftwareVersion(), pairedDeviceInfo);
        }

        // This step sees the same stored object updated above, so the attached StargateV2 info
        // already carries the new software version.
        if (pairedDeviceInfo != null && deviceInfo.isStargateV2Type() && deviceInfo.isPairedInternetBoxWifi()) {
            deviceInfo.setStargateV2Info(pairedDeviceInfo);
        }

        return deviceInfo;
    }

    /**
     * When this returns null, both update steps in createDeviceInfo are skipped.
     */
    private DeviceInfo pairedDevice() {
        return AppDataManager.getInstance().getDeviceInfo();
    }

    private String getManufacturedOUI() {
        return status == null ? null : status.getManufacturerOUI();
    }

    private String getProductClass() {
        return status == null ? null : status.getProductClass();
    }

    public String getSerialNumber() {
        return status == null ? null : status.getSerialNumber();
    }

    public String getSoftwareVersion() {
        return status == null ? null : status.getSoftwareVersion();
    }

    @SerializedName("status")
    public DeviceStatus status;

    /**
     * True only when all four identity fields are present; a null status makes every getter return
     * null, so the result is false.
     */
    public boolean isNewDevice() {
        return getManufacturedOUI() != null && getProductClass() != null && getSerialNumber() != null && getSoftwareVersion() != null;
    }

    /**
     * Overwrites the version on the given object and saves it as the paired device in
     * AppDataManager.
     */
    public void updateSoftwareVersion(String softwareVersion, DeviceInfo deviceInfo) {
        deviceInfo.setSoftwareVersion(softwareVersion);
        AppDataManager.getInstance().saveDeviceInfo(deviceInfo);
    }

    private class DeviceStatus {
        @SerializedName("ManufacturerOUI")
        public String manufacturerOUI;

        @SerializedName("ProductClass")
        public String productClass;

        @SerializedName("SerialNumber")
        public String serialNumber;

        @SerializedName("SoftwareVersion")
        public String softwareVersion;

        public String getManufacturerOUI() {
            return manufacturerOUI;
        }

        public String getProductClass() {
            return productClass;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getSoftwareVersion() {
            return softwareVersion;
        }
    }
}
