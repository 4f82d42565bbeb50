package com.dorvovex.internetbox.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.weldenor.commonutilityandroid.log.Log
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 * An update is delivered to the observer only once per explicit value set.
 *
 * Note that only one observer is going to be notified of changes.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers()) {
            Log.w(TAG, "<ENCODED>DEFXLMjiYsFdGGPC+y/G65p8PH94TdO7zRkxzmTijDIxyUQ6mVqckVYHZ/Rc3nxqDIduIroZZEESUJ8ZAFWsGWFaH5+2PqyXJGaExSTdZ4h+JNaA68Tz9KSojaENWE9j</ENCODED>")
        }

        // Each observer is wrapped, and the first wrapper to run clears pending, so only one
        // observer receives each value.
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(t: T?) {
        // Set before calling super so any wrapper invoked during that call finds pending true.
        pending.set(true)
        super.setValue(t)
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
