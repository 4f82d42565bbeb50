/*
 * Attaches the rule option holder's icon, title, subtitle and parent views by id from the shared
 * rule row layout, and unbind clears them. Unlike the rule row binding it sets no click listener,
 * because VHHomeRuleOption assigns or clears one for each item in bindView.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeRuleOption_ViewBinding implements Unbinder {
  public VHHomeRuleOption target;

  public VHHomeRuleOption_ViewBinding(VHHomeRuleOption target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.view_home_rule_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.view_home_rule_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.view_home_rule_subtitle, "field 'subtitle'", TextView.class);
    target.parent = Utils.findRequiredView(source, R.id.view_home_rule_parent, "field 'parent'");
  }

  @Override
  public void unbind() {
    VHHomeRuleOption target = this.target;
    // target is cleared first, so a repeated unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.subtitle = null;
    target.parent = null;
  }
}
