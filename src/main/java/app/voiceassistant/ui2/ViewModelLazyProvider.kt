package app.voiceassistant.ui2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Gets the VoiceAssistantViewModel tied to the lifecycle owner through Koin, but exposes it only
 * as a plain ViewModel.
 */
class ViewModelLazyProvider(
    val owner: LifecycleOwner,
    val qualifier: Qualifier?,
    val parametersProvider: (() -> DefinitionParameters)?
) : Function0<ViewModel?> {

    override fun invoke() = owner.getViewModel(VoiceAssistantViewModel::class, qualifier, parametersProvider)

}
