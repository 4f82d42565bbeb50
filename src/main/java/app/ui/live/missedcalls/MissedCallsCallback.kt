package app.ui.live.missedcalls

import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.model.Call
import com.weldenor.commonutilityandroid.app.AppHolder
import app.ui.AppAccessor
import app.contacts.ContactsManager
import app.data.AppDataManager
import app.ui.content.VoipManager
import app.home.cards.ListItemType
import java.util.Date

/**
 * Shows the number of calls missed since the missed calls view was last seen.
 */
class MissedCallsCallback(private val presenter: MissedCallsController)
    :
        VoipManager.VoipContactsProvider {
    private var shownCalls: List<Call>? = null

    override fun getContactsManager(): ContactsManager = AppAccessor.getSettingsStore()

    override fun isEmpty(): Boolean = shownCalls.isNullOrEmpty()

    // Not a screen: VoipManager loads the calls after the contacts only for an inactive provider.
    override fun isActive(): Boolean = false

    override fun isLoaded(): Boolean = shownCalls != null

    // Not a screen, so it is never destroyed and VoipManager always delivers its results.
    override fun isDestroyed(): Boolean = false

    override fun showCalls(callsList: List<Call>) {
        shownCalls = callsList
        VoipManager.getInstance().loadCallHistory(this, callsList)

        // Missed calls are counted from the moment the view was last seen, stored as epoch
        // milliseconds.
        val seenTime = AppDataManager.getInstance().missedCallViewSeenTime
        val lastCheckTime = Date(seenTime)

        val count = VoipManager.getInstance().countMissedSince(lastCheckTime)

        // More than one call uses the plural template, and 0 or 1 uses the singular. For example,
        // count 3 picks Live_MissedCalls.
        val messageTemplate = AppHolder.getString(
                if (count > 1) R.string.Live_MissedCalls
                else R.string.Live_MissedCall
        )

        val ssid = String.format(messageTemplate, count)

        // The item shows only for at least one missed call, but the text is published either way.
        presenter.liveTabController.setItemVisible(ListItemType.MISSED_CALLS, count > 0)
        presenter.liveTabController.liveView.viewModel?.ssid?.value = ssid
    }

    override fun onConnected() = Unit
}
