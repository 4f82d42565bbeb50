/*
 * Base binding for a camera layout with one bound TextView and a CameraViewHolder variable;
 * subclasses implement setViewHolder to store the holder and decide whether the label must be
 * rebound.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder;

public abstract class AbstractCameraLabelBinding extends ViewDataBinding {
  public final TextView label;

  /**
   * Holder that a subclass's executeBindings reads; it starts null until setViewHolder stores one.
   */
  public CameraViewHolder mViewHolder;

  public AbstractCameraLabelBinding(Object _bindingComponent, android.view.View _root,
      int _localFieldCount, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setViewHolder(CameraViewHolder viewHolder);
}
