/*
 * Binds the two lists of a GigasetView from its layout and nulls them again on unbind; neither
 * list gets a listener here.
 */
package com.dorvovex.internetbox.views.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class GigasetView_ViewBinding extends BaseControlDeviceView_ViewBinding {
    public GigasetView target;

    public GigasetView_ViewBinding(GigasetView target, View source) {
        super(target, source);

        this.target = target;

        target.modesItemsList = Utils.findRequiredViewAsType(source, R.id.rv_modes, "field 'modesItemsList'", RecyclerView.class);
        target.sensorDevicesItemsList = Utils.findRequiredViewAsType(source, R.id.rv_sensor_devices, "field 'sensorDevicesItemsList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws; otherwise the two list fields are cleared before the base
        // binding is released.
        GigasetView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.modesItemsList = null;
            target.sensorDevicesItemsList = null;
            super.unbind();
        }
    }
}
