/*
 * Finds the WidgetDeviceOnOff by id, checks its type and assigns it to the holder. unbind nulls
 * that field and the target, so a second unbind call throws IllegalStateException.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.WidgetDeviceOnOff;

public class HomeSwitchView_ViewBinding implements Unbinder {
    public HomeSwitchView target;

    public HomeSwitchView_ViewBinding(HomeSwitchView target, View source) {
        this.target = target;

        target.widgetDeviceOnOff = Utils.findRequiredViewAsType(source, R.id.widgetDeviceOnOff, "field 'widgetDeviceOnOff'", WidgetDeviceOnOff.class);
    }

    @Override
    public void unbind() {
        HomeSwitchView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.widgetDeviceOnOff = null;
    }
}
