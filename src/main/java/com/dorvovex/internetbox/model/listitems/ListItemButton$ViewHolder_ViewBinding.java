/*
 * Butter Knife binding that sets a ListItemButton view holder's button from the list_item_button
 * view and clears it again on unbind.
 */
package com.dorvovex.internetbox.model.listitems;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ListItemButton$ViewHolder_ViewBinding implements Unbinder {
  public ListItemButton.ViewHolder target;

  public ListItemButton$ViewHolder_ViewBinding(ListItemButton.ViewHolder target, View source) {
    this.target = target;

    // The lookup fails with an exception naming buttonView if list_item_button is missing or is
    // not a Button.
    target.buttonView = Utils.findRequiredViewAsType(source, R.id.list_item_button, "field 'buttonView'", Button.class);
  }

  @Override
  public void unbind() {
    ListItemButton.ViewHolder target = this.target;
    // Unbinding twice throws because target is nulled the first time. buttonView is then cleared
    // so that the holder no longer holds the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonView = null;
  }
}
