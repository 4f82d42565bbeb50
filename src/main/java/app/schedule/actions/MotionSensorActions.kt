/*
 * Builds the action list for a motion sensor: switch on, off and toggle, each with a localized
 * label and an analytics string. The items appear in the order they are added here.
 */
package app.schedule.actions

import android.annotation.SuppressLint
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.actions.AbstractActionItem
import com.dorvovex.internetbox.model.actions.CommandAction
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem
import com.dorvovex.internetbox.views.actions.BaseDeviceActions
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceMotionSensor

@SuppressLint("ViewConstructor")
class MotionSensorActions : BaseDeviceActions<DeviceMotionSensor>() {
    override fun initHeaders() {
        // Base setup runs before any sensor item is added.
        super.initHeaders()

        // These use the generic on, off and toggle commands rather than the camera's motion
        // commands.
        addItem(RVActionSimpleItem(AppHolder.getString(R.string.ActionSwitchOn), CommandAction.getActionOn(), false)
                .apply { analyticsInfo = AppHolder.getString(R.string.analytics_SwitchOn) })
        addItem(RVActionSimpleItem(AppHolder.getString(R.string.ActionSwitchOff), CommandAction.getActionOff(), false)
                .apply { analyticsInfo = AppHolder.getString(R.string.analytics_SwitchOff) })
        // The toggle entry is added last and carries a full separator.
        addItem(RVActionSimpleItem(AppHolder.getString(R.string.ActionSwitchToggle), CommandAction.getActionToggle(), false, AbstractActionItem.SeparatorType.Full)
                .apply { analyticsInfo = AppHolder.getString(R.string.analytics_ToggleOnOff) })
    }

    /**
     * Requests to enable clearing are discarded for motion sensor actions.
     */
    override fun setClearEnabled(clearEnabled: Boolean) {
        // ignored
    }

    companion object

}
