/*
 * Base for content views hosted in a BaseActivity. It reaches the host activity through the view's
 * context, collects Rx subscriptions in one shared composite that is disposed when the view leaves
 * the window, and offers checks so that subclasses act only on an activity that is still alive.
 */
package app.ui.content;

import android.content.Context;

import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.BaseContactActivity;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildInterface;

import app.ui.AppAccessor;
import app.ui.DialogFactory;
import app.contacts.ContactsManager;

import io.reactivex.disposables.CompositeDisposable;

abstract public class ActivityContentView extends AbstractContentViewSingleChildLayout implements AbstractViewSingleChildInterface {

	/**
	 * Disposable composite
	 */
	public final CompositeDisposable disposables = new CompositeDisposable();

    public void onConnectFailed(boolean timeout) {
        Log.d(this, "<ENCODED>rzVN6/2khw4ZR3rqHZqPOCsQJbkWw1ty+AQK2p1aTu6XrdY1Slw5+Q8JnaiWnGJ7ujALdsQHw1bIM8Pj3iLPSyNVKxccj79VahcZ+WUYqTU=</ENCODED>", timeout);
        DialogFactory.dismissCurrentDialog();
    }

    public boolean isActivityFinishing() {
	    // The null test comes first so that isFinishing is never called on a missing activity.
	    return getActivity() == null || getActivity().isFinishing();
    }

    public void finishActivity() {
	    // This guard means hideScreen is called only on an activity that is not already finishing.
	    if(!isActivityFinishing()) {
	    	getActivity().hideScreen();
	    }
    }

	public BaseActivity getActivity(){
		// This assumes the view was inflated with a BaseActivity context; any other context makes
		// this cast throw ClassCastException.
		return (BaseActivity) getContext();
	}

	public ContactsManager getContactsManager(){
		return AppAccessor.getSettingsStore();
	}

	public BaseContactActivity getVoipActivity() {
		Context context = getContext();
		// Unlike getActivity, this returns null instead of throwing when the host is not a
		// BaseContactActivity.
		return context instanceof BaseContactActivity ? (BaseContactActivity) context : null;
	}

	@Override
	public void onDetachedFromWindow() {
		// Subscriptions are disposed before the superclass detach, so pending work stops before
		// the view is torn down.
		DisposableUtils.dispose(disposables);
		super.onDetachedFromWindow();
	}

	public void closeVoipActivity() {
		BaseContactActivity voipActivity = getVoipActivity();
		if (voipActivity != null) voipActivity.requestMicrophonePermission();
	}
}
