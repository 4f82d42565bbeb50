/*
 * Binds the VoIP activated layout: a root ConstraintLayout with one activate button.
 * setVoipActivation stores the model, sets dirty bit 0x1 and requests a rebind. invalidateAll sets
 * bit 0x2, and executeBindings attaches the click listener only when that bit is set. A click
 * calls onVoipActivated on whichever model is stored at that moment, and does nothing while none
 * is set.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.generated.callback.OnClickListener;
import com.dorvovex.internetbox.interfaces.VoipActivationInterface;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public class ViewRequirementVoipActivatedBindingImpl extends ViewRequirementVoipActivatedBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * This is the single click wrapper, created with source id 1, so onViewClicked does not need
     * to branch on the id.
     */
    private final View.OnClickListener mCallback3;
    private long mDirtyFlags = -1L;

    public ViewRequirementVoipActivatedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are used: slot 0 is the root layout and slot 1 is the activate button, which
        // is handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewRequirementVoipActivatedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ExButton) bindings[1]
            );
        // The base constructor has already assigned activateButton, so its binding tag can be
        // cleared here.
        this.activateButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2. That bit alone causes the next pass to attach the
                // listener.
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
            setVoipActivation((VoipActivationInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoipActivation(VoipActivationInterface VoipActivation) {
        this.mVoipActivation = VoipActivation;
        synchronized(this) {
            // On its own this bit leads to a pass that touches no view, because the model is read
            // only inside onViewClicked.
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
        synchronized(this) {
            // The flags are read and cleared under one lock, so updates that arrive during the
            // pass are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VoipActivationInterface VoipActivation = mVoipActivation;
        if ((dirtyFlags & 0x2L) != 0) {
            this.activateButton.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        // sourceId is ignored. The model is read at click time, and a null model makes the click a
        // no-op.
        VoipActivationInterface VoipActivation = mVoipActivation;
        if (VoipActivation != null) {
            VoipActivation.onVoipActivated();
        }
    }
}
