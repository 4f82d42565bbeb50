/*
 * Binds the incoming-call toolbar: it shows or hides the accept and decline buttons from two
 * VoipCallViewHolder properties and forwards their clicks to a CallViewListener. Setters and
 * holder property changes OR bits into mDirtyFlags and request a rebind. executeBindings consumes
 * those bits and updates only the affected button. Clicks pass through two OnClickListener
 * wrappers that call back onViewClicked with source id 1 or 2. The listener is read at click time,
 * so replacing it needs no rebind.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.views.voip.VoipCallViewHolder;

public class VoipIncomingCallToolbarBindingImpl extends VoipIncomingCallToolbarBinding implements com.dorvovex.internetbox.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id lookups; both buttons are found by binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public VoipIncomingCallToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // roots holds the layout's top-level views, from which mapBindings fills two slots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private VoipIncomingCallToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 is the accept button and slot 1 the decline button. The only observer slot, 0, is
        // reserved for the holder.
        super(bindingComponent, roots[0]
            , 1
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[1]
            , (com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton) bindings[0]
            );
        this.declineButton.setTag(null);
        this.acceptButton.setTag(null);
        setRootTag(roots);
        // Each wrapper carries the source id that onViewClicked switches on: 1 for accept, 2 for
        // decline.
        mCallback1 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dorvovex.internetbox.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit and sits in both visibility masks. The next pass
            // therefore sets both visibilities and also attaches the click listeners.
            mDirtyFlags = 0x10L;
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

        // No registration and no view update depend on the listener, because onViewClicked reads
        // mListener when a click happens. Bit 0x2 appears in no mask in executeBindings.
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
        // Field 35 sets 0x4, which feeds the accept visibility. Field 21 sets 0x8, which feeds the
        // decline visibility. Other property ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewHolderInComingDeclineVisibilityViewGone = 0;
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder viewHolder = mViewHolder;
        int viewHolderInComingAcceptVisibilityViewGone = 0;
        boolean viewHolderInComingDeclineVisibility = false;
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener listener = mListener;
        boolean viewHolderShowAccept = false;

        // 0x1d is the union of the two masks below, so nothing is read when only the listener bit
        // 0x2 is set.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x19 means the holder, its property 21 or a full refresh changed. A null holder
            // leaves the flag false and hides decline with GONE.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.inComingDeclineVisibility
                    viewHolderInComingDeclineVisibility = viewHolder.getInComingDeclineVisibility();
                }
                if(viewHolderInComingDeclineVisibility) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                // read viewHolder.inComingDeclineVisibility ? View.VISIBLE : View.GONE
                viewHolderInComingDeclineVisibilityViewGone = ((viewHolderInComingDeclineVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x15 means the holder, its property 35 or a full refresh changed. For example, a
            // holder whose getShowAccept returns false yields GONE for the accept button.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.showAccept
                    viewHolderShowAccept = viewHolder.getShowAccept();
                }
                if(viewHolderShowAccept) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // read viewHolder.showAccept ? View.VISIBLE : View.GONE
                viewHolderInComingAcceptVisibilityViewGone = ((viewHolderShowAccept) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.declineButton.setVisibility(viewHolderInComingDeclineVisibilityViewGone);
        }
        // Listeners are attached only on a full refresh, since the wrappers stay fixed for the
        // binding's lifetime.
        if ((dirtyFlags & 0x10L) != 0) {

            this.declineButton.setOnClickListener(mCallback2);
            this.acceptButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.acceptButton.setVisibility(viewHolderInComingAcceptVisibilityViewGone);
        }
    }
    // pending-rebind bits; all set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void onViewClicked(int sourceId, android.view.View view) {
        com.dorvovex.internetbox.views.voip.VoipCallViewHolder.CallViewListener listener = mListener;


        switch(sourceId) {
            // Accept reports onAnswer. A null listener drops the click.
            case 1: {
                boolean listenerNotNull = false;


                listenerNotNull = (((listener) != (null)));
                if (listenerNotNull) {



                    listener.onAnswer();
                }
                break;
            }
            // Decline reports onHangUp, the same callback the ongoing toolbar's hang-up button
            // uses. A null listener drops the click.
            case 2: {
                boolean listenerNotNull = false;


                listenerNotNull = (((listener) != (null)));
                if (listenerNotNull) {



                    listener.onHangUp();
                }
                break;
            }
        }
    }
}
