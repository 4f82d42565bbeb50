/*
 * Connects each view field of DordatixNotificationsActivity to the view with the matching resource
 * id inside a given root view, and clears those fields again on unbind. The constructor performs
 * every lookup at once. The description string passed with each lookup names the field in Butter
 * Knife's error when a required view is missing or of the wrong type. unbind may run only once per
 * binding.
 */
package com.dorvovex.internetbox.activities.dordatix;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

public class DordatixNotificationsActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind, which nulls it and uses it as the already-unbound marker.
     */
    public DordatixNotificationsActivity target;

    public DordatixNotificationsActivity_ViewBinding(DordatixNotificationsActivity target, View source) {
        this.target = target;

        target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggle_switch, "field 'toggleSwitch'", ExSwitch.class);
        target.itemLabel = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'itemLabel'", TextView.class);
        target.tvTurnOnNotifications = Utils.findRequiredViewAsType(source, R.id.tvTurnOnNotifications, "field 'tvTurnOnNotifications'", TextView.class);
        target.tvNotificationDescription = Utils.findRequiredViewAsType(source, R.id.tvNotificationDescription, "field 'tvNotificationDescription'", TextView.class);
        // Both spinner containers are looked up as plain Views because only their visibility is
        // changed.
        target.spinnerMin = Utils.findRequiredView(source, R.id.spinner_min, "field 'spinnerMin'");
        target.spinnerMax = Utils.findRequiredView(source, R.id.spinner_max, "field 'spinnerMax'");
        // The min picker maps to R.id.numberPicker and the max picker to R.id.numberPicker2, so
        // renaming either id means swapping these lines with care.
        target.numberPickerMin = Utils.findRequiredViewAsType(source, R.id.numberPicker, "field 'numberPickerMin'", NumberPicker.class);
        target.numberPickerMax = Utils.findRequiredViewAsType(source, R.id.numberPicker2, "field 'numberPickerMax'", NumberPicker.class);
        target.tvTextOne = Utils.findRequiredViewAsType(source, R.id.tvTextOne, "field 'tvTextOne'", TextView.class);
        target.tvTextTwo = Utils.findRequiredViewAsType(source, R.id.tvTextTwo, "field 'tvTextTwo'", TextView.class);
        target.tvTextThree = Utils.findRequiredViewAsType(source, R.id.tvTextThree, "field 'tvTextThree'", TextView.class);
        target.groupDotsWithTexts = Utils.findRequiredViewAsType(source, R.id.groupDotsWithTexts, "field 'groupDotsWithTexts'", Group.class);
        target.dotOne = Utils.findRequiredView(source, R.id.dotOne, "field 'dotOne'");
        target.dotTwo = Utils.findRequiredView(source, R.id.dotTwo, "field 'dotTwo'");
        target.dotThree = Utils.findRequiredView(source, R.id.dotThree, "field 'dotThree'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        DordatixNotificationsActivity target = this.target;
        // A second unbind call fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field releases the views, so the activity must not touch them after
        // unbinding.
        target.toggleSwitch = null;
        target.itemLabel = null;
        target.tvTurnOnNotifications = null;
        target.tvNotificationDescription = null;
        target.spinnerMin = null;
        target.spinnerMax = null;
        target.numberPickerMin = null;
        target.numberPickerMax = null;
        target.tvTextOne = null;
        target.tvTextTwo = null;
        target.tvTextThree = null;
        target.groupDotsWithTexts = null;
        target.dotOne = null;
        target.dotTwo = null;
        target.dotThree = null;
        target.tvTitle = null;
    }
}
