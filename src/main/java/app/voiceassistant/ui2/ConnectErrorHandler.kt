/*
 * Rx error consumer for a failed connect: resets skillSwitchEnabled through ToggleStateUpdater
 * (true when not silent), marks the model idle, then logs the device key, silent flag and
 * throwable.
 */
package app.voiceassistant.ui2

import app.ui.update
import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.functions.Consumer

class ConnectErrorHandler(val model: VoiceAssistantViewModel, val silent: Boolean) : Consumer<Throwable> {

    override fun accept(e: Throwable) {

        model.stateSource.update(ToggleStateUpdater(this))

        model.idle = true

        Log.e(model, "<ENCODED>Bu3oONPEo4VHSdpoIJb85wvQiZ9au7GuBdnAqajlc+ZLnjsLSCR2nN7lCCeDPpA5</ENCODED>${model.deviceType.key}<ENCODED>YXx4WMkNFK2Z8VSvdq/J1f2/eLVMoRcl2IFlz4hmlEg=</ENCODED>$silent", e)
    }

}
