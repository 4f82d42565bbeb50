/*
 * Shows the action choices for one device inside the rule editor wizard. The toolbar's right
 * action, back navigation and screen changes all go to the shared editor in EditorHolder, and each
 * of those calls does nothing when no editor is held. The editor is switched to SELECT_ACTIONS
 * once during initialize and told again on every onResume, that time with the device. The child
 * view is chosen by device type, and getCommands later reads the built commands back from that
 * view's adapter.
 */
package com.dorvovex.internetbox.activities.wizards.rules

import android.os.Bundle

import com.dorvovex.internetbox.activities.HAEngineSingleChildActivity
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType
import com.weldenor.redisconnectionlibrary.models.rules.ICommand

import app.schedule.actions.BulbActions
import app.action.ui.ActionListLayout
import app.action.ui.AlarmModeSwitchView
import app.action.ui.PlugSwitchView
import app.action.ui.PowerSwitchView
import app.action.ui.SpeakerActionsView
import app.action.ui.SurveillanceSwitchView
import app.automation.listeners.DeviceIdSupplier
import app.automation.listeners.DeviceSupplier
import app.rules.editor.EditorHolder
import app.rules.editor.EditorScreen
import app.rules.editor.RuleEditorView

class SelectedDeviceActionsActivity : HAEngineSingleChildActivity(),
    RuleEditorView {

    private val deviceId by lazy(DeviceIdSupplier(this))
    private val device by lazy(DeviceSupplier(this))

    /**
     * With no current editor the elvis falls back to false, so the action is disabled.
     */
    override fun isRightActionEnabled(): Boolean =
        EditorHolder.currentEditor?.isStepEnabled() ?: false

    override fun onRightActionClicked() {
        EditorHolder.currentEditor?.onSelectActionsDone()
    }


    /**
     * A missing editor gives null, and null != true, so the action stays grey until the editor
     * reports the step complete.
     */
    override fun isRightActionGrey(): Boolean =
        EditorHolder.currentEditor?.isStepComplete() != true

    /**
     * The editor supplies a string resource id, which is resolved here; with no editor or no label
     * the title is empty.
     */
    override fun getRightActionTitle(): String =
        EditorHolder.currentEditor?.getNextButtonLabel()?.let { getString(it) } ?: ""

    override fun hasRightAction(): Boolean =
        EditorHolder.currentEditor?.isStepEnabled() ?: false

    override fun getSelectedDevice(): String? = deviceId

    override fun getCommands(): List<ICommand>? {
        // childLayout must be a BaseRequiredView, because that cast is unchecked; the inner layout
        // is cast with as?, so any inner view that is not an ActionListLayout yields null
        // commands.
        return ((childLayout as BaseRequiredView).childLayout as? ActionListLayout<*, *>)?.dataAdapter?.buildCommands()
    }

    override fun showHoursRange() = refreshOptionsMenu()

    override fun showBrightnessTrigger() = setTitle(device?.name)

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        playEnterAnimation()
        EditorHolder.currentEditor?.switchScreen(EditorScreen.SELECT_ACTIONS)
    }

    override fun finish() {
        super.finish()
        overrideExitAnimation(true)
    }

    override fun onBackPressed() {
        // super is not called, so the editor alone decides where back navigation goes.
        EditorHolder.currentEditor?.onBackNavigation()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this activity, so the editor is re-synced with this screen and
        // the current device.
        EditorHolder.currentEditor?.goToScreen(EditorScreen.SELECT_ACTIONS, device)
    }

    override fun createChildLayout(): BaseRequiredView? {
        // Unlisted or unknown device types give no child view; the bulb types build their view
        // without the id, and every other branch requires deviceId to be non-null.
        return when (device?.deviceType) {
            DeviceType.SWITCH -> PlugSwitchView.create(deviceId!!)
            DeviceType.MYSTROM_BULB,
            DeviceType.HUE_BULB,
            DeviceType.IKEA_BULB -> BulbActions.createView()
            DeviceType.SYLADEX -> SpeakerActionsView.create(deviceId!!)
            DeviceType.QBEE_CAMERA, DeviceType.LOGITECH_CAMERA -> SurveillanceSwitchView.create(deviceId!!)
            DeviceType.GIGASET -> AlarmModeSwitchView.create(deviceId!!)
            DeviceType.MOTION_SENSOR -> PowerSwitchView.create(deviceId!!)
            else -> null
        }
    }

    companion object {
        /**
         * Gives outside code read access to the private, lazily resolved deviceId.
         */
        fun getDeviceIdOf(activity: SelectedDeviceActionsActivity) = activity.deviceId
    }
}
