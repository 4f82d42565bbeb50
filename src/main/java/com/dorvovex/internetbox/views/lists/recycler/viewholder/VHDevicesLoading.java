/*
 * View holder that only inflates the devices-loading layout and keeps every base behaviour,
 * including bind and click handling.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.dorvovex.internetbox.R;

public class VHDevicesLoading extends VHBase {

    public VHDevicesLoading(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.vh_devices_loading, inflater, parent);
    }
}
