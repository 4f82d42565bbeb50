/*
 * Concrete binding for main_navigation. It maps one view, clears its tag and declares no
 * variables. Because nothing is bound, executeBindings only clears the dirty flags, and the
 * onFieldChange method reports no changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.tabs.newdesign.MainTabView;

public class MainNavigationBindingImpl extends MainNavigationBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, so a bind is pending until the first executeBindings; the
   * constructor resets it to 0x1.
   */
  public long dirtyFlags = -1L;

  public MainNavigationBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // A single slot is mapped; index 0 is the root, which is cast to the MainTabView.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public MainNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MainTabView) bindings[0]
        );
    this.tabView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId)
  {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // batch finished
  }
}
