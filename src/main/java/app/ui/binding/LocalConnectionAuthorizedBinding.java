/*
 * Drives the authorized local-connection requirement view, which has two buttons: actionButton2
 * carries the primary click and actionButton the secondary one. Both listeners are
 * IndexedClickListener objects built in the constructor with this handler and index 1 or 2, which
 * match the cases in onItemClick. A primary click asks the view model's TileHost to dismiss
 * itself; a secondary click opens Wi-Fi settings through the WifiTile. executeBindings attaches
 * the listeners only when bit 2 from invalidateAll is pending, while setViewModel sets bit 1 only,
 * because the handlers read the current view model on each click.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.devices.requirements.BaseTile;
import app.devices.requirements.TileHost;
import app.devices.requirements.WifiTile;
import app.ui.indexed.IndexedClickListener;

import com.weldenor.commonutilityandroid.view.extended.ExButton;

import androidx.databinding.DataBindingComponent;

public class LocalConnectionAuthorizedBinding extends InternetConnectionRequirementBinding implements IndexedClickListener.IndexedClickHandler {

    /**
     * Variables
     **/
    public final ConstraintLayout rootLayout;
    public final ExButton actionButton2;
    /**
     * Built once in the constructor and reused across every rebind.
     */
    public final android.view.View.OnClickListener onPrimaryClick;
    public final android.view.View.OnClickListener onSecondaryClick;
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

    public LocalConnectionAuthorizedBinding(DataBindingComponent component, View root) {
        // Three slots (root layout, actionButton2 and actionButton) are found by binding tags,
        // since sViewsWithIds is null.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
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
        // Nothing is observed (local field count 0), so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void setViewModel(WifiTile viewModel) {
        // Stored where onItemClick reads it at click time, so no listener needs to be reattached.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 lies outside the 0x2 test in executeBindings, so the pass requested here
            // changes no view.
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

        WifiTile viewModel = this.viewModel;
        // Only bit 2 from invalidateAll attaches the listeners; a changed view model needs no
        // reattachment because the handlers look it up on click.
        if ((dirtyFlags & 2) != 0) {
            actionButton2.setOnClickListener(onPrimaryClick);
            this.actionButton.setOnClickListener(onSecondaryClick);
        }
    }

    public LocalConnectionAuthorizedBinding(DataBindingComponent component, View root, Object[] components) {
        // components[2] goes to the base class as actionButton; components[0] is the root and
        // components[1] is actionButton2.
        super(component, root, 0, (ExButton) components[2]);
        this.rootLayout = (ConstraintLayout) components[0];
        this.rootLayout.setTag(null);
        this.actionButton2 = (ExButton) components[1];
        this.actionButton2.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // The listeners are created before invalidateAll, so the pass it schedules attaches
        // non-null listeners.
        onPrimaryClick = new IndexedClickListener(this,1);
        onSecondaryClick = new IndexedClickListener(this,2);
        invalidateAll();
    }

    @Override
    public void onItemClick(int position, View view) {
        // Index 1 is the primary click on actionButton2 and index 2 the secondary click on
        // actionButton; other indexes do nothing.
        switch (position) {
            case 1: {
                // Read as BaseTile to reach getHost; a null view model or a null host makes the
                // click do nothing.
                BaseTile viewModel = this.viewModel;
                boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    TileHost host = viewModel.getHost();
                    if (host != null) {
                        host.dismissHost();
                    }
                }
                break;
            }
            case 2: {
                // Without a view model the click is ignored.
                WifiTile viewModel = this.viewModel;
                boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    viewModel.openWifiSettings();
                }
                break;
            }
        }
    }
}
