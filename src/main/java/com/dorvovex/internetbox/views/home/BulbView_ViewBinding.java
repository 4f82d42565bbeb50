/*
 * Binds BulbView's saved-colors widget, brightness slider and label, myColors view and group
 * button on top of the base bindings, and routes group-button clicks through
 * BulbGroupClickListener. These lookups are required, so a layout missing any of them fails at
 * bind time with an exception naming the field. unbind clears these fields, then defers to the
 * base class for the rest.
 */
package com.dorvovex.internetbox.views.home;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.WidgetBulbSavedColorsBig;
import com.weldenor.commonutilityandroid.view.extended.ExButton;
import com.weldenor.seekbarhint.SeekBarHint;

import app.home.views.listeners.BulbGroupClickListener;

public class BulbView_ViewBinding extends BaseControlDeviceView_ViewBinding {
    /**
     * Shadows the base binding's target; each class clears its own copy, so super.unbind still
     * finds a non-null reference after this one is nulled.
     */
    public BulbView target;

    public View groupButtonView;

    public BulbView_ViewBinding(BulbView target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.savedColors = Utils.findRequiredViewAsType(source, R.id.bulb_saved_slots, "field 'savedColors'", WidgetBulbSavedColorsBig.class);
        target.mSeekBarHint = Utils.findRequiredViewAsType(source, R.id.widget_brightness, "field 'mSeekBarHint'", SeekBarHint.class);
        target.mTextView = Utils.findRequiredViewAsType(source, R.id.widget_brightness_label, "field 'mTextView'", TextView.class);
        target.myColors = Utils.findRequiredView(source, R.id.tv_mycolors, "field 'myColors'");
        view = Utils.findRequiredView(source, R.id.bulb_group_button, "field 'groupButton' and method 'onGroupButtonClicked'");
        target.groupButton = Utils.castView(view, R.id.bulb_group_button, "field 'groupButton'", ExButton.class);
        groupButtonView = view;
        view.setOnClickListener(new BulbGroupClickListener(this, target));
    }

    @Override
    public void unbind() {
        BulbView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        target.savedColors = null;
        target.mSeekBarHint = null;
        target.mTextView = null;
        target.myColors = null;
        target.groupButton = null;

        // groupButtonView is always set in the constructor, so it is detached without a null
        // check; super.unbind runs last to clear the on/off widget and settings button.
        groupButtonView.setOnClickListener(null);
        groupButtonView = null;

        super.unbind();
    }
}
