/*
 * Binds the VoIP call screen: it locates the views and three included layouts, watches a
 * VoipCallViewHolder, and sets the call status visibility from the holder's speakerphone state.
 * Changes arrive through setViewHolder, invalidateAll or onFieldChange, and each ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and applies only the updates they cover. The nested bindings are invalidated
 * together with this one, and their own pending bindings run at the end of every pass.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.voip.VoipCallViewHolder;

public class ViewVoipCallBindingImpl extends ViewVoipCallBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots. The includes sit inside slot 0, the root, and fill slots
        // 2, 3 and 4 with the ongoing toolbar, incoming toolbar and number pad bindings, matching
        // the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"voip_ongoing_call_toolbar", "voip_incoming_call_toolbar", "voip_ongoing_call_number_pad"},
                new int[]{2, 3, 4},
                new int[]{2131624522,
                        2131624519,
                        2131624521});
        // These views are found by id rather than by binding tag: avatar goes to slot 5, caller to
        // slot 6 and callDetails to slot 7. Slot 1, the call status, is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.caller, 6);
        sViewsWithIds.put(R.id.callDetails, 7);
    }
    @NonNull
    private final com.weldenor.commonutilityandroid.components.ScalingRelativeLayout mboundView0;

    public ViewVoipCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewVoipCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 reserves observer slots 0 to 3. onFieldChange maps them to the
        // ongoing toolbar, incoming toolbar, view holder and number pad.
        super(bindingComponent, root, 4
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (com.weldenor.commonutilityandroid.components.ScalingTextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.dorvovex.internetbox.databinding.VoipIncomingCallToolbarBinding) bindings[3]
            , (com.dorvovex.internetbox.databinding.VoipOngoingCallNumberPadBinding) bindings[4]
            , (com.dorvovex.internetbox.databinding.VoipOngoingCallToolbarBinding) bindings[2]
            );
        // The tags only served mapBindings to locate these views, so they are cleared once the
        // slots are filled.
        this.callStatus.setTag(null);
        this.mboundView0 = (com.weldenor.commonutilityandroid.components.ScalingRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting fully invalidated makes the first pass apply every binding, including those of
        // the child bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-refresh bit and is part of the 0x34 mask in executeBindings.
            // Replacing the flags with it still recomputes the status visibility, so any other
            // pending bits are not needed.
            mDirtyFlags = 0x20L;
        }
        ongoingToolbar.invalidateAll();
        incomingToolbar.invalidateAll();
        numberPad.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding, or any of the three nested ones, still has
            // dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ongoingToolbar.hasPendingBindings()) {
            return true;
        }
        if (incomingToolbar.hasPendingBindings()) {
            return true;
        }
        if (numberPad.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewHolder(@Nullable VoipCallViewHolder ViewHolder) {
        // Observer slot 2 subscribes to the new holder's property changes and drops any earlier
        // holder's subscription. Passing null only unsubscribes.
        updateRegistration(2, ViewHolder);
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by observer slot to its handler. A true result tells the base class a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onOngoingToolbarChanged((com.dorvovex.internetbox.databinding.VoipOngoingCallToolbarBinding) object, fieldId);
            case 1 :
                return onIncomingToolbarChanged((com.dorvovex.internetbox.databinding.VoipIncomingCallToolbarBinding) object, fieldId);
            case 2 :
                return onViewHolderChanged((com.dorvovex.internetbox.views.voip.VoipCallViewHolder) object, fieldId);
            case 3 :
                return onNumberPadChanged((com.dorvovex.internetbox.databinding.VoipOngoingCallNumberPadBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onOngoingToolbarChanged(com.dorvovex.internetbox.databinding.VoipOngoingCallToolbarBinding ongoingToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIncomingToolbarChanged(com.dorvovex.internetbox.databinding.VoipIncomingCallToolbarBinding incomingToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Holder field 29 sets 0x10, which lies inside the 0x34 mask, so that property change
     * refreshes the status visibility. Any other specific property returns false.
     */
    private boolean onViewHolderChanged(VoipCallViewHolder viewHolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onNumberPadChanged(com.dorvovex.internetbox.databinding.VoipOngoingCallNumberPadBinding numberPad, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step matters for changes that arrive
            // during this pass. Such a change sets fresh bits and schedules its own later pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewHolderIsSpeakerphoneOnViewGone = 0;
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder viewHolder = mViewHolder;
        boolean viewHolderIsSpeakerphoneOn = false;

        // 0x34 covers a new holder (0x4), its property 29 (0x10) and a full refresh (0x20).
        if ((dirtyFlags & 0x34L) != 0) {
            // A null holder leaves the flag false, so the status stays visible.
            if (viewHolder != null) {
                // read viewHolder.isSpeakerphoneOn
                viewHolderIsSpeakerphoneOn = viewHolder.isSpeakerphoneOn();
            }
        if((dirtyFlags & 0x34L) != 0) {
            if(viewHolderIsSpeakerphoneOn) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
            // read !viewHolder.isSpeakerphoneOn ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxViewHolderIsSpeakerphoneOnViewGone = ((viewHolderIsSpeakerphoneOn) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Example: with the speakerphone on, the status gets GONE and is hidden. With it off,
            // or with no holder, the status gets VISIBLE.
            this.callStatus.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewHolderIsSpeakerphoneOnViewGone);
        }
        // The children run last on every pass, and each applies only its own dirty bits, so a
        // clean child does nothing.
        executeBindingsOn(ongoingToolbar);
        executeBindingsOn(incomingToolbar);
        executeBindingsOn(numberPad);
    }
    // pending-rebind bits; all set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
