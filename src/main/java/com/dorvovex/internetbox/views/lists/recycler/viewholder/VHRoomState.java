/*
 * State row inflated from the room state layout, adding setStateText to write text into the
 * inherited stateView.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.dorvovex.internetbox.R;

public class VHRoomState extends VHListItemState {

    public VHRoomState(LayoutInflater inflater, ViewGroup parent) {
        super(inflater, parent, R.layout.vh_room_state);
    }

    public void setStateText(String text) {
        stateView.setText(text);
    }
}
