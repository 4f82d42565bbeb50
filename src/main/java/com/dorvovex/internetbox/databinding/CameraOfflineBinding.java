/*
 * Declares the offline overlay, whose root is a single ConstraintLayout, and the view holder field
 * that the implementing class uses to decide whether the overlay shows.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CameraOfflineBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout offlineLayout;
    protected com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder mViewHolder;

    protected CameraOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout offlineLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offlineLayout = offlineLayout;
    }
    public abstract void setViewHolder(com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder ViewHolder);
}
