/*
 * Consumes the advanced skill response and pushes a SkillResponseUpdater into the model's state
 * source, which copies response.active into advancedSwitchEnabled.
 */
package app.voiceassistant.ui2

import app.ui.update
import com.dorvovex.internetbox.http.responses.GetAdvancedInternetBoxSkillResponse
import io.reactivex.functions.Consumer

class SkillResponseHandler(private val model: VoiceAssistantViewModel) : Consumer<GetAdvancedInternetBoxSkillResponse> {

    override fun accept(response: GetAdvancedInternetBoxSkillResponse) {

        model.stateSource.update(SkillResponseUpdater(response))
    }

}
