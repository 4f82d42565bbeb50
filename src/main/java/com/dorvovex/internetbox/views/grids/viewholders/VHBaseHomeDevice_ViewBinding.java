/*
 * Connects VHBaseHomeDevice to its tile layout. The constructor looks up each view by id in source
 * and stores it in the matching public field of the target, failing with the field name in the
 * message when a view is absent or of the wrong type. unbind nulls every one of those fields and
 * the stored target, so a second call throws. VHCheckableHomeDevice_ViewBinding extends this class
 * and binds its extra views after this constructor has run.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.dorvovex.internetbox.views.widgets.TwoColorBackground;

public class VHBaseHomeDevice_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the binding as already released.
   */
  public VHBaseHomeDevice target;

  public VHBaseHomeDevice_ViewBinding(VHBaseHomeDevice target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts, so a layout view of the wrong class fails here instead of
    // at first use.
    target.parent = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_parent, "field 'parent'", ViewGroup.class);
    target.squareBackground = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_square, "field 'squareBackground'", ViewGroup.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_subtitle, "field 'subtitle'", TextView.class);
    target.iconWrapper = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_icon_wrapper, "field 'iconWrapper'", FrameLayout.class);
    target.animatedIconOn = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_icon_on, "field 'animatedIconOn'", ExtendedLottieAnimationView.class);
    target.animatedIconIdle = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_icon_idle, "field 'animatedIconIdle'", ExtendedLottieAnimationView.class);
    target.animatedIconOff = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_icon_off, "field 'animatedIconOff'", ExtendedLottieAnimationView.class);
    target.tileStaticIcon = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_tile_icon, "field 'tileStaticIcon'", ImageView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_background, "field 'background'", TwoColorBackground.class);
    // warning and titleContainer are stored as plain Views, so no cast is needed.
    target.warning = Utils.findRequiredView(source, R.id.view_home_grid_device_warning, "field 'warning'");
    target.options = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_options, "field 'options'", ImageView.class);
    target.lockImage = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_lock, "field 'lockImage'", ImageView.class);
    target.groupLabel = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_group, "field 'groupLabel'", TextView.class);
    target.titleContainer = Utils.findRequiredView(source, R.id.view_home_grid_device_title_container, "field 'titleContainer'");
  }

  @Override
  public void unbind() {
    VHBaseHomeDevice target = this.target;
    // The target is cleared before its fields, so repeated calls fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.squareBackground = null;
    target.title = null;
    target.subtitle = null;
    target.iconWrapper = null;
    target.animatedIconOn = null;
    target.animatedIconIdle = null;
    target.animatedIconOff = null;
    target.tileStaticIcon = null;
    target.background = null;
    target.warning = null;
    target.options = null;
    target.lockImage = null;
    target.groupLabel = null;
    target.titleContainer = null;
  }
}
