/*
 * Binds the recycler and empty-state view of an ActionsSyladexFavourites from a source view and
 * nulls both on unbind.
 */
package com.dorvovex.internetbox.views.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.SyladexFavouritesEmptyView;

public class ActionsSyladexFavourites_ViewBinding implements Unbinder {
  public ActionsSyladexFavourites target;

  public ActionsSyladexFavourites_ViewBinding(ActionsSyladexFavourites target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.favouritesEmptyView = Utils.findRequiredViewAsType(source, R.id.view_syladex_favourites_empty, "field 'favouritesEmptyView'", SyladexFavouritesEmptyView.class);
  }

  @Override
  public void unbind() {
    ActionsSyladexFavourites target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.favouritesEmptyView = null;
  }
}
