/*
 * Connects a VHSeparatorFooter to its view by looking up the label and the divider by id. unbind
 * clears both fields, after which a bind on the holder would hit null views.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHSeparatorFooter_ViewBinding implements Unbinder {
  public VHSeparatorFooter target;

  public VHSeparatorFooter_ViewBinding(VHSeparatorFooter target, View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    // The divider is looked up as a plain View because only its visibility is changed.
    target.divider = Utils.findRequiredView(source, R.id.list_item_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    VHSeparatorFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.divider = null;
  }
}
