/*
 * Links VHDeviceAction's public view fields to views in the inflated row by resource id, and
 * detaches them again on unbind. The constructor must run before any bind, because every update
 * method in the holder writes to these fields.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.BulbColorIndicator;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;

public class VHDeviceAction_ViewBinding implements Unbinder {
    public VHDeviceAction target;

    /**
     * Each lookup fails if the id is absent from the layout or has the wrong view type; the quoted
     * field name identifies the field in that error.
     */
    public VHDeviceAction_ViewBinding(VHDeviceAction target, View source) {
        this.target = target;

        target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subtitleWrap = Utils.findRequiredViewAsType(source, R.id.subtitleWrap, "field 'subtitleWrap'", TextView.class);
        target.subtitleMatch = Utils.findRequiredViewAsType(source, R.id.subtitleMatch, "field 'subtitleMatch'", TextView.class);
        target.bulbColorIndicator = Utils.findRequiredViewAsType(source, R.id.bulb_color_indicator, "field 'bulbColorIndicator'", BulbColorIndicator.class);
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", ExtendedLottieAnimationView.class);
        target.arrowImage = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrowImage'", ImageView.class);
        target.warning = Utils.findRequiredView(source, R.id.warning, "field 'warning'");
        target.groupLabel = Utils.findRequiredViewAsType(source, R.id.action_group_view, "field 'groupLabel'", TextView.class);
    }

    /**
     * target is cleared before the fields, so a second unbind throws instead of running again. The
     * holder's view fields are nulled so it no longer refers to the row's views.
     */
    @Override
    public void unbind() {
        VHDeviceAction target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.parent = null;
        target.title = null;
        target.subtitleWrap = null;
        target.subtitleMatch = null;
        target.bulbColorIndicator = null;
        target.animationView = null;
        target.arrowImage = null;
        target.warning = null;
        target.groupLabel = null;
    }
}
