/*
 * Binds SensorViewHolder's own image and value views on top of the fields the base binding fills;
 * unbind clears them before handing off to the base unbind.
 */
package com.dorvovex.internetbox.views.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class SensorViewHolder_ViewBinding extends CellOptionViewHolder_ViewBinding {
  public SensorViewHolder target;

  public SensorViewHolder_ViewBinding(SensorViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
  }

  @Override
  public void unbind() {
    SensorViewHolder target = this.target;
    // A repeated unbind fails here, before the base class's unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.image = null;
    target.value = null;

    super.unbind();
  }
}
