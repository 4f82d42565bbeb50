/*
 * Applies each WlanBoxMonitor emission to the live tab: the link counts go to the view model and
 * the good and poor WLAN items are toggled. Both items can show at once when good and weak links
 * exist together.
 */
package app.ui.live.wlanbox

import app.gateway.GatewayClient
import app.gateway.WlanBoxMonitor
import app.home.cards.ListItemType
import io.reactivex.functions.Consumer

/**
 * Consumer to handle the WlanBoxMonitor state.
 * It shows or hides the WLAN box items depending on the link quality.
 */
class HomeBoxStateConsumer(
        private val controller: WlanBoxController,
        private val homeBox: GatewayClient
) : Consumer<WlanBoxMonitor> {

    override fun accept(wlanBoxReplaySubject: WlanBoxMonitor) {
        controller.liveTabController.liveView.viewModel?.channel?.value = wlanBoxReplaySubject.goodLinkCount
        controller.liveTabController.liveView.viewModel?.signalStrength?.value = wlanBoxReplaySubject.weakLinkCount
        // isWlanSetupSupported is read on every emission, so a box that stops reporting support
        // hides both items at the next update.
        controller.liveTabController.setItemVisible(
                ListItemType.WLAN_BOX_GOOD,
                homeBox.isWlanSetupSupported && wlanBoxReplaySubject.hasGoodLinks()
        )
        controller.liveTabController.setItemVisible(
                ListItemType.WLAN_BOX_POOR,
                homeBox.isWlanSetupSupported && wlanBoxReplaySubject.hasWeakLinks()
        )
    }
}
