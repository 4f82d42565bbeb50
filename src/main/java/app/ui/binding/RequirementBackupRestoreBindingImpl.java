/*
 * Wires the two buttons of the backup and restore layout to the RestoreTile view model. The
 * constructor maps three views, builds one IndexedClickListener per button, and calls
 * invalidateAll; its 0x2 flag makes the next executeBindings attach those listeners. Clicks come
 * back through onItemClick, which reads mViewModel at that moment and ignores the click while it
 * is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.devices.requirements.RestoreTile;
import app.ui.indexed.IndexedClickListener;

import com.weldenor.commonutilityandroid.view.extended.ExButton;

public class RequirementBackupRestoreBindingImpl extends RequirementBackupRestoreBinding implements IndexedClickListener.IndexedClickHandler {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;
  // views
  public final ConstraintLayout layoutContainer;
  public final ExButton primaryButton;
  // listeners
  public final android.view.View.OnClickListener firstClickListener;
  public final android.view.View.OnClickListener secondClickListener;
  // state
  public long mDirtyFlags = -1L;

  public RequirementBackupRestoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public RequirementBackupRestoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 of the mapped bindings is the button given to the base class, while slots 0 and 1,
    // the root and the primary button, are kept here. A local field count of 0 means nothing is
    // observed, and onFieldChange returns false for every call.
    super(bindingComponent, root, 0, (ExButton) bindings[2]);
    // set content view
    layoutContainer = (ConstraintLayout) bindings[0];
    layoutContainer.setTag(null);
    primaryButton = (ExButton) bindings[1];
    primaryButton.setTag(null);
    backupRestoreButton.setTag(null);
    setRootTag(root);
    // create listeners
    firstClickListener = new IndexedClickListener(this, 1);
    // Id 2 matches case 2 of onItemClick and is attached to backupRestoreButton; id 1 above goes
    // on primaryButton and reaches case 1.
    secondClickListener = new IndexedClickListener(this, 2);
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
  public void setViewModel(RestoreTile value) {
    mViewModel = value;
    synchronized (this) {
      // Bit 0x1 marks a view model change, but executeBindings never acts on it alone, since the click handlers
      // read mViewModel at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(26);
    // Asks the base class for a binding pass, which will read and clear the bit set above.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long bindingDirtyFlags = 0;
    synchronized (this) {
      bindingDirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RestoreTile viewModel = mViewModel;
    // After construction the mask is 0x2, so the first pass attaches both listeners. A later
    // setViewModel leaves only 0x1, and since 0x1 & 0x2 is 0, the listeners are not set again.
    if ((bindingDirtyFlags & 0x2L) != 0L) {
      // ui user change listeners
      primaryButton.setOnClickListener(firstClickListener);
      backupRestoreButton.setOnClickListener(secondClickListener);
    }
  }

  @Override
  public final void onItemClick(int rowId, View view) {
    // A row id other than 1 or 2 matches no case and does nothing.
    switch (rowId) {
      case 1: {
        // event binding : view -> click listener
        RestoreTile viewModel = mViewModel;
        if (viewModel != null) {
          // invoke event
          viewModel.startRestore();
        }
        break;
      }
      case 2: {
        // event binding : view -> click listener
        RestoreTile viewModel = mViewModel;
        if (viewModel != null) {
          // invoke event
          viewModel.showNewSetupDialog();
        }
        break;
      }
    }
  }
}
