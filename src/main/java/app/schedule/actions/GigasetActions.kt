/*
 * Builds the action list for a Gigaset base station with one item per intrusion mode (home, away,
 * night, custom), each with its own icon and analytics string. When actions are prepared, the item
 * whose command value matches the device's reported current mode is marked selected, so the list
 * shows the active mode.
 */
package app.schedule.actions

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.actions.AbstractActionItem
import com.dorvovex.internetbox.model.actions.ActionCommands
import com.dorvovex.internetbox.model.actions.CommandAction
import com.dorvovex.internetbox.model.actions.CommandDescription
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem
import com.dorvovex.internetbox.views.actions.BaseDeviceActions
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset

class GigasetActions : BaseDeviceActions<DeviceGigaset>() {
    override fun initHeaders() {
        super.initHeaders()

        // Label and command both come from the same IntrusionMode, so each item's text and command
        // stay paired.
        addItem(RVActionSimpleItem(CommandDescription.getDescriptionForIntrusionMode(DeviceGigaset.IntrusionMode.HOME),
                CommandAction.getActionForGigasetIntrusionMode(DeviceGigaset.IntrusionMode.HOME), false)
                .apply {
                    iconLeft = R.drawable.icon_home_home_mode
                    analyticsInfo = AppHolder.getString(R.string.analytics_GigasetBaseStationRule_HomeMode)
                })
        addItem(RVActionSimpleItem(CommandDescription.getDescriptionForIntrusionMode(DeviceGigaset.IntrusionMode.AWAY), CommandAction.getActionForGigasetIntrusionMode(DeviceGigaset.IntrusionMode.AWAY), false)
                .apply {
                    iconLeft = R.drawable.icon_home_away_mode
                    analyticsInfo = AppHolder.getString(R.string.analytics_GigasetBaseStationRule_AwayMode)
                })
        addItem(RVActionSimpleItem(CommandDescription.getDescriptionForIntrusionMode(DeviceGigaset.IntrusionMode.NIGHT), CommandAction.getActionForGigasetIntrusionMode(DeviceGigaset.IntrusionMode.NIGHT), false)
                .apply {
                    iconLeft = R.drawable.icon_home_night_mode
                    analyticsInfo = AppHolder.getString(R.string.analytics_GigasetBaseStationRule_NightMode)
                })
        // Custom mode is added last and is the only item with a full separator.
        addItem(RVActionSimpleItem(CommandDescription.getDescriptionForIntrusionMode(DeviceGigaset.IntrusionMode.CUSTOM), CommandAction.getActionForGigasetIntrusionMode(DeviceGigaset.IntrusionMode.CUSTOM), false, AbstractActionItem.SeparatorType.Full)
                .apply {
                    iconLeft = R.drawable.icon_home_custom_mode
                    analyticsInfo = AppHolder.getString(R.string.analytics_GigasetBaseStationRule_CustomMode)
                })
    }

    /**
     * Requests to enable clearing are discarded for Gigaset actions.
     */
    override fun setClearEnabled(clearEnabled: Boolean) {
        // ignored
    }

    /**
     * Runs after the base preparation, so commandsByCommandName and the item list are read in
     * their prepared state.
     */
    override fun onPrepareActions() {
        super.onPrepareActions()

        val map = commandsByCommandName
        // Items that are not RVActionSimpleItem are skipped; only simple items can be marked.
        for (item in getItems()) {
            if (item is RVActionSimpleItem) {
                val it = item as RVActionSimpleItem
                // An item whose command name has no entry in the map is left unselected.
                val command = map[it.actionCommandName]
                if (command != null) {
                    // mark the item whose mode matches the device's current mode
                    val tmp = ActionCommands.getValueByKeyFromJsonCommand(command, "currentMode") as String?
                    if (tmp == it.actionCommandValue) {
                        // Every item whose value equals currentMode is marked and added to the
                        // selection; if currentMode is missing, tmp is null and matches only an
                        // item whose value is also null.
                        it.selected = true
                        addToSelected(it)
                    }
                }
            }
        }
    }

    companion object

}
