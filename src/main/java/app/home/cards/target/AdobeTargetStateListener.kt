/*
 * Stores each loaded banner on the controller before scheduling the update, because the updater
 * reads it from there.
 */
package app.home.cards.target

import app.core.BannerManager

class AdobeTargetStateListener(val controller: AdobeTargetController) : BannerManager.BannerListener() {

    override fun onBannerLoaded(target: BannerManager.BannerData) {
        controller.target = target
        controller.scheduleUpdate()
    }
}
