/*
 * Binds the camera menu item layout to a CameraWithMenuViewHolder. The constructor maps the
 * inflated root into a bindings array, passes the icon and container to the base class, and marks
 * everything dirty. Dirty state is one bit mask, read and written under the object's own lock. A
 * change reported by the observed view holder sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes the mask and clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;

public class CameraMenuItemBindingImpl extends CameraMenuItemBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Puts the icon's view id in slot 1 of the bindings array; slot 0 is the ConstraintLayout
    // root, so mapBindings is asked for 2 slots.
    sViewsWithIds.put(R.id.change_size_icon, 1);
  }

  // state
  public long mDirtyFlags = -1L;

  public CameraMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public CameraMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves one observable slot, and onFieldChange sends changes from
    // slot 0 to onChangeViewHolder.
    super(bindingComponent, root, 1, (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
    // set content view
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
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onChangeViewHolder((CameraWithMenuViewHolder) observable, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 counts as a change: it sets bit 0x1 and returns true, while any other id
   * returns false and leaves the mask as it was.
   */
  public final boolean onChangeViewHolder(CameraWithMenuViewHolder viewHolder, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewHolder(CameraWithMenuViewHolder value) {
    mViewHolder = value;
  }

  @Override
  protected void executeBindings() {
    long bindingDirtyFlags = 0;
    synchronized (this) {
      // The mask is copied and zeroed in one locked step, so a flag set by another thread after
      // this point starts a new pending pass instead of being lost.
      bindingDirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
