/*
 * Looks up the test row's button and assigns it to the holder; unbind nulls the field, drops the
 * holder and throws IllegalStateException if the bindings were already cleared.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHTestButtonAction_ViewBinding implements Unbinder {
  public VHTestButtonAction target;

  public VHTestButtonAction_ViewBinding(VHTestButtonAction target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.view_action_test_button,
      "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    VHTestButtonAction target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
