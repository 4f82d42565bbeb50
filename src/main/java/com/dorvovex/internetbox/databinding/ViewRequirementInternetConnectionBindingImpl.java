/*
 * Connects the internet-connection requirement layout to a RequirementConnectionState through two
 * click handlers. The constructor maps three views from the root, clears their tags, creates
 * callbacks with source ids 1 and 2 and calls invalidateAll. The pass that follows sees bit 0x2
 * and attaches those callbacks to the inner button and connectButton. onViewClicked reads the
 * state field at click time: id 1 leads to onDetach on its RequiredViewInterface and id 2 to
 * openWlanSettings. The setter, invalidateAll, hasPendingBindings and executeBindings all take the
 * instance lock when they touch mDirtyFlags.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.generated.callback.OnClickListener;
import com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface;
import com.dorvovex.internetbox.tabs.newdesign.base.RequirementConnectionState;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public class ViewRequirementInternetConnectionBindingImpl extends ViewRequirementInternetConnectionBinding implements OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-to-index map for
     * this layout.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIntArray;
    static {
        includedLayouts = null;
        sparseIntArray = null;
    }
    
    private final ConstraintLayout mboundView0;
    /**
     * Inner button at bindings index 1, wired to mCallback1.
     */
    private final ExButton mboundView1;
    /**
     * Forwards clicks to onViewClicked with source id 1 for the inner button, while mCallback2
     * uses id 2 for connectButton.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 marks a new state and bit 0x2 requests the full rebind that attaches the listeners.
     * The field starts at -1 and invalidateAll() then narrows it to 2.
     */
    private long mDirtyFlags;
    
    public ViewRequirementInternetConnectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns three slots in a fixed order: 0 is the root, 1 the inner button and
        // 2 connectButton. The casts in the private constructor depend on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray));
    }
    private ViewRequirementInternetConnectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0, (ExButton) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (ExButton) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.connectButton.setTag((Object) null);
        // Stores this binding on the root view so that it can later be looked up from that view.
        setRootTag(root);
        // The callbacks must exist before invalidateAll, because the rebind it schedules attaches
        // exactly these two objects.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        // Leaves mDirtyFlags at 2 and schedules the first pass, which wires both buttons.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 bit is dropped. That loses nothing,
            // because executeBindings() only acts on 0x2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts. A setter call (1) and invalidateAll (2) both report pending work
            // until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setRequirementConnectionState(RequirementConnectionState RequirementConnectionState) {
        this.mRequirementConnectionState = RequirementConnectionState;
        synchronized (this) {
            // Sets only bit 0x1, which executeBindings() never tests. The listeners stay as they are, and clicks
            // pick up the new state by reading the field.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        // A rebind is still requested, but the resulting pass sees only 0x1 and just clears the
        // flags.
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under one lock means a setter that runs after this point sets
            // fresh bits for the next pass instead of having them erased.
            mDirtyFlags = 0;
        }
        RequirementConnectionState requirementConnectionState = mRequirementConnectionState;
        // Example: after construction the flags are 2, and 2 & 2 != 0, so both listeners are set.
        // After a later setter call they are 1, and 1 & 2 == 0, so this pass touches no view.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.connectButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // Shared by both cases, and each case assigns it before testing it, so the initial false
        // is never what gets tested.
        boolean javaLangObjectRequirementConnectionStateJavaLangObjectNullmRequirementConnectionState1 = false;
        switch(sourceId) {
            // Inner button: calls onDetach when a state with a non-null RequiredViewInterface is
            // present. A null at either level makes the click do nothing.
            case 1: {
                // localize variables for thread safety
                // requirementConnectionState
                RequirementConnectionState requirementConnectionState = mRequirementConnectionState;
                // requirementConnectionState != null
                javaLangObjectRequirementConnectionStateJavaLangObjectNullmRequirementConnectionState1 = (requirementConnectionState) != (null);
                if (javaLangObjectRequirementConnectionStateJavaLangObjectNullmRequirementConnectionState1) {
                    // requirementConnectionState.requiredViewInterface
                    RequiredViewInterface requirementConnectionStateRequiredViewInterface = requirementConnectionState.getRequiredViewInterface();
                    // requirementConnectionState.requiredViewInterface != null
                    boolean requirementConnectionStateRequiredViewInterfaceJavaLangObjectNull = (requirementConnectionStateRequiredViewInterface) != (null);
                    if (requirementConnectionStateRequiredViewInterfaceJavaLangObjectNull) {



                        requirementConnectionStateRequiredViewInterface.onDetach();
                    }
                }
                break;
            }
            // connectButton: calls openWlanSettings on the current state, or does nothing while no
            // state has been set.
            case 2: {
                // localize variables for thread safety
                // requirementConnectionState
                RequirementConnectionState requirementConnectionState = mRequirementConnectionState;
                // requirementConnectionState != null
                javaLangObjectRequirementConnectionStateJavaLangObjectNullmRequirementConnectionState1 = (requirementConnectionState) != (null);
                if (javaLangObjectRequirementConnectionStateJavaLangObjectNullmRequirementConnectionState1) {



                    requirementConnectionState.openWlanSettings();
                }
                break;
            }
        }
        return;
    }
    /**
     * Returns false for every field, consistent with the zero local field count passed to the
     * superclass.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
}
