/*
 * Maps a device's intrusion-mode command to one of four action items and back again. The host must
 * be set through setScreenInterface first, because until then resolveActionItemId and
 * buildCommands both return null. resolveActionItemId reads the command the current editor already
 * holds for the host's device. buildCommands turns the host's currently selected item into a new
 * command.
 */
package app.action.mapping

import app.rules.editor.EditorHolder
import app.ui.actionitem.ActionCommandFactory
import app.ui.actionitem.ActionItemHost
import app.ui.actionitem.ActionItemId
import app.ui.actionitem.ActionRowItem
import com.dorvovex.internetbox.model.actions.ActionCommands
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGigaset.IntrusionMode
import com.weldenor.redisconnectionlibrary.models.rules.ICommand

class IntrusionModeActionBehavior : ActionBehavior {

    private var screenInterface: ActionItemHost? = null

    override fun onItemSelectionChanged(actionItemView: ActionRowItem, isSelected: Boolean) {
        super.onItemSelectionChanged(actionItemView, isSelected)
    }

    /**
     * Yields null when there is no host, no current editor, no configure_intrusion_mode command,
     * or a currentMode value that matches none of the four mode strings.
     */
    override fun resolveActionItemId(): ActionItemId? {
        val setupCommands = screenInterface?.run { EditorHolder.currentEditor?.getCommands(device.id) }
        val onCommand = setupCommands?.firstOrNull { it.name == "configure_intrusion_mode" }
        val state = onCommand?.let { ActionCommands.getValueByKeyFromJsonCommand(it, "currentMode").toString() }
        return when (state) {
            IntrusionMode.HOME.toString() -> ActionItemId.ACTIVATE_HOME
            IntrusionMode.AWAY.toString() -> ActionItemId.ACTIVATE_AWAY
            IntrusionMode.NIGHT.toString() -> ActionItemId.ACTIVATE_NIGHT
            IntrusionMode.CUSTOM.toString() -> ActionItemId.ACTIVATE_CUSTOM
            else -> null
        }
    }

    override fun setScreenInterface(screenInterface: ActionItemHost) {
        this.screenInterface = screenInterface
    }

    /**
     * Every id falls to the else branch, so this behavior never consumes a click.
     */
    override fun consumesItemClick(actionItemView: ActionRowItem): Boolean {
        return when (actionItemView.getActionItemId()) {
            else -> false
        }
    }

    /**
     * Returns null without a host or a selection. A selected id outside the four mode items gives
     * an empty list. Otherwise it gives a single command carrying that mode's string: for example,
     * ACTIVATE_NIGHT becomes IntrusionMode.NIGHT.toString().
     */
    override fun buildCommands(): List<ICommand>? {
        val uiInterface = screenInterface ?: return null
        if (uiInterface.currentSelectedCheckableItem == null) return null
        val actionItemId = uiInterface.currentSelectedCheckableItem
        val device = uiInterface.device
        val actionList = mutableListOf<ICommand>()
        val item = when (actionItemId) {
            ActionItemId.ACTIVATE_HOME -> ActionCommandFactory.createIntrusionModeCommand(device, IntrusionMode.HOME.toString())
            ActionItemId.ACTIVATE_AWAY -> ActionCommandFactory.createIntrusionModeCommand(device, IntrusionMode.AWAY.toString())
            ActionItemId.ACTIVATE_NIGHT -> ActionCommandFactory.createIntrusionModeCommand(device, IntrusionMode.NIGHT.toString())
            ActionItemId.ACTIVATE_CUSTOM -> ActionCommandFactory.createIntrusionModeCommand(device, IntrusionMode.CUSTOM.toString())
            else -> null
        }
        item?.let(actionList::add)
        return actionList
    }
}
