/*
 * Connects NavigationBar's fields to views in its inflated layout and puts a
 * NavigationBarClickListener on the close view; unbind undoes both and can succeed only once.
 */
package com.dorvovex.internetbox.views.nav_bar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import d.l.a.A.navigation.NavigationBarClickListener;

public class NavigationBar_ViewBinding implements Unbinder {
  public NavigationBar target;

  public View closeView;

  public NavigationBar_ViewBinding(NavigationBar target, View source) {
    this.target = target;

    target.navBarName = Utils.findRequiredViewAsType(source, R.id.nav_bar_name, "field 'navBarName'", TextView.class);
    View view;
    // The close view is looked up once into view. That same instance is cast to ImageView for the
    // field and kept as closeView for the listener and for unbind.
    target.close = Utils.castView(view = Utils.findRequiredView(source, R.id.view_device_nav_bar_close, "field 'close' and method 'closeClicked'"), R.id.view_device_nav_bar_close, "field 'close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new NavigationBarClickListener(this, target));
  }

  @Override
  public void unbind() {
    NavigationBar target = this.target;
    // The first unbind sets target to null, so a second call ends here with an exception.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.navBarName = null;
    target.close = null;

    // The listener is removed through closeView because target.close was just set to null.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
