package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class VHRoomState extends VHListItemState {

    public VHRoomState(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, 2131624180);
    }

    /**
     * Writes the given text straight to the inherited stateView.
     */
    public void setStateText(String text) {
        stateView.setText(text);
    }
}
