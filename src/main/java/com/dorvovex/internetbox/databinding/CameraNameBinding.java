/*
 * Declares the views of the camera name overlay, a root FrameLayout and a blinking live label,
 * along with the view holder field that the implementation receives.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CameraNameBinding extends ViewDataBinding {
    public final android.widget.FrameLayout frameLayout;
    /**
     * Public and final, so other code can drive the live label directly once the binding is built.
     */
    public final com.weldenor.commonutilityandroid.view.BlinkingView liveLabel;
    protected com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder mViewHolder;

    protected CameraNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , com.weldenor.commonutilityandroid.view.BlinkingView liveLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.liveLabel = liveLabel;
    }
    public abstract void setViewHolder(com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder ViewHolder);
}
