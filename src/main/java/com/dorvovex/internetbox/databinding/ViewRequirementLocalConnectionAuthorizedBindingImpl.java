/*
 * Binds the authorized local-connection layout, which has no click handlers and no view that
 * depends on its state. The constructor maps two views, locating the preloader by id through the
 * static SparseIntArray, then calls invalidateAll. The pass that follows only zeroes the dirty
 * flags, so no rebind changes any view.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.RequirementConnectionState;

import pl.droidsonroids.gif.GifImageView;

public class ViewRequirementLocalConnectionAuthorizedBindingImpl extends ViewRequirementLocalConnectionAuthorizedBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIntArray;
    static {
        includedLayouts = null;
        // Maps R.id.preloader to bindings index 1, so mapBindings places that view, found by id,
        // in slot 1.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.preloader, 1);
    }

private final ConstraintLayout mboundView0;
    private long mDirtyFlags;
    
    public ViewRequirementLocalConnectionAuthorizedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array of size 2: index 0 is the root ConstraintLayout and index 1 the preloader.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray));
    }
    private ViewRequirementLocalConnectionAuthorizedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (GifImageView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 2 makes hasPendingBindings report true until the scheduled pass zeroes the
            // flags.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setRequirementConnectionState(RequirementConnectionState RequirementConnectionState) {
        // Only stores the field. It neither sets a dirty bit nor requests a rebind, so on a clean
        // binding hasPendingBindings stays false after this call.
        this.mRequirementConnectionState = RequirementConnectionState;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed under the lock, and nothing else follows, since no
            // view here depends on the state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
}
