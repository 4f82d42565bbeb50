package app.action.ui

import app.action.mapping.SwitchOnOffActionBehavior
import app.ui.actionitem.ActionItemId
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSwitch

/**
 * View for parametrizing a simple switch that can be turned on or off.
 */
class PowerSwitchView (deviceId: String) :
    ActionListLayout<SwitchOnOffActionBehavior, DeviceSwitch>(SwitchOnOffActionBehavior(), deviceId) {

    // Checkable actions of this device, each with its advanced sub-actions.
    override var checkableActionIds: Map<ActionItemId, List<ActionItemId>> = linkedMapOf(
        ActionItemId.SWITCH_ON to emptyList(),
        ActionItemId.SWITCH_OFF to emptyList(),
        ActionItemId.TOGGLE_ON_OFF to emptyList()
    )

    companion object Factory {
        // Wraps a new view in BaseRequiredView, so callers receive the wrapper, not the bare
        // action list; the device id is passed through unchanged.
        fun create(deviceId: String): BaseRequiredView {
            return BaseRequiredView(PowerSwitchView(deviceId))
        }
    }
}
