package app.parentalcontrol.schedule

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the schedule view model through Koin for the activity, with the device id and name
 * from the parameters. Used with lazy, so it runs on first access.
 */
class ScheduleViewModelProvider(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val parameters: () -> DefinitionParameters
) : () -> ParentalControlScheduleViewModel {
  override fun invoke(): ParentalControlScheduleViewModel =
      activity.getViewModel(qualifier, parameters = parameters)
}
