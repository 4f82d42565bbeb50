/*
 * Holds the current banner data and connects BannerManager to the live view through its listener
 * and scheduleUpdate.
 */
package app.home.cards.target

import app.core.BannerManager
import app.home.cards.LiveViewPresenter
import com.weldenor.commonutilityandroid.app.AppHolder

class AdobeTargetController(val liveTabController: LiveViewPresenter) {
    var target: BannerManager.BannerData? = null
    val listener = AdobeTargetStateListener(this)

    init {
        // The listener is registered before loading starts so that it receives the load's result.
        BannerManager.setListener(listener)
        BannerManager.loadBanner()
    }

    fun scheduleUpdate() {
        AppHolder.runOnUiThread(AdobeTargetViewModelUpdater(this))
    }
}
