/*
 * Applies each BoosterStatusHolder to the live tab. The booster item shows only while the booster
 * setup is supported and the status is usable, and the status text and connection flag go into the
 * view model.
 */
package app.ui.live.wlanbox

import app.gateway.BoosterStatusHolder
import app.gateway.GatewayClient
import app.home.cards.ListItemType
import io.reactivex.functions.Consumer

class WlanBoxStatusConsumer(
        private val controller: WlanBoxController,
        private val homeBox: GatewayClient
) : Consumer<BoosterStatusHolder> {

    override fun accept(boosterStatus: BoosterStatusHolder) {
        controller.liveTabController.setItemVisible(
                ListItemType.WLAN_BOX_INTERNET_BOOSTER,
                homeBox.isBoosterSetupSupported && boosterStatus.isUsable()
        )
        controller.liveTabController.liveView.viewModel?.errorMessage?.value = boosterStatus.getStatusText()
        controller.liveTabController.liveView.viewModel?.guestEnabled?.value = boosterStatus.isConnected()
    }
}
