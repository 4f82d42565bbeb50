/*
 * Binds the storage-connected requirement layout, which has a root ConstraintLayout and two
 * ExButtons. Clicks reach onViewClicked through two OnClickListener wrappers that carry source ids
 * 1 and 2. setRequirementStorageConnected stores the model, sets dirty bit 0x1 and requests a
 * rebind. invalidateAll sets bit 0x2, and executeBindings attaches the click listeners only when
 * that bit is present. Each click reads mRequirementStorageConnected at the moment it happens, so
 * a model set after the listeners were attached is still the one used.
 */
package com.dorvovex.internetbox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.generated.callback.OnClickListener;
import com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface;
import com.dorvovex.internetbox.tabs.newdesign.base.RequirementStorageConnected;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public class ViewRequirementStorageConnectedBindingImpl extends ViewRequirementStorageConnectedBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    private final ExButton mboundView1;
    private final ExButton text;
    /**
     * executeBindings attaches source id 1 to mboundView1 and source id 2 to text, and
     * onViewClicked branches on these ids.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation. The field starts as -1 (every bit
     * set) until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ViewRequirementStorageConnectedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: slot 0 is the root layout and slots 1 and 2 are
        // the two buttons. There are no included layouts and no views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRequirementStorageConnectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] becomes the public text field of the base class, and the same view is also
        // kept in the private field of this class.
        super(bindingComponent, root, 0
            , (ExButton) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the view, so the tag no longer carries
        // binding data.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ExButton) bindings[1];
        this.mboundView1.setTag(null);
        this.text = (ExButton) bindings[2];
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Schedules the first binding pass, which is the one that wires both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced. Only 0x2 decides
                // whether listeners are attached.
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
        // Only variable id 26 is accepted; any other id returns false and changes nothing. A value
        // of the wrong type makes the cast throw ClassCastException.
        if (26 == variableId) {
            setRequirementStorageConnected((RequirementStorageConnected) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequirementStorageConnected(RequirementStorageConnected RequirementStorageConnected) {
        this.mRequirementStorageConnected = RequirementStorageConnected;
        synchronized(this) {
            // If this bit is the only one set, the next pass changes no view, because the
            // listeners read the model when clicked rather than at bind time.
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
        // Flags are read and cleared together under the lock. A setter that runs during the pass
        // therefore sets bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RequirementStorageConnected requirementStorageConnected = mRequirementStorageConnected;
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.text.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onViewClicked(int sourceId , View callbackArg_0) {
        // Id 1 calls retry on the model's required view, and id 2 calls openStorageUrl on the
        // model. If the model or the required view is null, the click does nothing.
        if (sourceId == 1) {
            RequirementStorageConnected requirementStorageConnected = mRequirementStorageConnected;
            if (requirementStorageConnected != null) {
                RequiredViewInterface requiredView = requirementStorageConnected.getRequiredViewInterface();
                if (requiredView != null) {
                    requiredView.retry();
                }
            }
        } else if (sourceId == 2) {
            RequirementStorageConnected requirementStorageConnected = mRequirementStorageConnected;
            if (requirementStorageConnected != null) {
                requirementStorageConnected.openStorageUrl();
            }
        }
    }
}
