package speedtest

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the speed test view model through Koin for the activity. Used with lazy, so it runs on
 * first access.
 */
class SpeedTestViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> SpeedTestViewModel {
    override fun invoke(): SpeedTestViewModel =
        activity.getViewModel(qualifier, parameters = parameters)
}
