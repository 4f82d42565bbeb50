/*
 * Repeated invokes on one owner return the instance kept in its ViewModelStore; the parameter
 * function is handed to Koin unevaluated and is used when the view model is created.
 */
package app.voiceassistant.ui2

import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Gets the VoiceAssistantViewModel tied to the owner through Koin.
 */
class ViewModelLazyProvider(
    val owner: ViewModelStoreOwner,
    val qualifier: Qualifier?,
    val parametersProvider: (() -> DefinitionParameters)?
) : Function0<VoiceAssistantViewModel> {

    override fun invoke() = owner.getViewModel<VoiceAssistantViewModel>(qualifier, parameters = parametersProvider)

}
