package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class VHDevicesLoading extends VHBase {

    /**
     * Layout-only holder that adds nothing to VHBase beyond its fixed layout resource.
     */
    public VHDevicesLoading(LayoutInflater inflater, ViewGroup parent) {
        super(2131624170, inflater, parent);
    }
}
