/*
 * ButterKnife binding for DeviceNavBar. It lets the base binding set the separator, then looks up
 * the icon, name and room views and the close and done buttons by id and stores them on the
 * target. The close and done views get click listener objects and are kept in closeView and
 * doneView, so unbind can detach those listeners. unbind clears the target's fields, detaches the
 * listeners and then calls the base unbind, which clears the separator.
 */
package com.dorvovex.internetbox.views.device_settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.ui.devicenav.DeviceNavBarCloseListener;
import app.ui.devicenav.DeviceNavBarDoneListener;

public class DeviceNavBar_ViewBinding extends AbstractDeviceNavBar_ViewBinding {
  /**
   * Shadows the base binding's target; both point to the same bar until unbind nulls them.
   */
  public DeviceNavBar target;

  public View closeView;

  public View doneView;

  public DeviceNavBar_ViewBinding(final DeviceNavBar target, View source) {
    super(target, source);
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.view_device_nav_bar_icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.view_device_nav_bar_name, "field 'name'", TextView.class);
    target.room = Utils.findRequiredViewAsType(source, R.id.view_device_nav_bar_room, "field 'room'", TextView.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.view_device_nav_bar_close, "field 'close' and method 'closeClicked'");
    target.close = Utils.castView(view, R.id.view_device_nav_bar_close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DeviceNavBarCloseListener(this,target));
    view = Utils.findRequiredView(source, R.id.view_device_nav_bar_done, "field 'done' and method 'doneClicked'");
    target.done = Utils.castView(view, R.id.view_device_nav_bar_done, "field 'done'", TextView.class);
    doneView = view;
    view.setOnClickListener(new DeviceNavBarDoneListener(this,target));
  }

  @Override
  public void unbind() {
    DeviceNavBar target = this.target;
    // Nulling target first makes a second unbind throw here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.name = null;
    target.room = null;
    target.close = null;
    target.done = null;

    closeView.setOnClickListener(null);
    closeView = null;
    doneView.setOnClickListener(null);
    doneView = null;

    super.unbind();
  }
}
