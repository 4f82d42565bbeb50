/*
 * Adds nothing to VHListItemNavigation; it is a separate type built from the same inflater and
 * parent.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class VHListItemOnOffNavigation extends VHListItemNavigation {

    public VHListItemOnOffNavigation(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent);
    }

}
