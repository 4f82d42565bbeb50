/*
 * Ties the local-connection requirement layout to a RequirementConnectionState through two
 * clickable buttons. Construction maps three views, clears their tags, builds callbacks with
 * source ids 1 and 2 and calls invalidateAll. The resulting pass finds bit 0x2 and attaches the
 * callbacks to the inner button and connectButton. onViewClicked reads the current state each
 * time: id 1 calls onDetach on its RequiredViewInterface and id 2 calls openWlanSettings.
 * mDirtyFlags is shared by the setter, invalidateAll, hasPendingBindings and executeBindings, each
 * of which locks on the instance to touch it.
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

public class ViewRequirementLocalConnectionBindingImpl extends ViewRequirementLocalConnectionBinding implements OnClickListener.Listener {

    /**
     * Null tables: no included layouts and no id-to-index map are handed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sparseIntArray;
    static {
        includedLayouts = null;
        sparseIntArray = null;
    }
    
    private final ConstraintLayout mboundView0;
    /**
     * Inner button from bindings index 1. Its clicks arrive with source id 1.
     */
    private final ExButton mboundView1;
    /**
     * Source id 1 selects the onDetach branch, and mCallback2 carries id 2 for the
     * openWlanSettings branch.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * 0x1 means a state was set and 0x2 means the listeners must be attached. The field begins at
     * -1 until invalidateAll() sets exactly 2.
     */
    private long mDirtyFlags;
    
    public ViewRequirementLocalConnectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots in fixed order, 0 root, 1 inner button and 2 connectButton, which the casts
        // below rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sparseIntArray));
    }
    private ViewRequirementLocalConnectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero local field count is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (ExButton) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (ExButton) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.connectButton.setTag((Object) null);
        // Records this binding on the root so that the root view can lead back to it.
        setRootTag(root);
        // Both callbacks are built before invalidateAll, because the scheduled pass attaches these
        // instances and no others.
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them, which drops any pending 0x1. Only 0x2
            // matters to executeBindings().
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until executeBindings zeroes the flags, and again
            // after each setter call or invalidateAll.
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
            // Marks only 0x1, which executeBindings() ignores. No listener is reattached, and a click reads
            // whatever state is current.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        // The scheduled pass sees only 0x1, so apart from zeroing the flags it changes nothing.
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and reset atomically, so bits set by a later setter survive for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RequirementConnectionState requirementConnectionState = mRequirementConnectionState;
        // Example: flags 2 from construction give 2 & 2 != 0, so both listeners are attached.
        // Flags 1 from a later setter give 1 & 2 == 0, so nothing is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.connectButton.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId, View callbackArg_0) {
        // Used by both cases, and each assigns it before the test that reads it.
        boolean javaLangObjectRequirementConnectionStateJavaLangObjectNullmRequirementConnectionState1 = false;
        switch(sourceId) {
            // Inner button: does nothing if the state or its RequiredViewInterface is null, and
            // otherwise calls onDetach.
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
            // connectButton: skips openWlanSettings while no state has been set.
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
     * Always false, matching the zero local field count.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
}
