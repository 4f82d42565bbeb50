package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class LiveValue<T> internal constructor(
    value: T
) {
    private val mutableLiveData = MutableLiveData<T>(value)
    val liveData: LiveData<T> = mutableLiveData

    /**
     * Updated even when shouldUpdate is false, so liveData can lag behind this value.
     */
    var value: T = value
        private set

    // postValue = true publishes synchronously via setValue, false posts to the main thread
    fun update(
        shouldUpdate: Boolean = true,
        postValue: Boolean = true,
        transformer: (T) -> T
    ) {
        // The transformer sees this field, not the LiveData value.
        value = transformer(value)
        if (shouldUpdate) {
            if (postValue) {
                mutableLiveData.value = value
            } else {
                mutableLiveData.postValue(value)
            }
        }
    }
}

/**
 * Transforms and publishes at once, as update does with its defaults; callers pass the transformer
 * as a plain argument.
 */
fun <T> LiveValue<T>.update(transformer: (T) -> T) = update(true, true, transformer)
