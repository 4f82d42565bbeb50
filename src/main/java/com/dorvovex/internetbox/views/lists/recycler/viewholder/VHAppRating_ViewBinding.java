/*
 * Binds the rating holder's title and its two buttons from the item view and installs a click
 * listener on each button. Each listener is built from this binding and the target holder. The
 * button views are kept in fields so that unbind can detach those listeners later.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import core.app.main.ui.list.recycler.holder.CancelClickListener;
import core.app.main.ui.list.recycler.holder.OkClickListener;

public class VHAppRating_ViewBinding implements Unbinder {
  public VHAppRating target;

  public View okButtonView;
  public View cancelButtonView;

  public VHAppRating_ViewBinding(VHAppRating target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.app_rate_title, "field 'title'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.app_rate_ok_button, "field 'okBtn' and method 'onConfirmButtonClick'");
    target.okBtn = Utils.castView(view, R.id.app_rate_ok_button, "field 'okBtn'", Button.class);
    okButtonView = view;
    // The button view was stored in okButtonView just above, so unbind can still reach it after
    // target's button fields are nulled.
    view.setOnClickListener(new OkClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.app_rate_cancel_button, "field 'cancelBtn' and method 'onCancelButtonClick'");
    target.cancelBtn = Utils.castView(view, R.id.app_rate_cancel_button, "field 'cancelBtn'", Button.class);
    cancelButtonView = view;
    view.setOnClickListener(new CancelClickListener(this, target));

  }

  @Override
  public void unbind() {
    VHAppRating target = this.target;
    // Unbinding twice throws, since target is nulled on the first call. The click listeners are
    // then set to null, so the buttons drop the listeners that were built from this binding and
    // the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.okBtn = null;
    target.cancelBtn = null;

    okButtonView.setOnClickListener(null);
    okButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
