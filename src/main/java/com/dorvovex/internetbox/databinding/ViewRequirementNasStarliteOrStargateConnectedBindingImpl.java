/*
 * Binds the NAS starlite-or-stargate-connected layout so that its button passes
 * R.string.view_clicked to showRequirement on the current RequiredViewInterface. The constructor
 * maps the root and the button, creates a single callback with source id 1 and calls
 * invalidateAll. The pass that follows sees bit 0x2 and attaches that callback to the button.
 * Clicks read mRequiredView when they happen, so swapping the view needs no new listener.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.generated.callback.OnClickListener;
import com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public class ViewRequirementNasStarliteOrStargateConnectedBindingImpl extends ViewRequirementNasStarliteOrStargateConnectedBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIntArray;
    static {
        includedLayouts = null;
        sparseIntArray = null;
    }
    
    private final ConstraintLayout mboundView0;
    private final ExButton mboundView1;
    private final View.OnClickListener mCallback5;
    /**
     * Bit 0x1 marks a new required view and 0x2 a full rebind. The field starts at -1, and the
     * constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags;
    
    public ViewRequirementNasStarliteOrStargateConnectedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots in fixed order: 0 is the root ConstraintLayout and 1 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray));
    }
    private ViewRequirementNasStarliteOrStargateConnectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (ExButton) bindings[1];
        this.mboundView1.setTag((Object) null);
        setRootTag(root);
        // Must exist before invalidateAll, whose pass attaches this exact object.
        this.mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Exactly 2, so the next pass attaches the button's listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true after construction, invalidateAll or setRequiredView until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setRequiredView(RequiredViewInterface RequiredView) {
        this.mRequiredView = RequiredView;
        synchronized (this) {
            // executeBindings() ignores 0x1, so a new view is not rebound. The click picks it up straight from
            // the field.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags together under the lock keeps later bits for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RequiredViewInterface requiredView = mRequiredView;
        // Example: flags 2 after construction give 2 & 2 != 0, so the listener is attached. Flags
        // 1 after setRequiredView give 1 & 2 == 0, so nothing changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // sourceId is ignored, as the only callback is the one with id 1.
        boolean javaLangObjectRequiredViewJavaLangObjectNullmRequiredView1 = false;
        // localize variables for thread safety
        // requiredView
        RequiredViewInterface requiredView = mRequiredView;
        // requiredView != null
        javaLangObjectRequiredViewJavaLangObjectNullmRequiredView1 = (requiredView) != (null);
        // Until setRequiredView supplies a non-null view, clicks do nothing.
        if (javaLangObjectRequiredViewJavaLangObjectNullmRequiredView1) {



            requiredView.showRequirement(R.string.view_clicked);
        }
    }
    /**
     * Returns false, since the local field count is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
}
