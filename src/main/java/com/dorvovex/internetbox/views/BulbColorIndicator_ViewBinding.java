/*
 * Looks up the required bulb_color image in the source view and assigns it to the indicator's
 * bulbColor field. unbind clears that field again.
 */
package com.dorvovex.internetbox.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class BulbColorIndicator_ViewBinding implements Unbinder {
  public BulbColorIndicator target;

  public BulbColorIndicator_ViewBinding(BulbColorIndicator target, View source) {
    this.target = target;

    target.bulbColor = Utils.findRequiredViewAsType(source, R.id.bulb_color, "field 'bulbColor'", ImageView.class);
  }

  @Override
  public void unbind() {
    BulbColorIndicator target = this.target;
    // Once target is cleared by the first unbind, a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bulbColor = null;
  }
}
