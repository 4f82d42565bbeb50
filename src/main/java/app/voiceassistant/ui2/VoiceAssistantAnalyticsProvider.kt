/*
 * Resolves VoiceAssistantAnalytics from the owner's Koin container at each invoke, passing
 * qualifier and parameter provider unchanged; whether the instance is shared depends on the Koin
 * definition.
 */
package app.voiceassistant.ui2

import android.content.ComponentCallbacks
import com.dorvovex.internetbox.activities.voice.assistant.third.VoiceAssistantAnalytics
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class VoiceAssistantAnalyticsProvider(
    val owner: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parametersProvider: (() -> DefinitionParameters)?
) : Function0<VoiceAssistantAnalytics> {

    override fun invoke() = owner.getKoin().get<VoiceAssistantAnalytics>(qualifier, parametersProvider)
}
