/*
 * Logs errors from the booster status subscription that WlanBoxController creates in subscribeAll,
 * at error level and tagged with the controller.
 */
package app.ui.live.wlanbox

import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.functions.Consumer

class WlanBoxErrorConsumer(private val controller: WlanBoxController) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Log.e(controller, "<ENCODED>7Wlkw22WY2ECTnjoU2MyqJiLUpNm955P4eZpNJmiymVIDHuoh5xa6e4D0YcTxmg94q6n8Gk11FwFNkDfYUtSNg==</ENCODED>", throwable)
    }
}
