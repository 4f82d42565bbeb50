/*
 * Translates between a device's motion command and the activate, deactivate and toggle
 * surveillance items. setScreenInterface must run first, because without a host both
 * resolveActionItemId and buildCommands return null. Reading uses the command stored in the
 * current editor for the host's device, and building uses the host's selected item.
 */
package app.action.mapping

import app.rules.editor.EditorHolder
import app.ui.actionitem.ActionCommandFactory
import app.ui.actionitem.ActionItemHost
import app.ui.actionitem.ActionItemId
import app.ui.actionitem.ActionRowItem
import com.dorvovex.internetbox.model.actions.ActionCommands
import com.weldenor.redisconnectionlibrary.models.rules.ICommand

class SurveillanceActionBehavior : ActionBehavior {

    private var screenInterface: ActionItemHost? = null

    override fun onItemSelectionChanged(actionItemView: ActionRowItem, isSelected: Boolean) {
        super.onItemSelectionChanged(actionItemView, isSelected)
    }

    override fun resolveActionItemId(): ActionItemId? {
        val setupCommands = screenInterface?.run { EditorHolder.currentEditor?.getCommands(device.id) }
        val onCommand = setupCommands?.firstOrNull { it.name == "motion" }
        // The enable value is compared with plain strings, so only exactly on, off or toggle map
        // to an item. Any other value, or a missing motion command, resolves to null.
        val state = onCommand?.let { ActionCommands.getValueByKeyFromJsonCommand(it, "enable") }
        return when (state) {
            "on" -> ActionItemId.ACTIVATE_SURVEILLANCE
            "off" -> ActionItemId.DEACTIVATE_SURVEILLANCE
            "toggle" -> ActionItemId.TOGGLE_SURVEILLANCE
            else -> null
        }
    }

    override fun setScreenInterface(screenInterface: ActionItemHost) {
        this.screenInterface = screenInterface
    }

    override fun consumesItemClick(actionItemView: ActionRowItem): Boolean {
        return when (actionItemView.getActionItemId()) {
            else -> false
        }
    }

    /**
     * Null means there is no host or no selection. A selected id that is not a surveillance item
     * gives an empty list rather than null: for example, SWITCH_ON yields an empty list here.
     */
    override fun buildCommands(): List<ICommand>? {
        val uiInterface = screenInterface ?: return null
        if (uiInterface.currentSelectedCheckableItem == null) return null
        val actionItemId = uiInterface.currentSelectedCheckableItem
        val device = uiInterface.device
        val actionList = mutableListOf<ICommand>()
        val item = when (actionItemId) {
            ActionItemId.ACTIVATE_SURVEILLANCE ->
                ActionCommandFactory.createMotionCommand(device, "on")

            ActionItemId.DEACTIVATE_SURVEILLANCE ->
                ActionCommandFactory.createMotionCommand(device, "off")

            ActionItemId.TOGGLE_SURVEILLANCE ->
                ActionCommandFactory.createMotionCommand(device, "toggle")

            else -> null
        }
        item?.let(actionList::add)
        return actionList
    }
}
