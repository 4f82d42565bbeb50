package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import lib.binding.ViewFinder;

import com.dorvovex.internetbox.R;

/**
 * Fills the three fields every setter in WelcomeCustomTitle relies on.
 */
public class WelcomeCustomTitle_ViewBinding implements Unbinder {
  public WelcomeCustomTitle target;

  public WelcomeCustomTitle_ViewBinding(WelcomeCustomTitle target, View source) {
    this.target = target;

    target.toolbarTitle = ViewFinder.c(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.backIcon = ViewFinder.c(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.rightText = ViewFinder.c(source, R.id.right_text, "field 'rightText'", TextView.class);
  }

  @Override
  public void unbind() {
    WelcomeCustomTitle target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.backIcon = null;
    target.rightText = null;
  }
}
