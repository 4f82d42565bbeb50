/*
 * Logs errors from the WLAN change subscription that WlanBoxController creates in subscribeAll, at
 * debug level and tagged with the controller.
 */
package app.ui.live.wlanbox

import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.functions.Consumer

class HomeBoxErrorConsumer(private val controller: WlanBoxController) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Log.d(controller, "<ENCODED>gwDtmIwXGJaP8KsoSpsxtD5OfZU7Qxhdv56BeD3CdAH+m+AyrJXQVFoZZPP4mry5287jYgRzAgsNnotu0iPAdw==</ENCODED>", throwable)
    }
}
