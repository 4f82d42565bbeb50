/*
 * Error consumer for the credentials check that logs a fixed message tagged with the view model
 * and drops the throwable.
 */
package app.voiceassistant.ui2

import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.functions.Consumer

class CredentialsErrorLogger(val model: VoiceAssistantViewModel) : Consumer<Throwable> {

    override fun accept(e: Throwable) {

        Log.e(model, "<ENCODED>Tnp+Bud23hg5KsyqSIA5Zo0GCBFJASs299wbILFYPsUGIRRHbWSMoZCOm1XiI/gvFUQVQjOh0uiyPc74qLohdA==</ENCODED>")
    }

}
