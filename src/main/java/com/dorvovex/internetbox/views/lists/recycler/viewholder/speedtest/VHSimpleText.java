/*
 * Holds one TextView, filled in by VHSimpleText_ViewBinding, and lets callers set its text through
 * setLabelText on the list_item_simple_text layout.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

import app.camera.events.ListItemViewHolder;

public class VHSimpleText extends ListItemViewHolder {

    public TextView textView;
    public VHSimpleText(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        super(R.layout.list_item_simple_text, layoutInflater, viewGroup);
    }

    /**
     * textView must already be bound when this runs, or the call meets a null field.
     */
    public void setLabelText(String text) {
        textView.setText(text);
    }
}
