package app.parentalcontrol.schedule

import com.dorvovex.internetbox.activities.parentalControl.scheduler.ParentalControlScheduleActivity
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

// Passes the device id and name from the launching intent on as injection parameters.
class DeviceInfoProvider(private val activity: ParentalControlScheduleActivity) : () -> DefinitionParameters {

  /**
   * With no intent or no extras, both parameters are null; the id comes before the name, in
   * positional order.
   */
  override fun invoke() = parametersOf(
      activity.intent?.extras?.getString("DEVICE_ID", null),
      activity.intent?.extras?.getString("DEVICE_NAME", null)
  )

}
