/*
 * Binds the loading overlay by finding its two views and keeping the view holder it is given. Its
 * executeBindings updates no view and only clears the dirty state, so the overlay is never changed
 * from code in this class.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CameraLoadingBindingImpl extends CameraLoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The preloader is found by id and stored in slot 1; the root takes slot 0.
        sViewsWithIds.put(com.dorvovex.internetbox.R.id.preloader, 1);
    }

    public CameraLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CameraLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, numbered 0, which matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (pl.droidsonroids.gif.GifImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) sits past the one slot bit 0x1 and stands for a full refresh.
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
        // Only stores the holder: it sets no dirty bit and requests no rebind.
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
        // A change of any property (field id 0) on an observed holder marks bit 0 and asks for a
        // rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clears all flags so that hasPendingBindings turns false; no view is touched.
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
