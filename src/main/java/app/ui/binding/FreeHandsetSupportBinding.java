/*
 * Binds the free handset requirement tile: a root layout and one support button whose click calls
 * dismissHost on the view model. No field is observed, so dirty bits come only from setViewModel
 * (0x1) and invalidateAll (0x2). executeBindings attaches the click listener on full invalidation.
 * Because onItemClick reads viewModel when the click happens, a later setViewModel changes the
 * click target without re-attaching anything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.devices.requirements.TileHost;
import app.ui.indexed.IndexedClickListener;

import com.weldenor.commonutilityandroid.view.extended.ExButton;

public class FreeHandsetSupportBinding extends FreeHandsetRequirementBinding  implements IndexedClickListener.IndexedClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray SPARSE_VIEW_IDS = null;

    /**
     * Listener id 1, routed to onItemClick. Its id is not checked there because it is the only
     * one.
     */
    public final View.OnClickListener clickListener;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ExButton supportButton;
    public long pendingFlags = -1L;

    public FreeHandsetSupportBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, the root at 0 and the button at 1, both found by binding tags because
        // SPARSE_VIEW_IDS is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_VIEW_IDS));
    }

    public FreeHandsetSupportBinding(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.supportButton = (ExButton) bindings[1];
        this.supportButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable TileHost ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            pendingFlags |= 0x1L;
        }
        // The view model is stored but not registered as observed, so changes inside it do not
        // reach this binding.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        final TileHost viewModel = this.viewModel;
        // A click with no view model set is ignored.
        if ((viewModel != null)) {
            viewModel.dismissHost();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        TileHost ViewModel = this.viewModel;

        // Only the full-invalidation bit passes. A setViewModel call alone (0x1) runs the pass
        // without touching the button.
        if ((dirtyFlags & 0x2L) != 0) {

            this.supportButton.setOnClickListener(this.clickListener);
        }
    }
}
