package com.weldenor.commonutilityandroid.utils

import android.view.View

/**
 * View and new time as passed to the callback.
 */
data class TimePickerChangeEvent(
        val view: View,
        val hour: Int,
        val minute: Int
)
