/*
 * Base binding for a camera layout that exposes both a ConstraintLayout root and a TextView label
 * beside a CameraViewHolder variable; the constructor forwards root and local field count to
 * ViewDataBinding, and each subclass implements setViewHolder.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder;

public abstract class AbstractCameraTextBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView label;

  public CameraViewHolder mViewHolder;

  public AbstractCameraTextBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.label = label;
  }

  public abstract void setViewHolder(CameraViewHolder viewHolder);
}
