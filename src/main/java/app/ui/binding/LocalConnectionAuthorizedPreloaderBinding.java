/*
 * Binding for a variant of the authorized local-connection layout that holds a GifImageView
 * preloader inside a ConstraintLayout root. The preloader is found through R.id.preloader and
 * handed to the base class. setViewModel stores the WifiTile without marking anything dirty, and
 * executeBindings only clears the dirty bits, so no binding pass changes either view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.devices.requirements.WifiTile;

import com.dorvovex.internetbox.R;

import pl.droidsonroids.gif.GifImageView;

import androidx.databinding.DataBindingComponent;

public class LocalConnectionAuthorizedPreloaderBinding extends AbstractLocalConnectionAuthorizedBinding {
    /**
     * Variables
     **/
    public final ConstraintLayout rootLayout;
    /**
     * Guarded by synchronized(this); the constructor's invalidateAll replaces the initial -1 with
     * 2.
     */
    public long dirtyFlags = -1L;

    /**
     * Binding-related routines
     **/
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.preloader maps to slot 1, so mapBindings puts the GifImageView at components[1];
        // the root in slot 0 is found by its binding tag.
        sViewsWithIds.put(R.id.preloader, 1);
    }

    public LocalConnectionAuthorizedPreloaderBinding(DataBindingComponent component, View root) {
        // Two slots are needed: the root layout and the preloader.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so field changes are always reported as irrelevant.
        return false;
    }

    @Override
    public void setViewModel(WifiTile viewModel) {
        // Only stores the tile: no dirty bit is set and no rebind is requested, since no view here
        // reads it.
        this.mViewModel = viewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public LocalConnectionAuthorizedPreloaderBinding(DataBindingComponent component, View root, Object[] components) {
        // Local field count 0 means nothing is observed; components[1] becomes the base class's
        // preloaderImage.
        super(component, root, 0, (GifImageView) components[1]);
        this.rootLayout = (ConstraintLayout) components[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
