/*
 * Ties the booster status and WLAN change streams of GatewayClient to the live tab, each only when
 * the gateway reports that feature as supported. subscribeAll subscribes the consumers and starts
 * polling; unsubscribeAll disposes the subscriptions and stops polling, feature by feature.
 */
package app.ui.live.wlanbox

import com.weldenor.commonutilityandroid.utils.DisposableUtils
import app.ui.AppAccessor
import app.gateway.GatewayClient
import app.home.cards.ListItemType
import app.home.cards.LiveViewPresenter
import io.reactivex.disposables.Disposable

/**
 * Subscribes for WLANBox-related updates (channels, signal strength, etc).
 * Operates only applicable features.
 */
class WlanBoxController(val liveTabController: LiveViewPresenter) {
    private var boxSubscription: Disposable? = null
    private var internetSubscription: Disposable? = null

    /**
     * The support flags are read again here, so a subscription is disposed only if its feature is
     * still reported as supported at this call.
     */
    fun unsubscribeAll() {
        GatewayClient.getInstance().let {
            if (it.isBoosterSetupSupported) {
                DisposableUtils.dispose(boxSubscription)
                it.stopBoosterPolling()
            }
            if (it.isWlanSetupSupported) {
                DisposableUtils.dispose(internetSubscription)
                it.stopWlanPolling()
            }
        }
    }

    fun subscribeAll() {
        GatewayClient.getInstance().let {
            if (it.isBoosterSetupSupported) {
                boxSubscription = it.getBoosterStatusObserver().observe().subscribe(
                        WlanBoxStatusConsumer(this, it),
                        WlanBoxErrorConsumer(this)
                )
                // The stream is subscribed even without a box connection; only the polling waits
                // for isConnectedToInternetBox.
                if (AppAccessor.getApp().isConnectedToInternetBox) it.startBoosterPolling()
            } else {
                // An unsupported booster hides its item outright; no item is hidden for an
                // unsupported WLAN setup.
                liveTabController.hideItem(ListItemType.WLAN_BOX_INTERNET_BOOSTER)
            }
            if (it.isWlanSetupSupported) {
                internetSubscription = it.getWlanObserver().observeChanges().subscribe(
                        HomeBoxStateConsumer(this, it),
                        HomeBoxErrorConsumer(this)
                )
                if (AppAccessor.getApp().isConnectedToInternetBox) it.startWlanPolling()
            }
        }
    }
}
