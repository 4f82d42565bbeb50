/*
 * Binds the NAS-server-connected requirement view: its single ExButton gets a primary
 * IndexedClickListener that asks the current TileHost to dismiss itself on click. The listener is
 * built in the constructor and attached by executeBindings only while bit 2 from invalidateAll is
 * pending. setViewModel stores the host and sets bit 1, which changes no view, because onItemClick
 * reads mViewModel on each click.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.devices.requirements.TileHost;
import app.ui.indexed.IndexedClickListener;

import com.weldenor.commonutilityandroid.view.extended.ExButton;

import androidx.databinding.DataBindingComponent;

public class NasServerConnectedBinding extends AbstractNasServerConnectedBinding implements IndexedClickListener.IndexedClickHandler {

    /**
     * Variables
     **/
    public final ConstraintLayout rootLayout;
    /**
     * Declared here because the base binding exposes no views.
     */
    public final ExButton actionButton;
    public final android.view.View.OnClickListener onPrimaryClick;
    /**
     * Guarded by synchronized(this); invalidateAll replaces the initial -1 with 2 during
     * construction.
     */
    public long dirtyFlags = -1L;

    /**
     * Binding-related routines
     **/
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public NasServerConnectedBinding(DataBindingComponent component,View root) {
        // Two slots (the root layout and the button) are found by binding tags, since
        // sViewsWithIds is null.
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
        // Local field count 0, so no observed field exists and changes never trigger a rebind.
        return false;
    }

    @Override
    public void setViewModel(TileHost viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 lies outside the 0x2 test in executeBindings, so this pass leaves the button
            // as it is.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TileHost viewModel = this.mViewModel;
        // Only invalidateAll's bit attaches the listener; it needs no reattaching when the host
        // changes.
        if ((dirtyFlags & 2) != 0) {
            actionButton.setOnClickListener(onPrimaryClick);
        }
    }

    public NasServerConnectedBinding(DataBindingComponent component, View root, Object[] components) {
        // No views go to the base class; components[0] is the root and components[1] is the
        // button.
        super(component, root, 0);
        this.rootLayout = (ConstraintLayout) components[0];
        this.rootLayout.setTag(null);
        this.actionButton = (ExButton) components[1];
        this.actionButton.setTag(null);
        setRootTag(root);
        // Index 1 is passed, but onItemClick never reads the index, since the view has only one
        // action.
        this.onPrimaryClick = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void onItemClick(int position, View view) {
        // Read at click time; a null host makes the click do nothing.
        final TileHost viewModel = this.mViewModel;
        final boolean hasViewModel = (viewModel != null);
        if(hasViewModel) {
            viewModel.dismissHost();
        }
    }
}
