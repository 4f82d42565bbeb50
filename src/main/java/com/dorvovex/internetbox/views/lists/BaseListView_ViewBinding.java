/*
 * Binds BaseListView's listView to the view with android's standard list id, and clears it on
 * unbind, which throws if it is called twice.
 */
package com.dorvovex.internetbox.views.lists;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class BaseListView_ViewBinding implements Unbinder {
  public BaseListView target;

  public BaseListView_ViewBinding(BaseListView target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    BaseListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
