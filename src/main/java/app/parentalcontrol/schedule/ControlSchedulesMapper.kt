package app.parentalcontrol.schedule

import com.dorvovex.internetbox.http.responses.ControlSchedulesResponse
import com.dorvovex.internetbox.model.WLANScheduleState
import io.reactivex.functions.Function

/**
 * Maps the box's schedules to their states keyed by schedule id (the device MAC for parental
 * control). Holds no state, so the one instance serves every chain.
 */
class ControlSchedulesMapper : Function<ControlSchedulesResponse, Map<String, WLANScheduleState>> {
  override fun apply(response: ControlSchedulesResponse): Map<String, WLANScheduleState> =
      response.toWLANScheduleStates()

  companion object {
    val instance = ControlSchedulesMapper()
  }
}
