/*
 * Wires the button of the VoIP-activated view to a VisibilityCallback. The constructor creates one
 * IndexedClickListener that routes clicks to onItemClick. executeBindings attaches it to the
 * button when the full-refresh bit 0x02 from invalidateAll is set. setData sets bit 0x01 and
 * requests a rebind, while the click path reads the current data field at each click.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldenor.commonutilityandroid.view.extended.ExButton;

import app.ui.callback.VisibilityCallback;
import app.ui.indexed.IndexedClickListener;

/**
 * View layout:  view_requirement_voip_activated.xml
 * View binding: ViewRequirementVoipActivatedBinding
 */
public class ViewRequirementVoipActivatedBindingImpl extends ViewRequirementVoipActivatedBinding implements IndexedClickListener.IndexedClickHandler {
    
    /**
     * Both are null, so the root and the button are found by their binding tags alone.
     */
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    
    public final View.OnClickListener mCallback;
    public long mDirtyFlags = -1L;
    
    public final ConstraintLayout rootLayout;
    
    public ViewRequirementVoipActivatedBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Two slots: 0 for the root layout and 1 for the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ViewRequirementVoipActivatedBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (ExButton) bindings[1]
        );
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }
    
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x02 is the one bit that drives a view write, so this is what attaches the click
            // listener after construction.
            mDirtyFlags = 0x02;
        }
        requestRebind();
    }
    
    @Override
    public void setData(final VisibilityCallback data) {
        this.data = data;
        synchronized(this) {
            // executeBindings does not test 0x01; a new callback needs no rebind, because
            // onItemClick reads this.data when clicked.
            mDirtyFlags |= 0x01;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final VisibilityCallback data = this.data;
        
        // Attached on each full refresh; the listener object stays the same across data changes.
        if ((dirtyFlags & 0x02) != 0) {
            
                    this.button.setOnClickListener(mCallback);
        }
    }
    @Override
    public final void onItemClick(final int variable, final View view) {
        // localize variables for thread safety
        final VisibilityCallback data = this.data;
        // A click before setData, or after setData(null), does nothing.
        if(data != null) {
            data.onVisibilityChanged();
        }
    }
}
