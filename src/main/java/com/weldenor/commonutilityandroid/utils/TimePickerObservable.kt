/*
 * Wraps a TimePicker as an RxJava Observable. Each subscription installs a listener that forwards
 * every time change as a TimePickerChangeEvent, and disposing the subscription swaps in a listener
 * that does nothing.
 */
package com.weldenor.commonutilityandroid.utils

import android.widget.TimePicker
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * Observe time picker time changes.
 */
class TimePickerObservable(val view: TimePicker) : Observable<TimePickerChangeEvent>() {

    override fun subscribeActual(observer: Observer<in TimePickerChangeEvent>) {
        val listener = TimeChangeListener(view, observer)
        // The observer gets the disposable before the listener is attached, so it can dispose
        // before any event arrives.
        observer.onSubscribe(listener)
        // The picker holds only one listener, so a newer subscription replaces an older one.
        view.setOnTimeChangedListener(listener)
    }

    class TimeChangeListener(
            private val timePicker: TimePicker,
            private val observer: Observer<in TimePickerChangeEvent>
    ) : MainThreadDisposable(), TimePicker.OnTimeChangedListener {
        override fun onTimeChanged(view: TimePicker, hour: Int, minute: Int) {
            observer.onNext(
                    TimePickerChangeEvent(
                            timePicker,
                            hour,
                            minute
                    )
            )
        }

        override fun onDispose() {
            timePicker.setOnTimeChangedListener { view, hour, minute -> }
        }
    }
}
