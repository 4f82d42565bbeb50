/*
 * Concrete binding for the try-again loading layout, where no view takes a bound value. The
 * preloader is located by its view id and the root layout by its tag. setRequirement only stores
 * the model, and executeBindings only resets the flags, so binding passes change no view. The
 * dirty flags serve only to report pending work from construction until the first pass.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface;

import pl.droidsonroids.gif.GifImageView;

public class ViewRequirementTryAgainLoadingBindingImpl extends ViewRequirementTryAgainLoadingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.preloader to slot 1, so mapBindings finds that view by its id rather than by a
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preloader, 1);
    }
    // views
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ViewRequirementTryAgainLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are used: slot 0 for the root ConstraintLayout and slot 1 for the preloader.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewRequirementTryAgainLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (GifImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // From here on, hasPendingBindings returns true until executeBindings sets the
                // flags back to 0.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 is accepted; any other id returns false. A value that is not a
        // RequiredViewInterface makes the cast throw.
        if (26 == variableId) {
            setRequirement((RequiredViewInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequirement(RequiredViewInterface Requirement) {
        // Stores the reference only. The flags are left as they are and no rebind or property
        // notification follows.
        this.mRequirement = Requirement;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resetting the flags is the whole pass, and it ends the pending state that
        // hasPendingBindings reports.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
