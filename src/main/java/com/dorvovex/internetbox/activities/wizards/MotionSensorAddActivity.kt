/*
 * Sets up the shared add-device grid wizard for motion sensors by returning a fixed value from
 * each override: the empty-grid title and icon, the device types, the vendor and the analytics
 * strings.
 */
package com.dorvovex.internetbox.activities.wizards

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.views.add_device.BaseAddDeviceView
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import com.weldenor.redisconnectionlibrary.models.devices.Vendor

class MotionSensorAddActivity : AddDeviceWithRecognizedDevicesGridActivity() {

    override fun getGridTitle(): String = getString(R.string.NoMotionSensorFound)

    override fun getDeviceType(): BaseAddDeviceView.DeviceType2 = BaseAddDeviceView.DeviceType2.MOTION_SENSOR

    /**
     * This class name comes from the library's DeviceType, while getDeviceType returns the
     * view-level DeviceType2 enum, so these are two different enums.
     */
    override fun getDeviceClassName(): String = DeviceType.MOTION_SENSOR.deviceClass

    override fun getAnalyticsPathName(): String = AppHolder.getString(R.string.analytics_myStromSwitch)

    override fun getVendor(): Vendor = Vendor.MYSTROM
  
     override fun getSelectionMode(): String = getString(R.string.analytics_SwitchSelected)

    override fun getEmptyIconResId() = R.drawable.icon_home_tile_motion_sensor

    override fun showDownloadExternalApp() = false

}
