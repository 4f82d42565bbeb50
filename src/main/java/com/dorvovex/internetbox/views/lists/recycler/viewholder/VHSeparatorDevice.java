package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.ListItemContent;

/**
 * Purely visual device separator row inflated from its own layout, with binding turned off so no
 * content is read.
 */
public class VHSeparatorDevice extends VHBase {

    public VHSeparatorDevice(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.vh_separator_device, inflater, parent);
    }

    /**
     * Overrides bind with nothing, so no analytics info is stored, no test id is attached, and
     * getAnalyticsInfo stays null.
     */
    @Override
    public void bind(ListItemContent bindContent) {
        // this separator item has no content, it is purely presentational
    }
}
