/*
 * Attaches the button row's single Button to the holder's field and releases it on unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHListItemButton_ViewBinding implements Unbinder {
  public VHListItemButton target;

  public VHListItemButton_ViewBinding(VHListItemButton target, View source) {
    this.target = target;

    // Fails with the quoted field name if the layout has no list_item_button view or it is not a
    // Button.
    target.buttonView = Utils.findRequiredViewAsType(source, R.id.list_item_button, "field 'buttonView'", Button.class);
  }

  @Override
  public void unbind() {
    VHListItemButton target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonView = null;
  }
}
