/*
 * Binds the title and subtitle text views of the row into the holder. The child row binding
 * extends this class and calls its constructor first, so these two fields are bound in both
 * layouts. The child's unbind also ends by calling this unbind. A second unbind throws.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class RootNodeModel$RootNodeHolder_ViewBinding implements Unbinder {
  public RootNodeModel.RootNodeHolder target;

  public RootNodeModel$RootNodeHolder_ViewBinding(RootNodeModel.RootNodeHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.device_details_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.device_details_subtitle, "field 'subTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RootNodeModel.RootNodeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
  }
}
