/*
 * Declares the views of the loading overlay, a root FrameLayout and a GIF preloader, and the view
 * holder field that implementing classes receive through setViewHolder.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CameraLoadingBinding extends ViewDataBinding {
    public final pl.droidsonroids.gif.GifImageView preloader;
    public final android.widget.FrameLayout frameLayout;
    /**
     * Set only through setViewHolder; it is protected so that the implementing class can read it.
     */
    protected com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder mViewHolder;

    protected CameraLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , pl.droidsonroids.gif.GifImageView preloader
        , android.widget.FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.preloader = preloader;
        this.frameLayout = frameLayout;
    }
    public abstract void setViewHolder(com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder ViewHolder);
}
