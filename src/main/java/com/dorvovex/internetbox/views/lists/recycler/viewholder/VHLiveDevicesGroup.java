/*
 * View holder that inflates the live devices group layout and otherwise relies on VHBase for
 * binding, clicks and visibility.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.dorvovex.internetbox.R;

public class VHLiveDevicesGroup extends VHBase {
    public VHLiveDevicesGroup(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.vh_live_devices_group, inflater, parent);
    }

}
