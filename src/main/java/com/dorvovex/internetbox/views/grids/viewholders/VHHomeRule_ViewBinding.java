/*
 * Attaches the rule row's views by id and routes clicks on the parent view through a
 * RuleClickListener built from this binding and the holder. The parent view is also kept in
 * parentView, so unbind can still remove the click listener after the holder's fields are nulled.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import app.home.device.viewholders.RuleClickListener;

public class VHHomeRule_ViewBinding implements Unbinder {
  public VHHomeRule target;

  public View parentView;

  public VHHomeRule_ViewBinding(VHHomeRule target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.view_home_rule_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.view_home_rule_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.view_home_rule_subtitle, "field 'subtitle'", TextView.class);
    // The description names both the field and the click method, so the error for a missing view
    // mentions both uses.
    View view = Utils.findRequiredView(source, R.id.view_home_rule_parent, "field 'parent' and method 'onRuleClick'");
    target.parent = view;
    // This separate reference is needed because unbind nulls target.parent before it detaches the
    // listener.
    parentView = view;
    view.setOnClickListener(new RuleClickListener(this, target));
    target.warning = Utils.findRequiredView(source, R.id.view_home_rule_warning, "field 'warning'");
  }

  @Override
  public void unbind() {
    VHHomeRule target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.subtitle = null;
    target.parent = null;
    target.warning = null;

    // Runs after the holder's fields are cleared; it goes through parentView because target.parent
    // is already null.
    parentView.setOnClickListener(null);
    parentView = null;
  }
}
