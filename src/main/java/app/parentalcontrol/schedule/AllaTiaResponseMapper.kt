/*
 * A stateless singleton that converts a raw AllaTia response into an AllaTiaEntry through
 * toAllaTiaEntry, so one shared instance can serve every fetch.
 */
package app.parentalcontrol.schedule

import com.dorvovex.internetbox.http.responses.ParentalControlAllaTiaResponse
import com.dorvovex.internetbox.model.AllaTiaEntry
import io.reactivex.functions.Function

object AllaTiaResponseMapper : Function<ParentalControlAllaTiaResponse, AllaTiaEntry> {
  override fun apply(it: ParentalControlAllaTiaResponse): AllaTiaEntry {
    return it.toAllaTiaEntry()
  }
}
