/*
 * Wires a ButtonView to its inflated layout. Each of the four gesture cells is looked up, cast,
 * stored on the view and given a click listener, while the battery row and group are bound without
 * listeners. unbind undoes all of this and may run only once per binding.
 */
package com.dorvovex.internetbox.views.home;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.viewholders.CellOptionViewHolder;

import app.home.views.listeners.ButtonTapClickListener;
import app.home.views.listeners.ButtonDoubleTapClickListener;
import app.home.views.listeners.ButtonHoldClickListener;
import app.home.views.listeners.ButtonTouchClickListener;

public class ButtonView_ViewBinding extends BaseControlDeviceView_ViewBinding {
    /**
     * Kept until unbind; a null target marks the binding as already cleared.
     */
    public ButtonView target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners after the
     * target's fields have been nulled.
     */
    public View tapOptionView;
    public View doubleTapOptionView;
    public View holdOptionView;
    public View touchOptionView;

    public ButtonView_ViewBinding(final ButtonView target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup fails with an error built from the description string when the id
        // is missing from the layout. Each listener receives both this binding and the target.
        view = Utils.findRequiredView(source, R.id.tapOption, "field 'tapOption' and method 'tapClicked'");
        target.tapOption = Utils.castView(view, R.id.tapOption, "field 'tapOption'", CellOptionViewHolder.class);
        tapOptionView = view;
        view.setOnClickListener(new ButtonTapClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.doubleTapOption, "field 'doubleTapOption' and method 'doubleTapClicked'");
        target.doubleTapOption = Utils.castView(view, R.id.doubleTapOption, "field 'doubleTapOption'", CellOptionViewHolder.class);
        doubleTapOptionView = view;
        view.setOnClickListener(new ButtonDoubleTapClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.holdOption, "field 'holdOption' and method 'holdClicked'");
        target.holdOption = Utils.castView(view, R.id.holdOption, "field 'holdOption'", CellOptionViewHolder.class);
        holdOptionView = view;
        view.setOnClickListener(new ButtonHoldClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.touchOption, "field 'touchOption' and method 'touchClicked'");
        target.touchOption = Utils.castView(view, R.id.touchOption, "field 'touchOption'", CellOptionViewHolder.class);
        touchOptionView = view;
        view.setOnClickListener(new ButtonTouchClickListener(this, target));
        // The battery views take no clicks, so they are found and cast in one step and no view
        // reference is kept for unbind.
        target.batteryInfo = Utils.findRequiredViewAsType(source, R.id.batteryInfo, "field 'batteryInfo'", CellOptionViewHolder.class);
        target.batteryView = Utils.findRequiredViewAsType(source, R.id.batteryView, "field 'batteryView'", Group.class);
    }

    @Override
    public void unbind() {
        // A second call throws instead of clearing again.
        ButtonView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tapOption = null;
            target.doubleTapOption = null;
            target.holdOption = null;
            target.touchOption = null;
            target.batteryInfo = null;
            target.batteryView = null;
            this.tapOptionView.setOnClickListener(null);
            this.tapOptionView = null;
            this.doubleTapOptionView.setOnClickListener(null);
            this.doubleTapOptionView = null;
            this.holdOptionView.setOnClickListener(null);
            this.holdOptionView = null;
            this.touchOptionView.setOnClickListener(null);
            this.touchOptionView = null;
            // The base binding is released last, after this class's own fields and listeners are
            // cleared.
            super.unbind();
        }
    }
}
