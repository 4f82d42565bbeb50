/*
 * Sets up the action list for a surveillance switch. It gives ActionListLayout a
 * SurveillanceActionBehavior and the device id, and lists activate, deactivate and toggle as
 * checkable actions in that order. None of them has advanced sub-actions.
 */
package app.action.ui

import app.action.mapping.SurveillanceActionBehavior
import app.ui.actionitem.ActionItemId
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.weldenor.redisconnectionlibrary.models.devices.DeviceSwitch

/**
 * View for parametrizing a surveillance switch device.
 */
class SurveillanceSwitchView (deviceId: String) :
    ActionListLayout<SurveillanceActionBehavior, DeviceSwitch>(SurveillanceActionBehavior(), deviceId) {

    // Checkable actions of this device, each with its advanced sub-actions.
    override var checkableActionIds: Map<ActionItemId, List<ActionItemId>> = linkedMapOf (
        ActionItemId.ACTIVATE_SURVEILLANCE to emptyList(),
        ActionItemId.DEACTIVATE_SURVEILLANCE to emptyList(),
        ActionItemId.TOGGLE_SURVEILLANCE to emptyList()
    )

    companion object Factory {
        // Builds a fresh view for the given device and wraps it in BaseRequiredView.
        fun create(deviceId: String): BaseRequiredView {
            return BaseRequiredView(SurveillanceSwitchView(deviceId))
        }
    }
}
