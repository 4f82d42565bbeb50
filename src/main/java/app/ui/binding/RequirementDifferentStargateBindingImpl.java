/*
 * Makes the single button of the different-stargate layout show the confirm-disconnect dialog from
 * DialogFactory. With no view model, the dirty mask uses just bit 0x1. invalidateAll, called by
 * the constructor, sets that bit, and executeBindings attaches the IndexedClickListener when it
 * sees it. onItemClick calls the static dialog method whatever the row id or view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.DialogFactory;
import app.ui.indexed.IndexedClickListener;

import com.weldenor.commonutilityandroid.view.extended.ExButton;

public class RequirementDifferentStargateBindingImpl extends RequirementDifferentStargateBinding implements IndexedClickListener.IndexedClickHandler {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;
  // views
  public final ConstraintLayout layoutContainer;
  public final ExButton button;
  // listeners
  public final android.view.View.OnClickListener clickListener;
  // state
  public long mDirtyFlags = -1L;

  public RequirementDifferentStargateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public RequirementDifferentStargateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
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
      // The other requirement bindings use 0x1 for their view model in setViewModel; this one has
      // no variables, so its full-invalidate bit is 0x1 rather than 0x2.
      mDirtyFlags = 0x1L;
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
  protected void executeBindings() {
    long bindingDirtyFlags = 0;
    synchronized (this) {
      bindingDirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Construction leaves the mask at 0x1, so the first pass copies it, zeroes the field and,
    // since 0x1 & 0x1 is nonzero, sets the listener. A later pass with no new invalidate finds 0
    // and leaves the listener in place.
    if ((bindingDirtyFlags & 0x1L) != 0L) {
      // ui user change listeners
      button.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void onItemClick(int rowId, View view) {
    // event binding : view -> click listener
    DialogFactory.showConfirmDisconnectDialog();
  }
}
