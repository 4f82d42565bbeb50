/*
 * Connects a VoipHistoryView to its layout: the list, the empty view and the clear, edit and done
 * buttons are all required, and each button gets a listener built from both this binding and the
 * view. unbind clears every field it set on the view, removes the three button listeners and may
 * run only once.
 */
package com.dorvovex.internetbox.views.voip;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.ui.content.VoipHistoryClearClickListener;
import app.ui.content.VoipHistoryDoneClickListener;
import app.ui.content.VoipHistoryEditClickListener;

public class VoipHistoryView_ViewBinding implements Unbinder {
  public VoipHistoryView target;

  public View clearView;

  public View editView;

  public View doneView;

  public VoipHistoryView_ViewBinding(VoipHistoryView target, View source) {
    this.target = target;

    View view;
    // The list here uses the app's own R.id.list, whereas the contacts binding uses
    // android.R.id.list.
    target.listview = Utils.findRequiredViewAsType(source, R.id.list, "field 'listview'", ListView.class);
    target.listEmpty = Utils.findRequiredView(source, R.id.list_empty, "field 'listEmpty'");
    // Each button is found, cast to TextView for the view's field and kept in this binding so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tab_action_clear, "field 'clearBtn'");
    target.clearBtn = Utils.castView(view, R.id.tab_action_clear, "field 'clearBtn'", TextView.class);
    clearView = view;
    view.setOnClickListener(new VoipHistoryClearClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tab_action_edit, "field 'editBtn'");
    target.editBtn = Utils.castView(view, R.id.tab_action_edit, "field 'editBtn'", TextView.class);
    editView = view;
    view.setOnClickListener(new VoipHistoryEditClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tab_action_done, "field 'doneBtn'");
    target.doneBtn = Utils.castView(view, R.id.tab_action_done, "field 'doneBtn'", TextView.class);
    doneView = view;
    view.setOnClickListener(new VoipHistoryDoneClickListener(this, target));
  }

  @Override
  public void unbind() {
    VoipHistoryView target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.listEmpty = null;
    target.clearBtn = null;
    target.editBtn = null;
    target.doneBtn = null;

    // No null checks are needed because the constructor required all three buttons.
    clearView.setOnClickListener(null);
    clearView = null;
    editView.setOnClickListener(null);
    editView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
