/*
 * Assigns the list_item_label text view to the holder's textView so that setText can work. unbind
 * clears it and throws if it is called twice.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHSimpleTextWithoutBackground_ViewBinding implements Unbinder {
  public VHSimpleTextWithoutBackground target;

  public VHSimpleTextWithoutBackground_ViewBinding(VHSimpleTextWithoutBackground target,
      View source) {
    this.target = target;

    // The same label id as the separator bindings, but stored here in the field named textView.
    target.textView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    VHSimpleTextWithoutBackground target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
