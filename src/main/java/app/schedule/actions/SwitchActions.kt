/*
 * Fills a switch device's action list with three fixed rows: on, off and toggle. Each row pairs a
 * localized label with a relay command and an analytics string.
 */
package app.schedule.actions

import android.annotation.SuppressLint
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.actions.AbstractActionItem
import com.dorvovex.internetbox.model.actions.CommandAction
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem
import com.dorvovex.internetbox.views.actions.BaseDeviceActions
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSwitch

@SuppressLint("ViewConstructor")
class SwitchActions : BaseDeviceActions<DeviceSwitch>() {
    companion object {
    }

    override fun setClearEnabled(enabled: Boolean) {
    }

    override fun initHeaders() {
        // The base header setup runs before any of the three switch rows are added.
        super.initHeaders()
        // The single item variable is reused. Each row is built, tagged with its analytics string
        // and added before the variable is reassigned.
        var item = RVActionSimpleItem(
            AppHolder.getString(R.string.ActionSwitchOn),
            CommandAction.getActionRelayOn(), false
        )
        item.analyticsInfo = AppHolder.getString(R.string.analytics_SwitchOn)
        addItem(item)

        item = RVActionSimpleItem(
            AppHolder.getString(R.string.ActionSwitchOff),
            CommandAction.getActionRelayOff(), false
        )
        item.analyticsInfo = AppHolder.getString(R.string.analytics_SwitchOff)
        addItem(item)

        // Only the toggle row, the last of the three, gets a full separator, which marks the end
        // of the switch rows.
        item = RVActionSimpleItem(
            AppHolder.getString(R.string.ActionSwitchToggle),
            CommandAction.getActionRelayToggle(), false, AbstractActionItem.SeparatorType.Full
        )
        item.analyticsInfo = AppHolder.getString(R.string.analytics_ToggleOnOff)
        addItem(item)
    }
}
