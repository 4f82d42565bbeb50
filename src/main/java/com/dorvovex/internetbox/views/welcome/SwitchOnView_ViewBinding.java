/*
 * Binds SwitchOnView.imageView to the image_view child of the source view and clears it in unbind;
 * findRequiredViewAsType gets the field name for its error message when the view is missing or has
 * the wrong type.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class SwitchOnView_ViewBinding implements Unbinder {
  public SwitchOnView target;

  public SwitchOnView_ViewBinding(SwitchOnView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SwitchOnView target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
