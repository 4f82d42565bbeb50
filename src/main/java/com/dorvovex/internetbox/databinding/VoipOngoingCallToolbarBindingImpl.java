/*
 * Binds the toolbar shown during a call. One holder property, read through
 * getOngoingHideHangUpButtonConditionV, sets the visibility of all four buttons at once, and each
 * button's click goes to its own CallViewListener callback. Setters and holder property changes OR
 * bits into mDirtyFlags and request a rebind. executeBindings takes and clears those bits under
 * the lock and applies only the covered updates. Four OnClickListener wrappers return clicks
 * through onViewClicked with source ids 1 to 4, reading the listener at click time, so replacing
 * it needs no rebind.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.views.voip.VoipCallViewHolder;

public class VoipOngoingCallToolbarBindingImpl extends VoipOngoingCallToolbarBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public VoipOngoingCallToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills four slots from the layout's top-level views.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private VoipOngoingCallToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The slots map as 0 speaker, 1 mute, 2 keypad and 3 hang-up. Observer slot 0 is the only
        // one and holds the holder.
        super(bindingComponent, roots[0]
            , 1
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[3]
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[0]
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[1]
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[2]
            );
        this.hangUpButton.setTag(null);
        this.speakerButton.setTag(null);
        this.muteButton.setTag(null);
        this.keypadButton.setTag(null);
        setRootTag(roots);
        // The source ids are 1 speaker (mCallback5), 2 mute (mCallback6), 3 keypad (mCallback7)
        // and 4 hang-up (mCallback8); the field suffixes do not match the ids.
        mCallback8 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 4);
        mCallback6 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 triggers both the visibility block, under mask 0xd, and the listener block on
            // the next pass.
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
        // Observer slot 0 follows the new holder's property changes, and null drops the old
        // subscription.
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

        // The listener needs no registration and no view update, because onViewClicked reads
        // mListener at click time.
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
        // Field 32 sets 0x4, which is part of the 0xd mask, so a change to that holder property
        // alone updates the four visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 32) {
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
        int androidxDatabindingViewDataBindingSafeUnboxViewHolderOngoingHideHangUpButtonConditionVViewGone = 0;
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder viewHolder = mViewHolder;
        boolean viewHolderOngoingHideHangUpButtonConditionV = false;
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener listener = mListener;

        // 0xd means a new holder, its property 32 or a full refresh. Example: a true value gives
        // VISIBLE to all four buttons, while false, or a null holder, gives GONE to all four,
        // hang-up included.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewHolder != null) {
                // read viewHolder.ongoingHideHangUpButtonConditionV
                viewHolderOngoingHideHangUpButtonConditionV = viewHolder.getOngoingHideHangUpButtonConditionV();
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewHolderOngoingHideHangUpButtonConditionV) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read viewHolder.ongoingHideHangUpButtonConditionV ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewHolderOngoingHideHangUpButtonConditionVViewGone = ((viewHolderOngoingHideHangUpButtonConditionV) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All four buttons always receive the same value, so they show or hide as a group.
        if ((dirtyFlags & 0xdL) != 0) {

            this.hangUpButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewHolderOngoingHideHangUpButtonConditionVViewGone);
            this.speakerButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewHolderOngoingHideHangUpButtonConditionVViewGone);
            this.muteButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewHolderOngoingHideHangUpButtonConditionVViewGone);
            this.keypadButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewHolderOngoingHideHangUpButtonConditionVViewGone);
        }
        // Listeners are attached only on a full refresh, because the wrappers are created once in
        // the constructor.
        if ((dirtyFlags & 0x8L) != 0) {

            this.hangUpButton.setOnClickListener(mCallback8);
            this.speakerButton.setOnClickListener(mCallback5);
            this.muteButton.setOnClickListener(mCallback6);
            this.keypadButton.setOnClickListener(mCallback7);
        }
    }
    // pending-rebind bits; all set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void onViewClicked(int sourceId, android.view.View view) {
        // Every local copy reads the same mListener, so each case sees the listener current at
        // click time.
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener listener = mListener;
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener listener1 = mListener;
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener listener2 = mListener;
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener listener3 = mListener;
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener listener4 = mListener;


        switch(sourceId) {
            // The speaker button reports onSpeaker; a null listener drops the click.
            case 1: {
                boolean listenerNotNull = false;


                listenerNotNull = (((listener) != (null)));
                if (listenerNotNull) {


















                    listener.onSpeaker();
                }
                break;
            }
            // The mute button reports onMute.
            case 2: {
                boolean listenerNotNull = false;


                listenerNotNull = (((listener3) != (null)));
                if (listenerNotNull) {


















                    listener3.onMute();
                }
                break;
            }
            // The keypad button reports onKeypad.
            case 3: {
                boolean listenerNotNull = false;


                listenerNotNull = (((listener2) != (null)));
                if (listenerNotNull) {


















                    listener2.onKeypad();
                }
                break;
            }
            // Hang up reports onHangUp.
            case 4: {
                boolean listenerNotNull = false;


                listenerNotNull = (((listener4) != (null)));
                if (listenerNotNull) {


















                    listener4.onHangUp();
                }
                break;
            }
        }
    }
}
