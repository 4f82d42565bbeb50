package app.ui

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.weldenor.commonutilityandroid.log.Log
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each set value reaches at most one observer, because the first wrapper to fire clears the
 * pending flag.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    internal val pending = AtomicBoolean(false)

    override fun setValue(value: T) {
        // Set before super so the observers dispatched inside setValue see it; postValue also ends
        // up here.
        pending.set(true)
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Extra observers are still added but miss events the first one consumes.
        if (hasActiveObservers()) {
            Log.w(
                "SingleLiveEvent",
                "<ENCODED>35VFPuB8hLaDyIsYBbcrJqEEJrivYXxDwsxwpLeHh/jtWlCoRctt2oMZGlVYkqvqLQJx9y7cPLiOhcLzJjay4QlaTKEIcAsQE8gCeygqcXRYM4XNlTnWUH+zi7xU+vFk</ENCODED>"
            )
        }

        super.observe(owner, PendingObserver(this, observer))
    }

    /**
     * Sends one event: on the main thread at once, so events fired in a row all arrive in order;
     * from another thread through postValue.
     */
    fun fire(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    fun post(value: T) = postValue(value)

    companion object
}
