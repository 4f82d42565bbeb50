/*
 * Maps the try-again loading layout into its root ConstraintLayout and its preloader, and keeps
 * the dirty-flag bookkeeping of a binding with no observed fields. invalidateAll sets bit 0x02 and
 * requests a rebind. executeBindings takes and clears the flags without writing to any view, and
 * onFieldChange returns false because nothing is observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;

import app.devices.requirements.TileHost;
import pl.droidsonroids.gif.GifImageView;

/**
 * View layout:  view_requirement_try_again_loading.xml
 * View binding: ViewRequirementTryAgainLoadingBinding
 */
public class ViewRequirementTryAgainLoadingBindingImpl extends ViewRequirementTryAgainLoadingBinding  {
    
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The preloader is looked up by its id into slot 1; slot 0, the root, is found by its tag.
        sViewsWithIds.put(R.id.preloader, 1);
    }
    
    
    public long mDirtyFlags = -1L;
    
    public final ConstraintLayout rootLayout;
    
    public ViewRequirementTryAgainLoadingBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ViewRequirementTryAgainLoadingBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Zero observed local fields, so no change report is routed to onFieldChange.
        super(bindingComponent, root, 0
            , (GifImageView) bindings[1]
        );
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    public void setData(final TileHost data) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.data = data;
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock makes hasPendingBindings return false after the pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
