/*
 * Binds the number pad shown during a call. One holder flag, compactIdle, sets the visibility of
 * the pad, the digit text and the call button together. Clicks on the digit text and call button
 * go to a CallViewListener. Setters and holder changes OR bits into mDirtyFlags and request a
 * rebind, and executeBindings consumes those bits under the lock. Clicks come back through
 * onViewClicked with source id 1 for the digit text and 2 for the call button, using whatever
 * listener is set at that moment.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.views.voip.VoipCallViewHolder;

public class VoipOngoingCallNumberPadBindingImpl extends VoipOngoingCallNumberPadBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public VoipOngoingCallNumberPadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills three slots from the layout's top-level views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private VoipOngoingCallNumberPadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 is the NumberPadView, slot 1 the digit text and slot 2 the call button. The only
        // observer slot, 0, is kept for the holder.
        super(bindingComponent, roots[0]
            , 1
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[2]
            , (com.weldenor.commonutilityandroid.components.ScalingTextView) bindings[1]
            , (com.dorvovex.internetbox.views.voip.NumberPadView) bindings[0]
            );
        this.callButton.setTag(null);
        this.digitText.setTag(null);
        this.numberPadView.setTag(null);
        setRootTag(roots);
        // The field suffixes do not follow the source ids: mCallback4 carries id 2 for the call
        // button, and mCallback3 carries id 1 for the digit text.
        mCallback4 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-refresh bit and lies inside the 0xd visibility mask. A full pass
            // therefore sets the visibility and also attaches the listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewHolder(@Nullable VoipCallViewHolder ViewHolder) {
        // Observer slot 0 watches the new holder and drops the old one; with null, nothing is
        // watched.
        updateRegistration(0, ViewHolder);
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable VoipCallViewHolder.CallViewListener Listener) {

        // A new listener needs no view update, because onViewClicked reads mListener at click
        // time.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewHolderChanged((com.dorvovex.internetbox.views.voip.VoipCallViewHolder) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onViewHolderChanged(VoipCallViewHolder viewHolder, int fieldId) {
        // Field 41 sets 0x4, which is part of the 0xd visibility mask. Other specific properties
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewHolderCompactIdle = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewHolderCompactIdleViewGone = 0;
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder viewHolder = mViewHolder;
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener listener = mListener;

        // 0xd covers a new holder, its property 41 or a full refresh. Example: isCompactIdle
        // returning true shows all three views, while false, or no holder, hides them with GONE.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewHolder != null) {
                // read viewHolder.compactIdle
                viewHolderCompactIdle = viewHolder.isCompactIdle();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewHolderCompactIdle) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewHolder.compactIdle ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewHolderCompactIdleViewGone = ((viewHolderCompactIdle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listeners are attached once per full refresh, since the wrappers never change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.callButton.setOnClickListener(mCallback4);
            this.digitText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.callButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewHolderCompactIdleViewGone);
            this.digitText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewHolderCompactIdleViewGone);
            this.numberPadView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewHolderCompactIdleViewGone);
        }
    }
    // pending-rebind bits; all set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void onViewClicked(int sourceId, android.view.View view) {
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener listener = mListener;
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener listener1 = mListener;


        switch(sourceId) {
            // Source id 1, the digit text, reports onDigitTextClicked; a null listener drops the
            // click.
            case 1: {
                boolean listenerNotNull = false;


                listenerNotNull = (((listener) != (null)));
                if (listenerNotNull) {




                    listener.onDigitTextClicked();
                }
                break;
            }
            // Source id 2, the call button, reports onCallButtonClicked.
            case 2: {
                boolean listenerNotNull = false;


                listenerNotNull = (((listener1) != (null)));
                if (listenerNotNull) {




                    listener1.onCallButtonClicked();
                }
                break;
            }
        }
    }
}
