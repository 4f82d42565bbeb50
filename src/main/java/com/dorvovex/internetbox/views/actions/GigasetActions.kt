/*
 * Builds the action list for a Gigaset device, with one item each for the home, away, night and
 * custom intrusion modes, and each item has its own icon and analytics text. When actions are
 * prepared, each item looks up its command by name. The item is then marked selected if that
 * command's JSON reports a currentMode equal to the item's command value. Calls to setClearEnabled
 * are ignored, and createView wraps a new instance in a required view.
 */
package com.dorvovex.internetbox.views.actions

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.actions.AbstractActionItem
import com.dorvovex.internetbox.model.actions.ActionCommands
import com.dorvovex.internetbox.model.actions.CommandAction
import com.dorvovex.internetbox.model.actions.CommandDescription
import com.dorvovex.internetbox.model.actions.RVActionSimpleItem
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset

class GigasetActions : BaseDeviceActions<DeviceGigaset>() {
    override fun initHeaders() {
        super.initHeaders()
        addItem(
                RVActionSimpleItem(
                        CommandDescription.getDescriptionForIntrusionMode(DeviceGigaset.IntrusionMode.HOME),
                        CommandAction.getActionForGigasetIntrusionMode(DeviceGigaset.IntrusionMode.HOME), false
                ).also {
                    it.setIconLeft(R.drawable.ic_gigaset_mode_home)
                    it.setAnalyticsInfo(AppHolder.getString(R.string.ta_extra_data_no_47_mode_home))
                }
        )
        addItem(
                RVActionSimpleItem(
                        CommandDescription.getDescriptionForIntrusionMode(DeviceGigaset.IntrusionMode.AWAY),
                        CommandAction.getActionForGigasetIntrusionMode(DeviceGigaset.IntrusionMode.AWAY), false
                ).also {
                    it.setIconLeft(R.drawable.ic_gigaset_mode_away)
                    it.setAnalyticsInfo(AppHolder.getString(R.string.ta_extra_data_no_45_mode_away))
                }
        )
        addItem(
                RVActionSimpleItem(
                        CommandDescription.getDescriptionForIntrusionMode(DeviceGigaset.IntrusionMode.NIGHT),
                        CommandAction.getActionForGigasetIntrusionMode(DeviceGigaset.IntrusionMode.NIGHT), false
                ).also {
                    it.setIconLeft(R.drawable.ic_gigaset_mode_night)
                    it.setAnalyticsInfo(AppHolder.getString(R.string.ta_extra_data_no_48_mode_night))
                }
        )
        // Only the custom item, the last of the four, gets a full separator.
        addItem(
                RVActionSimpleItem(
                        CommandDescription.getDescriptionForIntrusionMode(DeviceGigaset.IntrusionMode.CUSTOM),
                        CommandAction.getActionForGigasetIntrusionMode(DeviceGigaset.IntrusionMode.CUSTOM), false,
                        AbstractActionItem.SeparatorType.Full
                ).also {
                    it.setIconLeft(R.drawable.ic_gigaset_mode_custom)
                    it.setAnalyticsInfo(AppHolder.getString(R.string.ta_extra_data_no_46_mode_custom))
                }
        )
    }

    override fun onPrepareActions() {
        super.onPrepareActions()
        // Read once before the loop; the !! below throws if it is null.
        val commandsByName = commandsByCommandName
        for (item in items) {
            if (item is RVActionSimpleItem) {
                val simpleItem = item
                // Items without a matching command are skipped and keep their current state.
                val command = commandsByName!![simpleItem.actionCommandName]
                if (command != null) {
                    // For example, if the command JSON has currentMode equal to the away item's
                    // command value, that item is selected and the home, night and custom items
                    // are not.
                    val modeByFilter =
                            ActionCommands.getValueByKeyFromJsonCommand(command, "currentMode") as String?
                    if (modeByFilter == simpleItem.actionCommandValue) {
                        // Sets the item's own flag and also records it through addToSelected.
                        // Items that do not match are not changed here.
                        simpleItem.selected = true
                        addToSelected(item)
                    }
                }
            }
        }
    }

    /**
     * Ignores the flag, so nothing here changes when clearing is enabled or disabled.
     */
    override fun setClearEnabled(enabled: Boolean) {}

    companion object {
        /**
         * Each call creates a fresh GigasetActions inside a new BaseRequiredView.
         */
        fun createView(): BaseRequiredView = BaseRequiredView(GigasetActions())
    }
}
