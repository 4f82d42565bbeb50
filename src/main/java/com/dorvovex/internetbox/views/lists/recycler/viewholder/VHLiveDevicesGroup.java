package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class VHLiveDevicesGroup extends VHBase {
    /**
     * Layout-only holder. All behaviour is inherited from VHBase.
     */
    public VHLiveDevicesGroup(LayoutInflater inflater, ViewGroup parent) {
        super(2131624315, inflater, parent);
    }

}
