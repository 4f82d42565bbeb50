/*
 * Keeps the live tab's missed-calls item in step with the call history. One CallsObserver and one
 * MissedCallsCallback live as long as the controller, so deleteObserver receives the same instance
 * that addObserver got. VoipManager is asked for contacts or calls only while the app is
 * authorized and connected to the box, and a MISSED_CALLS_UPDATE event asks for the calls again.
 */
package app.ui.live.missedcalls

import app.ui.AppAccessor
import app.data.AppDataManager
import app.navigation.MainTab
import app.navigation.TabPageNavigator
import app.ui.content.VoipManager
import app.home.cards.LiveViewPresenter
import app.voip.call.VoipCallManager
import java.util.Date
import java.util.Observer

/**
 * Needed for {@link LiveViewPresenter}
 *
 * @see MissedCallsCallback
 * @see CallsObserver Both needed in order to present the missed calls.
 */
class MissedCallsController(val liveTabController: LiveViewPresenter) {
    private val observer: Observer = CallsObserver(this)
    private val callsListener: MissedCallsCallback = MissedCallsCallback(this)

    fun registerObserver() = AppAccessor.getCameraStore().addObserver(observer)

    /**
     * Asks for contacts, then calls, through the same callback; either request is skipped while
     * the app is unauthorized or not connected.
     */
    fun startCallTracking() {
        registerCallsListener()
        unregisterCallsListener()
    }

    fun registerCallsListener() {
        AppAccessor.getApp().also {
            if (it.isAnyAuthorized && it.isConnectedToInternetBox) {
                VoipManager.getInstance().loadContacts(callsListener)
            }
        }
    }

    fun unregisterCallsListener() {
        AppAccessor.getApp().also {
            if (it.isAnyAuthorized && it.isConnectedToInternetBox) {
                VoipManager.getInstance().loadCalls(callsListener)
            }
        }
    }

    fun saveLastCheckTime() {
        AppDataManager.getInstance().missedCallViewSeenTime = Date().time
    }

    fun unregisterObserver() {
        AppAccessor.getCameraStore().deleteObserver(observer)
    }

    fun handleEvent(arg: Any?) {
        if (VoipCallManager.CallEvent.MISSED_CALLS_UPDATE == arg) {
            unregisterCallsListener()
        }
    }

    fun refreshMissedCalls() {
        // Stores the current time first, so the missed count that MissedCallsCallback computes
        // from missedCallViewSeenTime starts again from now.
        saveLastCheckTime()
        TabPageNavigator.navigateToPage(MainTab.PHONE_RECENTS_MISSED)
    }
}
