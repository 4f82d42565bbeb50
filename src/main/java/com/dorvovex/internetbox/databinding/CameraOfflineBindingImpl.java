/*
 * Shows or hides the offline overlay according to the view holder's isOffline state. setViewHolder
 * observes the holder in slot 0 and sets bit 0x1, a property change with id 3 sets 0x2, and
 * invalidateAll sets 0x4. Any of these makes executeBindings recompute the visibility and write it
 * to the root layout.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CameraOfflineBindingImpl extends CameraOfflineBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CameraOfflineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The layout root is the only bound view, so one slot is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CameraOfflineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        offlineLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies above the two request bits and forces a full refresh.
                mDirtyFlags = 0x4L;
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
    public void setViewHolder(com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder ViewHolder) {
        // Slot 0 routes the holder's property callbacks to onChangeViewHolder.
        updateRegistration(0, ViewHolder);
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolder((com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewHolder(com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder ViewHolder, int fieldId) {
        // Id 0 (any property) and id 3 each request a rebind; other ids are ignored, so only these
        // two can change the overlay after setup.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // With these defaults, a null holder reads as not offline, which hides the overlay.
        boolean viewHolderIsOffline = false;
        int viewHolderIsOfflineVisibleGone = 0;
        com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder viewHolder = mViewHolder;

        // 0x7 matches any of the three bits; for example, a change with id 3 leaves 0x2 and
        // passes.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewHolder != null) {
                    viewHolderIsOffline = viewHolder.isOffline();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewHolderIsOffline) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // The overlay is visible (0) only while offline; otherwise it gets 8, View.GONE,
                // so the hidden overlay takes no space.
                if (!viewHolderIsOffline) {
                    viewHolderIsOfflineVisibleGone = 8;
                }
        }

        // Same mask as above, so the visibility is written only when it was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            offlineLayout.setVisibility(viewHolderIsOfflineVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
