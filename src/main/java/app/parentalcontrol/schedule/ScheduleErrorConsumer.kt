/*
 * Logs each Throwable it receives at error level with a fixed message, passing the view model as
 * the first argument; it neither rethrows nor changes state.
 */
package app.parentalcontrol.schedule

import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.functions.Consumer

class ScheduleErrorConsumer(private val viewModel: ParentalControlScheduleViewModel) : Consumer<Throwable> {
  override fun accept(error: Throwable) {
    Log.e(viewModel, "<ENCODED>FMq14EbJkzhxUqbGjv1YAw64hLn4QrYP5LrOcADsm7fAMGjwSdZ/w/T4NXQ9HYx5/6KcwtLdheRZuQm77LMHNw==</ENCODED>", error)
  }
}
