/*
 * An immutable record of one DatePicker change: the source view plus year, month and day, each
 * defaulting to 0.
 */
package com.weldenor.commonutilityandroid.utils

import android.view.View

data class DatePickerChangeEvent(
    val view: View,
    val year: Int = 0,
    val monthOfYear: Int = 0,
    val dayOfMonth: Int = 0
)
