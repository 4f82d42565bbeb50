/*
 * Sets up the action list for an alarm mode switch. It hands an IntrusionModeActionBehavior and
 * the device id to ActionListLayout and lists four checkable actions: home, away, night and
 * custom. None of them has advanced sub-actions, and the linked map keeps them in that order.
 */
package app.action.ui

import app.action.mapping.IntrusionModeActionBehavior
import app.ui.actionitem.ActionItemId
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSwitch

/**
 * View for parametrizing an alarm mode switch device.
 */
class AlarmModeSwitchView (deviceId: String) :
    ActionListLayout<IntrusionModeActionBehavior, DeviceSwitch>(IntrusionModeActionBehavior(), deviceId) {

    // Checkable actions of this device, each with its advanced sub-actions.
    override var checkableActionIds: Map<ActionItemId, List<ActionItemId>> = linkedMapOf (
        ActionItemId.ACTIVATE_HOME to emptyList(),
        ActionItemId.ACTIVATE_AWAY to emptyList(),
        ActionItemId.ACTIVATE_NIGHT to emptyList(),
        ActionItemId.ACTIVATE_CUSTOM to emptyList()
    )

    companion object Factory {
        // Builds a fresh view for the given device and wraps it in BaseRequiredView.
        fun create(deviceId: String): BaseRequiredView {
            return BaseRequiredView(AlarmModeSwitchView(deviceId))
        }
    }
}
