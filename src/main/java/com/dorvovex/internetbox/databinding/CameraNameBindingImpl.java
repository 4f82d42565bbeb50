/*
 * Binds the camera name overlay by finding its root FrameLayout and its live label. The view
 * holder is stored, but executeBindings only clears the dirty flags, so neither view is changed
 * from this class.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CameraNameBindingImpl extends CameraNameBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The live label is found by id and stored in slot 1, and the root is slot 0, giving the
        // two slots passed to mapBindings.
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.liveLabel, 1);
    }

    public CameraNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CameraNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (com.weldenor.commonutilityandroid.view.BlinkingView) bindings[1]
            );
        // Clears the tag that inflation placed on the root, after mapBindings has used it.
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2, one bit above the view holder bit, marks a full refresh.
                mDirtyFlags = 0x2L;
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
        // Stores the holder without registering for its changes, marking anything dirty or asking
        // for a rebind.
        this.mViewHolder = ViewHolder;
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
        if (fieldId == 0) {
            synchronized(this) {
                    // Only the any-property id 0 sets bit 0 and requests a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing is bound here; clearing the flags is all that makes hasPendingBindings
                // return false afterwards.
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
