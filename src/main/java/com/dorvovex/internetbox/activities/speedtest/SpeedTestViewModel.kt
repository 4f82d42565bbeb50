/*
 * Starts a speed test as soon as the view model is built and republishes each event from the
 * tester's stream through LiveData, logging a stream error and turning it into a
 * SpeedTestException event.
 */
package com.dorvovex.internetbox.activities.speedtest

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorvovex.internetbox.activities.speedtest.usecase.SpeedTester
import com.weldenor.commonutilityandroid.log.Log
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class SpeedTestViewModel(private val speedTester: SpeedTester): ViewModel() {

    private var disposable: Disposable? = null
    private val events: MutableLiveData<SpeedTestEvents> = MutableLiveData<SpeedTestEvents>()

    init {
        startNewTest()
    }

    fun startNewTest() {
        // Disposing the earlier subscription first keeps a restarted test from posting events
        // alongside the old one; setting LiveData.value requires the main thread, so the stream
        // must emit there.
        disposable?.dispose()
        disposable = speedTester.startNewTest()
            .subscribeBy(onError = {
                Log.e(this, it)
                events.value = SpeedTestEvents.SpeedTestException(it)
            }, onNext = {
                events.value = it
            })
    }

    fun getEvents(): LiveData<SpeedTestEvents> = events

    override fun onCleared() {
        // Disposing only stops delivery here, so the tester is also told to cancel.
        disposable?.dispose()
        speedTester.cancel()
        super.onCleared()
    }
}
