/*
 * Maps an id response to a Single. The Single fetches the AllaTia entry for the view model's
 * device MAC, converts it, binds the device fields and stores the result in the view model.
 */
package app.parentalcontrol.schedule

import com.dorvovex.internetbox.http.responses.ParentalControlAllaTiaIdResponse
import com.dorvovex.internetbox.model.AllaTiaEntry
import app.api.InternetBoxApi
import io.reactivex.Single
import io.reactivex.functions.Function

class AllaTiaFetchMapper(val viewModel: ParentalControlScheduleViewModel) : Function<ParentalControlAllaTiaIdResponse, Single<AllaTiaEntry>> {
  override fun apply(response: ParentalControlAllaTiaIdResponse): Single<AllaTiaEntry> {
    // Binding runs before saving, so the stored entry already has its id, name and key set.
    return InternetBoxApi
        .getParentalControlAllaTia(response.getId(viewModel.deviceMac))
        .map(AllaTiaResponseMapper)
        .map(AllaTiaIdBinder(this, response))
        .doOnSuccess(AllaTiaSaveConsumer(this))
  }
}
