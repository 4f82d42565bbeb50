/*
 * Turns a DatePicker's date-change callbacks into an RxJava Observable of DatePickerChangeEvent.
 * Each subscription creates a listener that also serves as the observer's Disposable. The picker
 * is then initialised with the constructor's date and that listener.
 */
package com.weldenor.commonutilityandroid.utils

import android.widget.DatePicker

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

class DatePickerObservable(
    val view: DatePicker,
    private val year: Int,
    private val monthOfYear: Int,
    private val dayOfMonth: Int
) : Observable<DatePickerChangeEvent>() {

  override fun subscribeActual(observer: Observer<in DatePickerChangeEvent>) {
    val listener = DateChangeListener(view, observer)
    // onSubscribe comes before init so the observer holds the Disposable before any change event
    // can arrive.
    observer.onSubscribe(listener)
    view.init(year, monthOfYear, dayOfMonth, listener)
  }

  class DateChangeListener(
      private val datePicker: DatePicker,
      private val observer: Observer<in DatePickerChangeEvent>
  ) : MainThreadDisposable(), DatePicker.OnDateChangedListener {

    override fun onDateChanged(
        view: DatePicker,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
      observer.onNext(
          DatePickerChangeEvent(datePicker, year, monthOfYear, dayOfMonth)
      )
    }

    /**
     * MainThreadDisposable runs this on the main thread. Re-initialising with the picker's current
     * date and a null listener stops further events without changing the shown date.
     */
    override fun onDispose() {
      datePicker.init(datePicker.year, datePicker.month, datePicker.dayOfMonth, null)
    }
  }
}
