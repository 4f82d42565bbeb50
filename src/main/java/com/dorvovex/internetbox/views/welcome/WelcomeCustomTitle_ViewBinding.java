/*
 * Fills in the three child-view fields of a WelcomeCustomTitle by looking up required views by id
 * and type. unbind clears those fields and can run only once per binding. Unlike the connect
 * binding, it attaches no listeners, so it keeps no views of its own.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class WelcomeCustomTitle_ViewBinding implements Unbinder {
  public WelcomeCustomTitle target;

  public WelcomeCustomTitle_ViewBinding(WelcomeCustomTitle target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeCustomTitle target = this.target;
    // Calling unbind twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.backIcon = null;
    target.rightText = null;
  }
}
