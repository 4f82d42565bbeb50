/*
 * Connects a BaseVoipContactsView to its inflated layout: the constructor looks up the required
 * list and empty views and, only if the layout has an add button, attaches an AddClickListener to
 * it. unbind reverses this and may run only once.
 */
package com.dorvovex.internetbox.views.voip;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.ui.content.AddClickListener;

public class BaseVoipContactsView_ViewBinding implements Unbinder {
  public BaseVoipContactsView target;

  public View addView;

  public BaseVoipContactsView_ViewBinding(BaseVoipContactsView target, View source) {
    this.target = target;

    View view;
    // findRequiredView calls fail when the id is missing, unlike the plain findViewById used for
    // the add button.
    target.listview = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'listview'", ListView.class);
    target.listEmpty = Utils.findRequiredView(source, R.id.list_empty, "field 'listEmpty'");
    // The add button is optional in the layout
    view = source.findViewById(R.id.tab_action_add);
    if (view != null) {
      addView = view;
      view.setOnClickListener(new AddClickListener(this, target));
    }
  }

  @Override
  public void unbind() {
    BaseVoipContactsView target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.listEmpty = null;

    if (addView != null) {
      addView.setOnClickListener(null);
      addView = null;
    }
  }
}
