/*
 * Turns an RxJava BiConsumer callback, which receives a result or an error, into onSuccess and
 * onError calls. onError logs the error and, if the optional activity is still reachable through
 * its weak reference, reports it there, passing user and status messages only for a
 * WrongResponseStatusException.
 */
package com.weldenor.homeapi;

import com.weldenor.commonutilityandroid.log.Log;

import io.reactivex.functions.BiConsumer;

import java.lang.ref.WeakReference;

public abstract class RetrofitResponseListener<T> implements BiConsumer
	{
        private WeakReference<RetrofitResponseActivityInterface> activityRef;

		public RetrofitResponseListener(RetrofitResponseActivityInterface activity) {
			if (activity != null) {
				this.activityRef = new WeakReference<>(activity);
			}
		}

		public RetrofitResponseListener() {
		}

		@Override
		public void accept(Object t, Object throwable) throws Exception {
			// The raw BiConsumer forces both casts; because T is erased, a value of the wrong type
			// fails only where onSuccess uses it.
			dispatchResult((T) t, (Throwable) throwable);
		}

		public void dispatchResult(T result, Throwable exception) {
			// A null result counts as failure even without an exception, so onError may receive
			// null.
			if (result != null) {
				onSuccess(result);
			} else {
				onError(exception);
			}
		}

		public abstract void onSuccess(T result);

		public void onError(Throwable exception) {
			Log.e(this, exception);

			RetrofitResponseActivityInterface activity = getActivity();
			if (activity != null) {
				if (exception != null && exception instanceof WrongResponseStatusException) {
					WrongResponseStatusException intendedException = (WrongResponseStatusException) exception;
					activity.onWrongResponseStatus(intendedException.getUserMessage(), intendedException.getStatusMessage());
				} else {
					// Any other error, including null, is reported with both messages null.
					activity.onWrongResponseStatus(null, null);
				}
			}
		}

		public RetrofitResponseActivityInterface getActivity() {
			WeakReference<RetrofitResponseActivityInterface> weakRef = activityRef;
			return weakRef != null ? weakRef.get() : null;
		}

		public interface RetrofitResponseActivityInterface {

			void onWrongResponseStatus(String userMessage, String message);


		}
	}
