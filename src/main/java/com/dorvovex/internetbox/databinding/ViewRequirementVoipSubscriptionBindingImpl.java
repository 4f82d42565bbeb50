/*
 * Binds the VoIP subscription layout: a root ConstraintLayout with one subscribe button, which is
 * kept private. setRequirement stores the model, sets dirty bit 0x1 and requests a rebind.
 * invalidateAll sets bit 0x2, and executeBindings attaches the click listener only when that bit
 * is set. A click asks the stored model to show the subscription requirement string, and does
 * nothing while no model is set.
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

public class ViewRequirementVoipSubscriptionBindingImpl extends ViewRequirementVoipSubscriptionBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    private final ExButton subscribeButton;
    /**
     * This is the only click wrapper, created with source id 1, which is why onViewClicked does
     * not check the id.
     */
    private final View.OnClickListener mCallback4;
    private long mDirtyFlags = -1L;

    public ViewRequirementVoipSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are used: slot 0 is the root layout and slot 1 is the subscribe button.
        // Neither is passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewRequirementVoipSubscriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subscribeButton = (ExButton) bindings[1];
        // Clears the tag that mapBindings used to locate the button.
        this.subscribeButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly 0x2, and the next pass checks that bit before wiring the button.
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
        // Only variable id 26 is accepted; any other id returns false. A value of the wrong type
        // makes the cast throw ClassCastException.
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
        this.mRequirement = Requirement;
        synchronized(this) {
            // No view reads the model during binding, so this bit alone leads to a pass that
            // changes nothing.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen in one locked block, so changes made during the pass stay
        // pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RequiredViewInterface Requirement = mRequirement;
        if ((dirtyFlags & 0x2L) != 0) {
            this.subscribeButton.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        // The model is read at click time. R.string.voip_subscription_requirement is passed to
        // showRequirement only when a model is set.
        RequiredViewInterface Requirement = mRequirement;
        if (Requirement != null) {
            Requirement.showRequirement(R.string.voip_subscription_requirement);
        }
    }
}
