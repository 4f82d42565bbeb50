/*
 * Fills the five view fields of a DialogBriviVikView by looking up each layout id in the inflated
 * view and casting it to the field's type. ButterKnife.bind creates this object, so the lookups
 * happen inside onCreateView. unbind reverses the work by nulling the same fields, and any id
 * missing from the layout makes binding fail.
 */
package com.dorvovex.internetbox.ngti.internal.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * ButterKnife.bind in DialogBriviVikView.onCreateView uses this class to fill the five view
 * fields.
 */
public class DialogBriviVikView_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind is detected.
     */
    public DialogBriviVikView target;

    public DialogBriviVikView_ViewBinding(DialogBriviVikView target, View source) {
        this.target = target;

        // The description string appears in the error raised when the id is missing or the view
        // has a different type.
        target.dialogButton = Utils.findRequiredViewAsType(source, R.id.wlan_test_dialog_button, "field 'dialogButton'",
                Button.class);
        target.wlanQualityTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_dialog_wlan_quality, "field 'wlanQualityTextView'",
                TextView.class);
        target.signalTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_dialog_signal, "field 'signalTextView'",
                TextView.class);
        target.frequencyTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_dialog_wlan_frequency, "field 'frequencyTextView'",
                TextView.class);
        target.channelTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_dialog_wlan_channel, "field 'channelTextView'",
                TextView.class);
    }

    @Override
    public void unbind() {
        DialogBriviVikView target = this.target;
        // Calling unbind twice throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogButton = null;
        target.wlanQualityTextView = null;
        target.signalTextView = null;
        target.frequencyTextView = null;
        target.channelTextView = null;
    }
}
