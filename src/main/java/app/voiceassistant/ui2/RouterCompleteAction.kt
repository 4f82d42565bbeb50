/*
 * Router follow-up success: clears advancedSwitchEnabled through ClearStatesUpdater, then marks
 * the model idle.
 */
package app.voiceassistant.ui2

import app.ui.update
import io.reactivex.functions.Action

class RouterCompleteAction(private val task: ConnectAssistantAction) : Action {

    override fun run() {

        task.model.stateSource.update(ClearStatesUpdater)

        task.model.idle = true
    }

}
