/*
 * Binds the schedule description TextView into WLANScheduleActivity through ButterKnife's Utils
 * and clears it on unbind. The lookup throws if R.id.schedule_description is missing, and a second
 * unbind throws because target is already null.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class WLANScheduleActivity_ViewBinding implements Unbinder {
  public WLANScheduleActivity target;

  public WLANScheduleActivity_ViewBinding(WLANScheduleActivity target, View source) {
    this.target = target;

    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.schedule_description, "field 'descriptionText'", TextView.class);
  }

  @Override
  public void unbind() {
    WLANScheduleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionText = null;
  }
}
