/*
 * Shows a text with no background whose links respond to taps, in the
 * list_item_simple_text_without_background layout.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import app.camera.events.ListItemViewHolder;

import com.dorvovex.internetbox.R;

/**
 * Provides a ViewHolder to present a simple text without background.
 */
public class VHSimpleTextWithoutBackground extends ListItemViewHolder {
    public TextView textView;

    public VHSimpleTextWithoutBackground(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_simple_text_without_background, inflater, parent);
    }

    public void setText(CharSequence text) {
        textView.setText(text);
        // LinkMovementMethod lets link spans in the text react to taps. It is set again on every
        // setText call.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
