/*
 * Reads the state value of the first on command that the current editor holds for the host's
 * device and maps it to an item. It also turns the host's selected item back into an on command
 * carrying on, off or toggle. The host passed to setScreenInterface is the only state, and before
 * it is set both reading and building return null.
 */
package app.action.mapping

import app.rules.editor.EditorHolder
import app.ui.actionitem.ActionCommandFactory
import app.ui.actionitem.ActionItemHost
import app.ui.actionitem.ActionItemId
import app.ui.actionitem.ActionRowItem
import com.dorvovex.internetbox.model.actions.ActionCommands
import com.weldenor.redisconnectionlibrary.models.rules.ICommand

/**
 * Resolves and builds the on / off / toggle switch commands of a device
 * */
class SwitchOnOffActionBehavior : ActionBehavior {

    private var screenInterface: ActionItemHost? = null

    override fun onItemSelectionChanged(actionItemView: ActionRowItem, isSelected: Boolean) {
        super.onItemSelectionChanged(actionItemView, isSelected)
    }

    override fun resolveActionItemId(): ActionItemId? {
        val setupCommands = screenInterface?.run { EditorHolder.currentEditor?.getCommands(device.id) }
        val onCommand = setupCommands?.firstOrNull { it.name == "on" }
        // Only the exact strings on, off and toggle match, each the same value that buildCommands
        // passes to createOnCommand. Anything else gives null.
        val state = onCommand?.let { ActionCommands.getValueByKeyFromJsonCommand(it, "state") }
        return when (state) {
            "on" -> ActionItemId.SWITCH_ON
            "off" -> ActionItemId.SWITCH_OFF
            "toggle" -> ActionItemId.TOGGLE_ON_OFF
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
     * Returns null when nothing is selected, but an empty list when the selection is not one of
     * the three switch items.
     */
    override fun buildCommands(): List<ICommand>? {
        val uiInterface = screenInterface ?: return null
        if (uiInterface.currentSelectedCheckableItem == null) return null
        val actionItemId = uiInterface.currentSelectedCheckableItem
        val device = uiInterface.device
        val actionList = mutableListOf<ICommand>()
        val item = when (actionItemId) {
            ActionItemId.SWITCH_ON -> ActionCommandFactory.createOnCommand(device, "on")
            ActionItemId.SWITCH_OFF -> ActionCommandFactory.createOnCommand(device, "off")
            ActionItemId.TOGGLE_ON_OFF -> ActionCommandFactory.createOnCommand(device, "toggle")
            else -> null
        }
        item?.let(actionList::add)
        return actionList
    }

}
