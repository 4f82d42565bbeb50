/*
 * Fills the button field of a VHSpeedTestButton from the view with id view_home_grid_button, and
 * clears it again on unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHSpeedTestButton_ViewBinding implements Unbinder {
  public VHSpeedTestButton target;

  public VHSpeedTestButton_ViewBinding(VHSpeedTestButton target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.view_home_grid_button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    VHSpeedTestButton target = this.target;
    // Clearing target first makes any later unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
