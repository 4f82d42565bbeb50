/*
 * Maps the devices-loading layout's views into the base class fields; it binds no data and sets no
 * listeners. The constructor asks mapBindings for four slots, passes the icon and two text views
 * up, clears the root's tag, and calls invalidateAll. After that, executeBindings only clears the
 * dirty mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.devices.requirements.TileHost;

import com.dorvovex.internetbox.R;

public class RequirementDevicesLoadingBindingImpl extends RequirementDevicesLoadingBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 3 hold views found by id. imageView5 in slot 1 becomes statusIcon, textView14 in
    // slot 3 becomes titleView, and textView15 in slot 2 becomes subtitleView, as the
    // constructor's casts show.
    sViewsWithIds.put(R.id.imageView5, 1);
    sViewsWithIds.put(R.id.textView15, 2);
    sViewsWithIds.put(R.id.textView14, 3);
  }

  // views
  public final ConstraintLayout layoutContainer;
  // state
  public long mDirtyFlags = -1L;

  public RequirementDevicesLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public RequirementDevicesLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable is watched, and onFieldChange returns false.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
    // set content view
    layoutContainer = (ConstraintLayout) bindings[0];
    layoutContainer.setTag(null);
    setRootTag(root);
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
  }

  @Override
  protected void executeBindings() {
    long bindingDirtyFlags = 0;
    synchronized (this) {
      bindingDirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
