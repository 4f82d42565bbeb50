package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.controller.navigation.NavigationID;
import com.dorvovex.internetbox.generated.callback.OnClickListener;
import com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

/**
 * Binds a layout with a root ConstraintLayout and two buttons. Their clicks enter onViewClicked
 * through wrappers with source ids 1 and 2. setRequirement stores the model, sets dirty bit 0x1
 * and requests a rebind; invalidateAll sets bit 0x2. executeBindings attaches both listeners only
 * when bit 0x2 is set. The first button asks the model to show a requirement. The second button
 * navigates through the NavigationController singleton without using the model.
 */
public class ViewRequirementVoipStarlinkUnsupportedBindingImpl extends ViewRequirementVoipStarlinkUnsupportedBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * executeBindings attaches source id 1 to firstButton and source id 2 to secondButton.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    public ViewRequirementVoipStarlinkUnsupportedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are used: slot 0 is the root layout, and slots 1 and 2 are the first and
        // second buttons in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRequirementVoipStarlinkUnsupportedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ExButton) bindings[1]
            , (ExButton) bindings[2]
            );
        // The base constructor has already assigned both buttons, so their binding tags can be
        // cleared here.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright. Any earlier 0x1 bit is replaced, and 0x2 alone controls
                // listener attachment.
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
            // No view depends on this bit. The model is read only when a button is clicked.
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
        // Reading and clearing the flags under one lock keeps updates that arrive during the pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RequiredViewInterface Requirement = mRequirement;
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstButton.setOnClickListener(mCallback1);
            this.secondButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        // Id 1 calls showRequirement with R.string.view_clicked on the current model, and does
        // nothing if the model is null.
        if (sourceId == 1) {
            RequiredViewInterface Requirement = mRequirement;
            if (Requirement != null) {
                Requirement.showRequirement(R.string.view_clicked);
            }
        } else if (sourceId == 2) {
            // Id 2 navigates by the name of NavigationID.IMPORT_CONTACTS, and only when the
            // NavigationController instance and that constant are both non-null.
            NavigationController.getInstance();
            if (NavigationController.getInstance() != null && NavigationID.IMPORT_CONTACTS != null) {
                NavigationID.IMPORT_CONTACTS.name();
                NavigationController.getInstance().navigateByName(NavigationID.IMPORT_CONTACTS.name());
            }
        }
    }
}
