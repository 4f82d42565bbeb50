/*
 * Wires a control view's optional on/off widget and optional settings button from an inflated
 * layout. A click listener is attached to the settings button only when the layout contains one.
 * unbind nulls both fields, detaches that listener and throws IllegalStateException if called a
 * second time.
 */
package com.dorvovex.internetbox.views.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.WidgetDeviceOnOff;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

import app.home.views.listeners.ControlSettingsClickListener;

public class BaseControlDeviceView_ViewBinding implements Unbinder {
    public BaseControlDeviceView target;

    /**
     * Kept so unbind can remove the click listener; stays null when the layout has no settings
     * button.
     */
    public View settingsButtonView;

    public BaseControlDeviceView_ViewBinding(BaseControlDeviceView target, View source) {
        this.target = target;

        View view;
        // Optional lookup: a layout without this id leaves widgetDeviceOnOff null, which
        // BaseControlDeviceView checks in updateWidget and initView.
        target.widgetDeviceOnOff = Utils.findOptionalViewAsType(source, R.id.widgetDeviceOnOff, "field 'widgetDeviceOnOff'", WidgetDeviceOnOff.class);
        view = source.findViewById(R.id.secondLayerSettingsButton);
        target.buttonSettings = Utils.castView(view, R.id.secondLayerSettingsButton, "field 'buttonSettings'", ExButton.class);
        // The listener is only attached when the layout has the settings button, and the view is
        // stored so unbind can detach it again.
        if (view != null) {
            settingsButtonView = view;
            view.setOnClickListener(new ControlSettingsClickListener(this, target));
        }
    }

    @Override
    public void unbind() {
        BaseControlDeviceView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;



        target.widgetDeviceOnOff = null;
        target.buttonSettings = null;

        if (settingsButtonView != null) {
            settingsButtonView.setOnClickListener(null);
            settingsButtonView = null;
        }
    }
}
