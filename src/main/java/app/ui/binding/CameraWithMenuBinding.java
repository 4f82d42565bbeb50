/*
 * Holds typed references to a camera view's preview icon, its control layout and five image
 * buttons, one of them a toggle, along with the view-holder variable. A concrete subclass supplies
 * every view through the single constructor, which stores each one in a final field. The subclass
 * also implements setViewHolder, which fills the variable.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;
import com.weldenor.commonutilityandroid.view.buttons.ToggleMultiLayerImageButton;

public abstract class CameraWithMenuBinding extends ViewDataBinding {
  public final ImageView previewIcon;
  public final MultiLayerImageButton primaryControlButton;
  public final ConstraintLayout controlLayout;
  public final MultiLayerImageButton secondaryControlButton;
  public final ToggleMultiLayerImageButton toggleControlButton;
  public final MultiLayerImageButton tertiaryControlButton;
  public final MultiLayerImageButton quaternaryControlButton;

  /**
   * Stays null until the subclass's setViewHolder assigns it, because the constructor never sets
   * it.
   */
  public CameraWithMenuViewHolder mViewHolder;

  /**
   * Only stores the views it is given; _localFieldCount is passed unchanged to the base class.
   */
  public CameraWithMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView previewIcon, MultiLayerImageButton primaryControlButton, ConstraintLayout controlLayout,
      MultiLayerImageButton secondaryControlButton, ToggleMultiLayerImageButton toggleControlButton,
      MultiLayerImageButton tertiaryControlButton, MultiLayerImageButton quaternaryControlButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewIcon = previewIcon;
    this.primaryControlButton = primaryControlButton;
    this.controlLayout = controlLayout;
    this.secondaryControlButton = secondaryControlButton;
    this.toggleControlButton = toggleControlButton;
    this.tertiaryControlButton = tertiaryControlButton;
    this.quaternaryControlButton = quaternaryControlButton;
  }

  public abstract void setViewHolder(CameraWithMenuViewHolder viewHolder);
}
