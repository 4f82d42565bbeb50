/*
 * Connects a VHSeparatorHeader to its view by looking up the label and the divider by id. unbind
 * clears both fields and throws if it is called again.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHSeparatorHeader_ViewBinding implements Unbinder {
  public VHSeparatorHeader target;

  public VHSeparatorHeader_ViewBinding(VHSeparatorHeader target, View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    // The divider is fetched as a plain View because the header only changes its visibility.
    target.divider = Utils.findRequiredView(source, R.id.list_item_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    VHSeparatorHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.divider = null;
  }
}
