/*
 * Declares the bottom name overlay, a single TextView that is also the root, and the view holder
 * whose text and state drive it.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CameraNameBottomBinding extends ViewDataBinding {
    public final android.widget.TextView nameText;
    protected com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder mViewHolder;

    protected CameraNameBottomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }
    public abstract void setViewHolder(com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder ViewHolder);
}
