/*
 * Declares the privacy overlay: a ConstraintLayout root, a TextView for its message, and the view
 * holder field whose text the implementing class formats into that message.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CameraPrivacyBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout privacyLayout;
    /**
     * Public and final, so callers can reach the message view directly.
     */
    public final android.widget.TextView privacyText;
    protected com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder mViewHolder;

    protected CameraPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout privacyLayout
        , android.widget.TextView privacyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.privacyLayout = privacyLayout;
        this.privacyText = privacyText;
    }
    public abstract void setViewHolder(com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder ViewHolder);
}
