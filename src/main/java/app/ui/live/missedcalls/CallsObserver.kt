/*
 * Passes each notification argument from a VoipCallManager to MissedCallsController.handleEvent;
 * notifications from any other Observable are dropped.
 */
package app.ui.live.missedcalls

import app.voip.call.VoipCallManager
import java.util.Observable
import java.util.Observer

/**
 * Forwards <code>VoipCallManager</code> events to the controller.
 */
class CallsObserver(private val controller: MissedCallsController) : Observer {

    override fun update(observable: Observable, arg: Any?) {
        if (observable is VoipCallManager) {
            controller.handleEvent(arg)
        }
    }
}
