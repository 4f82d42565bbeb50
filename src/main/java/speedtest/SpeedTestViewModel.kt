package speedtest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.SpeedTestUseCase
import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Runs one speed test from creation on and hands its events to the screen. Errors reach the
 * stream as events already (the use case maps them), so onError only logs.
 */
class SpeedTestViewModel(private val speedTestUseCase: SpeedTestUseCase) : ViewModel() {

    private val events: MutableLiveData<SpeedTestEvent> = MutableLiveData<SpeedTestEvent>()

    val liveEvents: LiveData<SpeedTestEvent>
        get() = events

    private val disposable: Disposable = speedTestUseCase.observeSpeedTest()
        .subscribeBy(onError = {
            Log.e(this, it)
        }, onNext = {
            // the handler emits on the main thread; set at once, as a posted value that the end
            // follows at once would be dropped
            events.value = it
        })

    override fun onCleared() {
        disposable.dispose()
        speedTestUseCase.stop()
        super.onCleared()
    }
}
