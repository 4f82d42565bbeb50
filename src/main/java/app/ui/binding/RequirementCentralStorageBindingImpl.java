/*
 * Connects the single button of the central storage layout to TileHost.dismissHost. The
 * constructor maps two views, the root and the button, builds one IndexedClickListener with id 1,
 * and calls invalidateAll. The resulting 0x2 flag lets the first executeBindings attach that
 * listener. setViewModel stores the host and sets bit 0x1, and each click reads the current host
 * and does nothing while it is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.devices.requirements.TileHost;
import app.ui.indexed.IndexedClickListener;

import com.weldenor.commonutilityandroid.view.extended.ExButton;

public class RequirementCentralStorageBindingImpl extends RequirementCentralStorageBinding implements IndexedClickListener.IndexedClickHandler {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;
  // views
  public final ConstraintLayout layoutContainer;
  public final ExButton button;
  // listeners
  public final android.view.View.OnClickListener clickListener;
  // state
  public long mDirtyFlags = -1L;

  public RequirementCentralStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public RequirementCentralStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable is watched, so onFieldChange returns false for
    // every call.
    super(bindingComponent, root, 0);
    // set content view
    layoutContainer = (ConstraintLayout) bindings[0];
    layoutContainer.setTag(null);
    button = (ExButton) bindings[1];
    button.setTag(null);
    setRootTag(root);
    // create listeners
    clickListener = new IndexedClickListener(this, 1);
    // rebind dirty flags
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int variableId, Object observable, int bindingDependencyIndex) {
    return false;
  }

  @Override
  public void setViewModel(TileHost value) {
    mViewModel = value;
    synchronized (this) {
      // Bit 0x1 records the view model change, but executeBindings tests only 0x2. This leads to a
      // pass that changes no view, while the attached listener picks up the new host on its next
      // click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long bindingDirtyFlags = 0;
    synchronized (this) {
      bindingDirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TileHost viewModel = mViewModel;
    if ((bindingDirtyFlags & 0x2L) != 0L) {
      // ui user change listeners
      button.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void onItemClick(int rowId, View view) {
    // event binding : view -> click listener
    TileHost viewModel = mViewModel;
    // rowId is not checked because the only listener, with id 1, sends clicks here.
    if (viewModel != null) {
      // invoke event
      viewModel.dismissHost();
    }
  }
}
