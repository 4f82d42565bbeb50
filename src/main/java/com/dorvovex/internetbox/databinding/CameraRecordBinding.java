/*
 * Declares the record overlay's views, a blinking indicator, a timer view and a label, plus the
 * view holder field that an implementing class receives through setViewHolder.
 */
package com.dorvovex.internetbox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CameraRecordBinding extends ViewDataBinding {
    /**
     * Public final references, so code holding the binding can drive the indicator, timer and
     * label directly once the constructor has stored them.
     */
    public final com.weldenor.commonutilityandroid.view.BlinkingView recordIndicator;
    public final com.weldenor.commonutilityandroid.view.RecordTimerView recordTimer;
    public final android.widget.TextView recordLabel;
    protected com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder mViewHolder;

    protected CameraRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.weldenor.commonutilityandroid.view.BlinkingView recordIndicator
        , com.weldenor.commonutilityandroid.view.RecordTimerView recordTimer
        , android.widget.TextView recordLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordIndicator = recordIndicator;
        this.recordTimer = recordTimer;
        this.recordLabel = recordLabel;
    }
    public abstract void setViewHolder(com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder ViewHolder);
}
