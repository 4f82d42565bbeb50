/*
 * Finds the label TextView of a VHSimpleText in its inflated view and stores it in the holder's
 * field; unbind drops both that field and the binding's own target reference.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHSimpleText_ViewBinding implements Unbinder {
  public VHSimpleText target;

  public VHSimpleText_ViewBinding(VHSimpleText target, View source) {
    this.target = target;

    // Butterknife looks the view up by id in source and casts it; the quoted field name appears in
    // the error raised when the view is missing.
    target.textView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    VHSimpleText target = this.target;
    // A second unbind call throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
