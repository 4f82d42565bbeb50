/*
 * Translates a device's relay rule command into a switch action row and back. resolveActionItemId
 * reads the commands the current editor holds for the host's device, takes the relay command and
 * maps its state text to the on, off or toggle row; buildCommands goes the other way from the
 * host's selected checkable row. Both need setScreenInterface to have been called first, otherwise
 * they return null.
 */
package app.action.mapping

import app.rules.editor.EditorHolder
import app.ui.actionitem.ActionCommandFactory
import app.ui.actionitem.ActionItemHost
import app.ui.actionitem.ActionItemId
import app.ui.actionitem.ActionRowItem
import com.dorvovex.internetbox.model.actions.ActionCommands
import com.weldenor.redisconnectionlibrary.models.rules.ICommand

class RelaySwitchHandler : ActionBehavior {

    private var screenInterface: ActionItemHost? = null

    override fun resolveActionItemId(): ActionItemId? {
        val screenInterface = screenInterface
        val editorType = EditorHolder.currentEditor
        val commands = if (screenInterface != null && editorType != null) {
            editorType.getCommands(screenInterface.device.id)
        } else {
            null
        }

        // Only the first command named relay counts; a state that is missing or not a String falls
        // to the else branch and yields null.
        val relayCommand = commands?.firstOrNull { it.name == "relay" }
        val state = relayCommand
            ?.let { ActionCommands.getValueByKeyFromJsonCommand(it, "state") as? String }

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
        // No row id is handled here, so every click reports false.
        return when (actionItemView.getActionItemId()) {
            else -> false
        }
    }

    override fun buildCommands(): List<ICommand>? {
        val screenInterface = screenInterface
        if (screenInterface == null || screenInterface.currentSelectedCheckableItem == null) return null

        val actionItemId = screenInterface.currentSelectedCheckableItem
        val device = screenInterface.device

        val mutable = mutableListOf<ICommand>()

        var actionCommand: ICommand? = null

        when (actionItemId) {
            ActionItemId.SWITCH_ON -> actionCommand = ActionCommandFactory.createRelayCommand(device, "on")
            ActionItemId.SWITCH_OFF -> actionCommand = ActionCommandFactory.createRelayCommand(device, "off")
            ActionItemId.TOGGLE_ON_OFF -> actionCommand = ActionCommandFactory.createRelayCommand(device, "toggle")
            else -> Unit
        }

        // An unmatched selected id leaves the list empty rather than null, so callers get null
        // only when there is no host or no selected item.
        actionCommand?.let { mutable.add(it) }

        return mutable
    }
}
