/*
 * Supplies Koin definition parameters holding the activity's assistantType; the type is read at
 * each invoke, not at construction.
 */
package app.voiceassistant.ui2

import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantActivity
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class ActivityConfigProvider(val activity: VoiceAssistantActivity) : Function0<DefinitionParameters> {

    override fun invoke() = parametersOf(activity.assistantType)
}
