/*
 * Holds a value and a LiveData copy of it. Updates go through a transformer and can either skip
 * notifying observers or post the value instead of setting it at once.
 */
package com.dorvovex.internetbox.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ObservableState<T>(initialValue: T) {
    private val mutableLiveData: MutableLiveData<T> = MutableLiveData(initialValue)

    /**
     * Stays current even when observers were not notified, so it can differ from what the LiveData
     * holds.
     */
    var value: T = initialValue
        private set

    val liveData: LiveData<T> = mutableLiveData

    fun updateValue(notify: Boolean = true, immediate: Boolean = true, transformer: (T) -> T) {
        value = transformer(value)
        if (notify) {
            if (immediate) {
                mutableLiveData.setValue(value)
            } else {
                mutableLiveData.postValue(value)
            }
        }

    }
}
