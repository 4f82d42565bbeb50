/*
 * Fills the six view fields of a VHDeviceTileIcon from the tile layout, matching each field to its
 * view id and checking the class of the typed fields. No listeners are added here. unbind()
 * therefore only nulls the six fields, and it refuses a second call with IllegalStateException.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.dorvovex.internetbox.views.widgets.TwoColorBackground;

public class VHDeviceTileIcon_ViewBinding implements Unbinder {
  public VHDeviceTileIcon target;

  public VHDeviceTileIcon_ViewBinding(VHDeviceTileIcon target, View source) {
    this.target = target;

    target.twoColorBackground = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_background, "field 'twoColorBackground'", TwoColorBackground.class);
    // Warning and options are bound as plain Views, since the holder only changes their
    // visibility.
    target.warning = Utils.findRequiredView(source, R.id.view_home_grid_device_warning, "field 'warning'");
    target.lock = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_lock, "field 'lock'", ImageView.class);
    target.options = Utils.findRequiredView(source, R.id.view_home_grid_device_options, "field 'options'");
    // The animation field is bound to the icon view for the On state, which is the state
    // bindIconState plays.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_icon_on, "field 'lottieAnimationView'", ExtendedLottieAnimationView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.view_home_grid_device_title, "field 'tvDeviceName'", TextView.class);
  }

  @Override
  public void unbind() {
    VHDeviceTileIcon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.twoColorBackground = null;
    target.warning = null;
    target.lock = null;
    target.options = null;
    target.lottieAnimationView = null;
    target.tvDeviceName = null;
  }
}
