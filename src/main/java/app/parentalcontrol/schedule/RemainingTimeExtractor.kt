package app.parentalcontrol.schedule

import com.dorvovex.internetbox.http.responses.ParentalControlRemainingTimeResponse
import com.dorvovex.internetbox.model.RemainingTimeEntry
import io.reactivex.functions.Function

/**
 * Takes the remaining-time entry out of the response; a response without data gives an empty
 * entry.
 */
class RemainingTimeExtractor : Function<ParentalControlRemainingTimeResponse, RemainingTimeEntry> {
  override fun apply(response: ParentalControlRemainingTimeResponse): RemainingTimeEntry =
      response.getRemainingTimeEntry() ?: RemainingTimeEntry()

  companion object {
    val instance = RemainingTimeExtractor()
  }
}
