/*
 * Base binding for a camera layout whose bound view is its ConstraintLayout root, paired with a
 * CameraViewHolder variable; subclasses implement setViewHolder and derive the root's state from
 * the holder.
 */
package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder;

public abstract class AbstractCameraLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Starts null; a subclass's executeBindings must handle that case.
   */
  public CameraViewHolder mViewHolder;

  public AbstractCameraLayoutBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setViewHolder(CameraViewHolder viewHolder);
}
