/*
 * Splits a value-or-error callback, the shape that RxJava's subscribe(BiConsumer) delivers, into
 * onSuccess for values and handleError for failures. Errors are always logged. An optional
 * Callback2, held weakly, then receives a code and a message.
 */
package app.json;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.homeapi.WrongResponseStatusException;

import io.reactivex.functions.BiConsumer;

import java.lang.ref.WeakReference;

public abstract class ErrorConsumer<T> implements BiConsumer<T, Throwable> {

    /**
     * Weak, so the consumer does not keep the callback's owner alive; null when no callback was
     * given.
     */
    public WeakReference<Callback2> callbackRef;

    public ErrorConsumer(Callback2 callback) {
        if (callback != null) {
            callbackRef = new WeakReference<>(callback);
        }
    }

    public ErrorConsumer() {
    }

    @Override
    public void accept(T t, Throwable throwable) {
        // A null value is treated as an error even when throwable is also null.
        if (t != null) {
            onSuccess(t);
        } else {
            handleError(throwable);
        }
    }

    public void handleError(Throwable throwable) {
        Log.e(this, throwable);

        Callback2 callback = getCallback();
        if (callback != null) {
            // Only WrongResponseStatusException carries a code and a message. Any other error reports (null,
            // null).
            if (throwable != null && throwable instanceof WrongResponseStatusException) {
                WrongResponseStatusException apiExpt = (WrongResponseStatusException) throwable;
                callback.onError(apiExpt.getResultCode(), apiExpt.getResultMessage());
            } else {
                callback.onError(null, null);
            }
        }
    }

    public Callback2 getCallback() {
        // Null when no callback was set or it has been garbage collected; handleError then only
        // logs.
        return callbackRef != null ? callbackRef.get() : null;
    }

    public abstract void onSuccess(T t);

    public interface Callback2 {
        void onError(String code, String message);
    }
}
