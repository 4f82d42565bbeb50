/*
 * Looks up the list activity's views in the inflated layout and stores them in its public fields.
 * It also attaches the password-recovery row's click listener, and unbind undoes all of this.
 */
package com.dorvovex.internetbox.activities.parentalControl.list;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;

import app.parentalcontrol.list.PasswordRecoveryClickListener;

public class ParentalControlListActivity_ViewBinding implements Unbinder {
  public ParentalControlListActivity target;

  public View passwordRecoveryView;

  public ParentalControlListActivity_ViewBinding(final ParentalControlListActivity target,
      View source) {
    this.target = target;

    // findRequiredView fails with the given description if the id is missing. The same view is
    // then cast to SimpleRowItemView and kept in passwordRecoveryView so unbind can remove its
    // listener later.
    View view = Utils.findRequiredView(source, R.id.password_recovery,
        "field 'passwordRecoveryItem' and method 'onPasswordRecoveryClick'");
    target.passwordRecoveryItem = Utils.castView(view, R.id.password_recovery, "field 'passwordRecoveryItem'", SimpleRowItemView.class);
    passwordRecoveryView = view;
    // The listener gets both this binding and the activity, so clicks reach the activity's
    // password-recovery handling.
    view.setOnClickListener(new PasswordRecoveryClickListener(this, target));
    target.enabledItemsList = Utils.findRequiredViewAsType(source, R.id.enabled_items, "field 'enabledItemsList'", RecyclerView.class);
    target.disabledItemsList = Utils.findRequiredViewAsType(source, R.id.disabled_items, "field 'disabledItemsList'", RecyclerView.class);
    target.enabledItemsGroup = Utils.findRequiredViewAsType(source, R.id.enabled_items_group, "field 'enabledItemsGroup'", Group.class);
    target.disabledItemsGroup = Utils.findRequiredViewAsType(source, R.id.disabled_items_group, "field 'disabledItemsGroup'", Group.class);
  }

  @Override
  public void unbind() {
    ParentalControlListActivity target = this.target;
    // Clearing the target first makes unbind a one-time call; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordRecoveryItem = null;
    target.enabledItemsList = null;
    target.disabledItemsList = null;
    target.enabledItemsGroup = null;
    target.disabledItemsGroup = null;

    // The listener is removed so the row no longer holds a reference to this binding.
    passwordRecoveryView.setOnClickListener(null);
    passwordRecoveryView = null;
  }
}
