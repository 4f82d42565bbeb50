/*
 * Shows a single child view of actions for one device, chosen by that device's type. The device id
 * and a navigation level come from intent extras, and the device is looked up through the network
 * service. All of these values are lazy and cached, so each is computed at most once, on first
 * use. On resume the activity reports a per-type tracking label at the given level. Back presses
 * go to the actions view before the default handling, and finishing removes the content before the
 * base finish runs.
 */
package com.dorvovex.internetbox.activities.home

import android.os.Bundle

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.dorvovex.internetbox.utils.IBAppHolder
import com.dorvovex.internetbox.views.actions.BaseDeviceActions
import com.dorvovex.internetbox.views.actions.BulbActions
import com.dorvovex.internetbox.views.actions.CameraActions
import com.dorvovex.internetbox.views.actions.GigasetActions
import com.dorvovex.internetbox.views.actions.SyladexActions
import com.dorvovex.internetbox.views.actions.SwitchActions
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper
import com.weldenor.commonutilityandroid.analytics.TrackingHelper
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera
import com.weldenor.redisconnectionlibrary.models.devices.Device
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType

class SelectedDeviceActionsActivity : HAEngineSingleChildActivity() {

    /**
     * Lazy, so the intent is read on first access rather than during construction; a missing extra
     * gives a null id.
     */
    private val deviceIdDelegate = lazy { intent?.extras?.getString("DEVICE_INFO") }

    /**
     * The lookup runs once and its result, possibly null, is kept for the activity's lifetime.
     */
    private val deviceDelegate = lazy { app.ui.AppAccessor.getNetworkService().findDevice(deviceId) }

    /**
     * Bundle.getInt already returns 0 for a missing key; the elvis covers the case where there is
     * no extras bundle at all.
     */
    private val analyticsNavigationLevelDelegate = lazy { intent?.extras?.getInt("NAVIGATION_LEVEL") ?: 0 }

    /**
     * Picks a tracking label from the device type and, for Hue and IKEA bulbs, the bulb
     * capability. For example, HUE_BULB with TEMP_BRI gives the Hue temperature label, while any
     * other capability or a non-DeviceBulb gives the simple label. The label stays null for
     * unlisted types or when there is no device.
     */
    private val analyticsViewInfoDelegate = lazy {
        var viewInfo: String? = null
        when(device?.deviceType) {
            DeviceType.SWITCH -> { viewInfo = AppHolder.getString(R.string.tracking_device_switch) }
            DeviceType.MYSTROM_BULB -> { viewInfo = AppHolder.getString(R.string.tracking_device_mystrom_bulb) }
            DeviceType.HUE_BULB -> {
                when((device as? DeviceBulb)?.capability) {
                    DeviceBulb.Capability.BRI -> { viewInfo = AppHolder.getString(R.string.tracking_device_hue_bulb_dim) }
                    DeviceBulb.Capability.TEMP_BRI -> { viewInfo = AppHolder.getString(R.string.tracking_device_hue_bulb_temp) }
                    else -> { viewInfo = AppHolder.getString(R.string.tracking_device_hue_bulb_simple) }
                }
            }
            DeviceType.IKEA_BULB -> {
                when((device as? DeviceBulb)?.capability) {
                    DeviceBulb.Capability.BRI -> { viewInfo = AppHolder.getString(R.string.tracking_device_ikea_bulb_dim) }
                    DeviceBulb.Capability.TEMP_BRI -> { viewInfo = AppHolder.getString(R.string.tracking_device_ikea_bulb_temp) }
                    else -> { viewInfo = AppHolder.getString(R.string.tracking_device_ikea_bulb_simple) }
                }
            }
            DeviceType.SYLADEX -> { viewInfo = AppHolder.getString(R.string.tracking_device_syladex) }
            DeviceType.QBEE_CAMERA -> { viewInfo = AppHolder.getString(R.string.tracking_device_qbee_kamera) }
            DeviceType.LOGITECH_CAMERA -> {
                // device is non-null here because its type matched. If neither Logitech model
                // check passes, viewInfo stays null.
                if(CircleCamera.Model.isLogitechCircle(device!!)) {
                    viewInfo = AppHolder.getString(R.string.tracking_device_logitech_circle)
                } else if(CircleCamera.Model.isLogitechCircle2(device!!)) {
                    viewInfo = AppHolder.getString(R.string.tracking_device_logitech_circle_2)
                }
            }
            DeviceType.GIGASET -> { viewInfo = AppHolder.getString(R.string.tracking_device_gigaset) }
            else -> {}
        }

        viewInfo
    }

    private val deviceId get() = deviceIdDelegate.value

    private val device: Device? get() = deviceDelegate.value

    private val analyticsNavigationLevel get() = analyticsNavigationLevelDelegate.value

    private val analyticsViewInfo get() = analyticsViewInfoDelegate.value


    /**
     * A null result passes the nullable cast, but a non-null view that is not an
     * AbstractViewSingleChildLayout throws ClassCastException.
     */
    override fun createChildLayout(): AbstractViewSingleChildLayout? {
        return createDeviceActions() as AbstractViewSingleChildLayout?
    }

    protected fun createDeviceActions(): BaseRequiredView? {
        var actions: BaseRequiredView? = null

        // All three bulb types share BulbActions and both camera types share CameraActions; an
        // unlisted type or a missing device returns null.
        when(device?.deviceType) {
            DeviceType.SWITCH -> {
                actions = SwitchActions.createView()
            }
            DeviceType.MYSTROM_BULB -> {
                actions = BulbActions.createView()
            }
            DeviceType.HUE_BULB -> {
                actions = BulbActions.createView()
            }
            DeviceType.IKEA_BULB -> {
                actions = BulbActions.createView()
            }
            DeviceType.SYLADEX -> {
                actions = SyladexActions.createView()
            }
            DeviceType.QBEE_CAMERA -> {
                actions = CameraActions.createView()
            }
            DeviceType.LOGITECH_CAMERA -> {
                actions = CameraActions.createView()
            }
            DeviceType.GIGASET -> {
                actions = GigasetActions.createView()
            }
            else -> {}
        }

        return actions
    }

    override fun onSetup(savedInstanceState: Bundle?) {
        super.onSetup(savedInstanceState)

        showContent()
    }

    override fun onResume() {
        super.onResume()

        // Tracking runs on every resume except when isRecreated is set, and the level and label
        // are set before trackNavigation is called.
        if (!isRecreated) {
            AppImmersionTrackingHelper.setAtLevel(analyticsNavigationLevel, analyticsViewInfo)
            TrackingHelper.trackNavigation()
        }
    }

    //region Overrides

    override fun onBackPressed() {
        // This assumes the child layout is a BaseRequiredView. Its inner actions view handles the
        // back press before the activity's own handling runs.
        val actions = (childLayout as BaseRequiredView).childLayout
        if (actions is BaseDeviceActions<*>) {
            actions.handleBackPressed()
        }

        super.onBackPressed()
    }

    override fun finish() {
        // Content is removed before the base finish runs.
        removeContent()

        super.finish()
    }

    //endregion
}
