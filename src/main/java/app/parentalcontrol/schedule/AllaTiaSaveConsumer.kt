/*
 * Writes each fetched entry into allaTiaEntry on the view model reached through the mapper's
 * viewModel property, replacing the earlier entry.
 */
package app.parentalcontrol.schedule

import com.dorvovex.internetbox.model.AllaTiaEntry
import io.reactivex.functions.Consumer

class AllaTiaSaveConsumer(private val viewModel: AllaTiaFetchMapper) : Consumer<AllaTiaEntry> {
  override fun accept(allaTiaEntry: AllaTiaEntry) {
    viewModel.viewModel.allaTiaEntry = allaTiaEntry
  }
}
