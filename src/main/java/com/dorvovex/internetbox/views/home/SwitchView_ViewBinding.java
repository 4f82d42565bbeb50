/*
 * Binds the switch panel's energy text, temperature text and temperature group onto a SwitchView
 * after the base binding has bound its own views, and clears them again on unbind. ButterKnife's
 * findRequiredViewAsType throws if an id is missing or the view has another type.
 */
package com.dorvovex.internetbox.views.home;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class SwitchView_ViewBinding extends BaseControlDeviceView_ViewBinding {
  public SwitchView target;

  public SwitchView_ViewBinding(SwitchView target, View source) {
    super(target, source);

    this.target = target;

    target.tvEnergyUsageValue = Utils.findRequiredViewAsType(source, R.id.tv_energy_usage_value, "field 'tvEnergyUsageValue'", TextView.class);
    target.tvTemperatureValue = Utils.findRequiredViewAsType(source, R.id.tv_temperature_value, "field 'tvTemperatureValue'", TextView.class);
    target.groupTemperature = Utils.findRequiredViewAsType(source, R.id.group_temperature, "field 'groupTemperature'", Group.class);
  }

  @Override
  public void unbind() {
    SwitchView target = this.target;
    // A second unbind throws, because target was nulled on the first call; this class's fields are
    // cleared before super.unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnergyUsageValue = null;
    target.tvTemperatureValue = null;
    target.groupTemperature = null;

    super.unbind();
  }
}
