/*
 * Abstract base for VoIP content views. Its request callbacks show or dismiss a loading dialog on
 * the host activity. It exposes the host as a BaseActivity, or as a BaseContactActivity when the
 * host is one, and it forwards contact refreshes to that activity.
 */
package com.dorvovex.internetbox.views.voip;

import android.content.Context;

import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.BaseContactActivity;
import com.dorvovex.internetbox.http.ContactsManager;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.view.tabs.AbstractContentViewSingleChildLayout;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildInterface;

public abstract class VoipView extends AbstractContentViewSingleChildLayout implements AbstractViewSingleChildInterface {

    @Override
    public void onRequestStarted() {
        if (!isActivityFinishing()) {
            // The dialog is skipped when the host is gone or finishing.
            getActivity().showLoadingDialog();
        }
    }

    @Override
    public void onRequestFinished(boolean goBack) {
        Log.d(this, "<ENCODED>+tlBpDhzBj0RGdUqoPRIVwEZJNyJIeRgzA04GzIZ6GU0j/PlVxhB1jHwKP3/oghOdvfiSG3H5ojDSVXENpziM3LOsOw8dNsYyD6HecIHBTI=</ENCODED>", goBack);
        // Dismisses whatever dialog is current, whether or not goBack is set.
        DialogUtils.dismissCurrentDialog();
    }

    public BaseActivity getActivity() {
        // Casts the context directly, so a host that is not a BaseActivity throws
        // ClassCastException; a null context yields null.
        return (BaseActivity) getContext();
    }

    public BaseContactActivity getVoipActivity() {
        Context c = getContext();
        // Hosts of another type return null, which makes refreshVoipActivity a no-op.
        if (c instanceof BaseContactActivity) {
            return (BaseContactActivity) c;
        }
        return null;
    }

    public boolean isActivityFinishing() {
        return getActivity() == null || getActivity().isFinishing();
    }

    public ContactsManager getContactsManager() {
        return IBAppHolder.getContactsManager();
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void onVoipDataReady() {
    }

    protected void refreshVoipActivity() {
        BaseContactActivity activity = getVoipActivity();
        if (activity != null) {
            activity.refreshContacts();
        }
    }

}
