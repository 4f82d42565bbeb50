/*
 * Consumes the credentials test response: logs its arrival, then asks the view model to show an
 * error when the credentials do not work.
 */
package app.voiceassistant.ui2

import com.dorvovex.internetbox.http.responses.TestVoiceAssistantUserCredentialsResponse
import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.functions.Consumer

class CredentialsResponseHandler(val model: VoiceAssistantViewModel) : Consumer<TestVoiceAssistantUserCredentialsResponse> {

    override fun accept(response: TestVoiceAssistantUserCredentialsResponse?) {

        Log.d(model, "<ENCODED>3PTGPk6symIZFyZuSny0geQlkqvfH6+YyMAHNCNTHEmWBRiEhJAHb35LHG6IWuXcTP/drE6KnnSI74lU6Tcxnw==</ENCODED>")

        // A null response throws here through the non-null assertion.
        if (response!!.isCredentialsWork.not()) {

            model.handleAction(ViewAction.ShowErrorAction)
        }

    }

}
