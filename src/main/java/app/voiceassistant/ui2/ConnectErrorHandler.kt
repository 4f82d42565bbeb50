package app.voiceassistant.ui2

import app.ui.update
import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.functions.Consumer

/**
 * Handles a failed connect: resets the skill switch from the silent flag, goes idle, then logs the
 * device type.
 */
class ConnectErrorHandler<T>(val model: VoiceAssistantViewModel, val silent: Boolean) : Consumer<Throwable> {

    override fun accept(e: Throwable) {

        VoiceAssistantViewModel.getStateSource(model).update(ToggleStateUpdater(this))

        VoiceAssistantViewModel.setIdle(model, true)

        Log.e(model, "<ENCODED>Bu3oONPEo4VHSdpoIJb85wvQiZ9au7GuBdnAqajlc+ZLnjsLSCR2nN7lCCeDPpA5</ENCODED>${VoiceAssistantViewModel.getDeviceType(model).key}<ENCODED>YXx4WMkNFK2Z8VSvdq/J1f2/eLVMoRcl2IFlz4hmlEg=</ENCODED>$silent", e)
    }

}
