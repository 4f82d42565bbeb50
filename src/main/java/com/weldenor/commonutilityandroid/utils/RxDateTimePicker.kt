@file:JvmName("RxDateTimePicker")

package com.weldenor.commonutilityandroid.utils

import android.widget.DatePicker
import android.widget.TimePicker

/**
 * @param year The year that was set.
 * @param month The month that was set (0-11).
 * @param day The day of the month (1-31).
 */
fun DatePicker.dateChange(year: Int, month: Int, day: Int) = DatePickerObservable(this, year, month, day)

/**
 * Extension shorthand so callers write picker.timeChange() instead of constructing
 * TimePickerObservable.
 */
fun TimePicker.timeChange() = TimePickerObservable(this)
