/*
 * Connects a PowerAdapterView to its layout: the constructor finds the ImageView with id
 * image_view in the source view and stores it in target.imageView, and unbind clears that field
 * again.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class PowerAdapterView_ViewBinding implements Unbinder {
  public PowerAdapterView target;

  public PowerAdapterView_ViewBinding(PowerAdapterView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PowerAdapterView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
