package app.action.mapping

import app.ui.actionitem.ActionItemHost
import app.ui.actionitem.ActionItemId
import app.ui.actionitem.ActionRowItem
import com.weldenor.redisconnectionlibrary.models.rules.ICommand

/**
 * Maps the selected action item of a screen to commands, and previously built commands back to an
 * item id.
 */
interface ActionBehavior {

    /**
     * Notifies the behavior that an item's selection state changed; does nothing by default
     * */
    fun onItemSelectionChanged(actionItemView: ActionRowItem, isSelected: Boolean) = Unit

    /**
     * Used to read a previously build command and resolve the action item id
     * */
    fun resolveActionItemId(): ActionItemId?

    fun setScreenInterface(screenInterface: ActionItemHost)

    fun consumesItemClick(actionItemView: ActionRowItem): Boolean

    /**
     * Null when there is nothing to build from. Otherwise the list may be empty.
     */
    fun buildCommands(): List<ICommand>?

}
