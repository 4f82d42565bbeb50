/*
 * Connects the arrow, container, panel and title views of VHRecognizedDevices, and gives the arrow
 * and the title their own click listener objects, each built from this binding and the target.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.home.device.viewholders.RecognizedDevicesClickListener;
import app.home.device.viewholders.RecognizedDevicesSecondaryClickListener;

public class VHRecognizedDevices_ViewBinding implements Unbinder {
  public VHRecognizedDevices target;

  /**
   * The arrow and title are also kept here, so unbind can clear their listeners after the target's
   * fields have been nulled.
   */
  public View arrowView;

  public View titleView;

  public VHRecognizedDevices_ViewBinding(final VHRecognizedDevices target, View source) {
    this.target = target;

    View view;
    // The same view object is stored both on the target and in this binding.
    view = Utils.findRequiredView(source, R.id.arrow, "field 'arrow' and method 'onClick'");
    target.arrow = view;
    arrowView = view;
    view.setOnClickListener(new RecognizedDevicesClickListener(this, target));
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    // innerView must be a FrameLayout, since the tiles cast their layout params to
    // FrameLayout.LayoutParams.
    target.innerView = Utils.findRequiredViewAsType(source, R.id.innerView, "field 'innerView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.title, "field 'title' and method 'onClick'");
    target.title = view;
    titleView = view;
    view.setOnClickListener(new RecognizedDevicesSecondaryClickListener(this, target));
  }

  @Override
  public void unbind() {
    VHRecognizedDevices target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrow = null;
    target.container = null;
    target.innerView = null;
    target.title = null;

    // Clearing the listeners detaches both listener objects from the views before the fields are
    // dropped.
    arrowView.setOnClickListener(null);
    arrowView = null;
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
