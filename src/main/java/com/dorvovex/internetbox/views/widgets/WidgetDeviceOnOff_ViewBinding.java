/*
 * Looks up the widget's child views by id, stores them in WidgetDeviceOnOff's public fields and
 * attaches an OnOffCheckedListener to the switch. The constructor must run before the widget uses
 * its views, and unbind reverses it exactly once.
 */
package com.dorvovex.internetbox.views.widgets;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.extended.ExSwitch;

import app.camera.feed.OnOffCheckedListener;

public class WidgetDeviceOnOff_ViewBinding implements Unbinder {
  public WidgetDeviceOnOff target;

  public View viewSwOnOff;

  public WidgetDeviceOnOff_ViewBinding(final WidgetDeviceOnOff target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing, so
    // a layout without sw_on_off fails at bind time instead of leaving swOnOff null.
    view = Utils.findRequiredView(source, R.id.sw_on_off, "field 'swOnOff' and method 'handleSwitchStateChanged'");
    target.swOnOff = Utils.castView(view, R.id.sw_on_off, "field 'swOnOff'", ExSwitch.class);
    // Kept in this binding so unbind can still remove the listener after target.swOnOff has been
    // cleared.
    viewSwOnOff = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new OnOffCheckedListener(this, target));
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    WidgetDeviceOnOff target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swOnOff = null;
    target.tvState = null;
    target.tvLabel = null;
    target.tvDescription = null;

    ((CompoundButton) viewSwOnOff).setOnCheckedChangeListener(null);
    viewSwOnOff = null;
  }
}
