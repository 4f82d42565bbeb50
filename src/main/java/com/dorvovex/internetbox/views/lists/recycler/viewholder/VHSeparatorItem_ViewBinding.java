/*
 * Stores the list_item_label text view in the holder's labelView. unbind sets it back to null and
 * throws on a second call.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHSeparatorItem_ViewBinding implements Unbinder {
  public VHSeparatorItem target;

  public VHSeparatorItem_ViewBinding(VHSeparatorItem target, View source) {
    this.target = target;

    // Throws with a message that names labelView if the view is missing or has the wrong type.
    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
  }

  @Override
  public void unbind() {
    VHSeparatorItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
  }
}
