package com.dorvovex.internetbox.model.actions

import com.dorvovex.internetbox.model.listeners.FadeTransitionTimeChangeListener
import org.json.JSONObject

/**
 * Action item for the action list with a fade effect.
 *
 * @param fadeTransitionTimeChangeListener listener for time changes
 */
class ActionFadeEffect(actionViewType: ActionViewType,
                       availableActions: List<CommandAction>,
                       isEnabled: Boolean,
                       separatorType: AbstractActionItem.SeparatorType,
                       val fadeTransitionTimeChangeListener: FadeTransitionTimeChangeListener)
        : AbstractActionItem(actionViewType, availableActions, isEnabled, separatorType) {

    /**
     * Description of the item
     */
    var description: String? = null

    /**
     * Throws if actionCommandArguments was never set. Only the command arguments go into the JSON,
     * not the description or the fade listener.
     */
    override fun toJSON(): JSONObject {
        return ActionCommands.getJsonArgsFromActionArgs(actionCommandArguments!!)
    }
}
