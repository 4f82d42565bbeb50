/*
 * Fills in the device fields of a freshly converted AllaTia entry from the fetch mapper's view
 * model and the id response, then returns the same mutated instance.
 */
package app.parentalcontrol.schedule

import com.dorvovex.internetbox.http.responses.ParentalControlAllaTiaIdResponse
import com.dorvovex.internetbox.model.AllaTiaEntry
import io.reactivex.functions.Function

class AllaTiaIdBinder(private val mapper: AllaTiaFetchMapper,
                       private val response: ParentalControlAllaTiaIdResponse) : Function<AllaTiaEntry, AllaTiaEntry> {
  override fun apply(it: AllaTiaEntry): AllaTiaEntry {
    it.bindAllaTiaEntry()
    return it
  }

  fun AllaTiaEntry.bindAllaTiaEntry(): AllaTiaEntry {
    // The id is looked up by device MAC, the same value that is written into key below.
    this.id = response.getId(mapper.viewModel.deviceMac)
    this.deviceName = mapper.viewModel.deviceName
    this.key = mapper.viewModel.deviceMac
    return this
  }
}
