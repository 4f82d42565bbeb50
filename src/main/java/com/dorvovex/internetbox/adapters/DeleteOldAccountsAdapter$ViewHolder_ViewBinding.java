/*
 * Binds an account row's name text and delete-button image to the views in its row layout, and
 * nulls both fields on unbind.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DeleteOldAccountsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DeleteOldAccountsAdapter.ViewHolder target;

  public DeleteOldAccountsAdapter$ViewHolder_ViewBinding(DeleteOldAccountsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Both lookups are required, so a row layout without delete_button fails as soon as the holder
    // is created.
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_button, "field 'deleteButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeleteOldAccountsAdapter.ViewHolder target = this.target;
    // Once target has been cleared, a repeated unbind throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.deleteButton = null;
  }
}
