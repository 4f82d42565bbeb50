/*
 * Binds the NAS-stargate-connected layout so that its button passes the string resource
 * R.string.view_clicked to showRequirement on the current RequiredViewInterface. The constructor
 * maps the root and the button, builds one callback with source id 1 and calls invalidateAll. The
 * scheduled pass then finds bit 0x2 and attaches the callback. Because mRequiredView is read
 * inside the click handler, a newly set view takes effect without reattaching anything.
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

public class ViewRequirementNasStargateConnectedBindingImpl extends ViewRequirementNasStargateConnectedBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIntArray;
    static {
        includedLayouts = null;
        sparseIntArray = null;
    }
    
    private final ConstraintLayout mboundView0;
    private final ExButton mboundView1;
    private final View.OnClickListener mCallback4;
    /**
     * 0x1 marks a new required view and 0x2 a full rebind. The field is -1 at first and becomes 2
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags;
    
    public ViewRequirementNasStargateConnectedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root ConstraintLayout at 0 and the button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray));
    }
    private ViewRequirementNasStargateConnectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (ExButton) bindings[1];
        this.mboundView1.setTag((Object) null);
        setRootTag(root);
        // Built ahead of invalidateAll so that the first pass can attach it.
        this.mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is what makes the next executeBindings attach the listener.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction, invalidateAll or setRequiredView until executeBindings
            // zeroes the flags.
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
            // Only 0x1 is set, and executeBindings() ignores it. The listener stays attached and reads the new
            // view on the next click.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and reset happen under one lock, so bits set afterwards carry over to the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RequiredViewInterface requiredView = mRequiredView;
        // Example: construction leaves 2, and 2 & 2 != 0, so the listener is set. A later
        // setRequiredView leaves 1, and 1 & 2 == 0, so the button is untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // sourceId goes unchecked, because only the one callback with id 1 exists.
        boolean javaLangObjectRequiredViewJavaLangObjectNullmRequiredView1 = false;
        // localize variables for thread safety
        // requiredView
        RequiredViewInterface requiredView = mRequiredView;
        // requiredView != null
        javaLangObjectRequiredViewJavaLangObjectNullmRequiredView1 = (requiredView) != (null);

        // Before any setRequiredView call, the field is null and clicks have no effect.
        if (javaLangObjectRequiredViewJavaLangObjectNullmRequiredView1) {



            requiredView.showRequirement(R.string.view_clicked);
        }
    }
    /**
     * Always false, since no observable fields are tracked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
}
