/*
 * Builds the action list for a camera device: motion surveillance on, off and toggle, each with a
 * localized label and an analytics string. The items appear in the order they are added here.
 */
package app.schedule.actions

import android.annotation.SuppressLint
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.actions.AbstractActionItem
import com.dorvovex.internetbox.model.actions.CommandAction
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem
import com.dorvovex.internetbox.views.actions.BaseDeviceActions
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceCamera

@SuppressLint("ViewConstructor")
class CameraActions : BaseDeviceActions<DeviceCamera>() {
    override fun initHeaders() {
        // Base setup runs before any camera item is added.
        super.initHeaders()

        // Each item pairs a display string with a command action; analyticsInfo is set at creation
        // so it travels with the item.
        addItem(RVActionSimpleItem(AppHolder.getString(R.string.ActionSurveillanceOn), CommandAction.getActionMotionOn(), false)
                .apply { analyticsInfo = AppHolder.getString(R.string.analytics_SurveillanceOn) })
        addItem(RVActionSimpleItem(AppHolder.getString(R.string.ActionSurveillanceOff), CommandAction.getActionMotionOff(), false)
                .apply { analyticsInfo = AppHolder.getString(R.string.analytics_SurveillanceOff) })
        // The toggle entry is added last and carries a full separator.
        addItem(RVActionSimpleItem(AppHolder.getString(R.string.ActionSurveillanceToggle), CommandAction.getActionMotionToggle(), false, AbstractActionItem.SeparatorType.Full)
                .apply { analyticsInfo = AppHolder.getString(R.string.analytics_ToggleSurveillanceOnOff) })
    }

    /**
     * Requests to enable clearing are discarded for camera actions.
     */
    override fun setClearEnabled(clearEnabled: Boolean) {
        // ignored
    }

    companion object

}
