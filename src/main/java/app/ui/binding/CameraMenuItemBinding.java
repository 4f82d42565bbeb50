/*
 * Declares typed handles for a camera menu item layout, an icon and its container, together with a
 * view-holder variable. A concrete subclass passes both views in through the constructor and
 * implements the setter.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;

public abstract class CameraMenuItemBinding extends ViewDataBinding {
  public final ImageView icon;
  public final ConstraintLayout layoutContainer;

  public CameraWithMenuViewHolder mViewHolder;

  public CameraMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout layoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.layoutContainer = layoutContainer;
  }

  public abstract void setViewHolder(CameraWithMenuViewHolder viewHolder);
}
