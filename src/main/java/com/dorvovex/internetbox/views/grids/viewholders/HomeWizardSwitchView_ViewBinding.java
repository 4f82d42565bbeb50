/*
 * Connects a HomeWizardSwitchView to its layout: the constructor looks up the parent, title and
 * switch views in source and stores them on the target, then attaches a WizardSwitchCheckListener
 * to the switch's checked changes. unbind reverses this by clearing those fields and the listener,
 * and a second unbind throws.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

import app.home.device.viewholders.WizardSwitchCheckListener;

public class HomeWizardSwitchView_ViewBinding implements Unbinder {
  public HomeWizardSwitchView target;

  /**
   * Keeps the switch as a plain View so unbind can still remove its listener after target.exSwitch
   * has been cleared.
   */
  public View switchView;

  public HomeWizardSwitchView_ViewBinding(HomeWizardSwitchView target, View source) {
    this.target = target;

    View view;
    target.parent = Utils.findRequiredView(source, R.id.view_home_wizard_switch_parent, "field 'parent'");
    target.title = Utils.findRequiredViewAsType(source, R.id.view_home_wizard_switch_title, "field 'title'", TextView.class);
    // One lookup serves both the exSwitch field and the onCheckChanged callback, so the failure
    // message names both.
    view = Utils.findRequiredView(source, R.id.view_home_wizard_switch_switch, "field 'exSwitch' and method 'onCheckChanged'");
    target.exSwitch = Utils.castView(view, R.id.view_home_wizard_switch_switch, "field 'exSwitch'", ExSwitch.class);
    switchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new WizardSwitchCheckListener(this, target));
  }

  @Override
  public void unbind() {
    HomeWizardSwitchView target = this.target;
    // target is nulled on the first call, so any later unbind fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.title = null;
    target.exSwitch = null;

    ((CompoundButton) switchView).setOnCheckedChangeListener(null);
    switchView = null;
  }
}
