/*
 * Concrete binding for tab_main_home with no bound expressions. The constructor maps four views,
 * and invalidateAll marks a rebind. executeBindings only takes and clears the dirty flags, so
 * hasPendingBindings reports false afterwards. The view model is stored but changes no view and
 * schedules no rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

import ui.tabs.HomeTabLayout;

public class TabMainHomeBindingImpl extends TabMainHomeBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root layout, found through its tag; these ids put the other three views in
    // slots 1 to 3.
    sViewsWithIds.put(R.id.tab_layout, 1);
    sViewsWithIds.put(R.id.separator, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }

  /**
   * -1 keeps hasPendingBindings true until the first executeBindings clears it.
   */
  public long mDirtyFlags = -1L;

  public TabMainHomeBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
        sIncludes, sViewsWithIds));
  }

  public TabMainHomeBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The casts follow the slot numbers: 2 separator, 1 tab layout, 0 root, 3 view pager.
    super(bindingComponent, root, 0, (View) bindings[2], (TabLayout) bindings[1],
        (RelativeLayout) bindings[0], (TabViewPager) bindings[3]);
    // Removes the tag that mapping used to find the root layout.
    this.rootLayout.setTag(null);
    setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setViewModel(HomeTabLayout variable) {
    // Only stores the reference; no dirty bit is set and no rebind is requested.
    this.viewModel = variable;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Reading and zeroing inside one lock is what lets hasPendingBindings turn false after a
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
