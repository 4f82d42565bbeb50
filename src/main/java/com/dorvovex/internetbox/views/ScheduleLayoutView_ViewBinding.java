/*
 * Butter Knife binding that looks up each child view of ScheduleLayoutView by id and type and
 * stores it in the matching public field; unbind clears those fields and the target reference.
 */
package com.dorvovex.internetbox.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ScheduleLayoutView_ViewBinding implements Unbinder {
  public ScheduleLayoutView target;

  public ScheduleLayoutView_ViewBinding(ScheduleLayoutView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.surf_time_info = Utils.findRequiredViewAsType(source, R.id.surf_time_info, "field 'surf_time_info'", LinearLayout.class);
    target.surf_time_label = Utils.findRequiredViewAsType(source, R.id.surf_time_label, "field 'surf_time_label'", TextView.class);
    target.surf_time = Utils.findRequiredViewAsType(source, R.id.surf_time, "field 'surf_time'", TextView.class);
    target.remain_label = Utils.findRequiredViewAsType(source, R.id.remain_label, "field 'remain_label'", TextView.class);
    target.remain_time = Utils.findRequiredViewAsType(source, R.id.remain_time, "field 'remain_time'", TextView.class);
    target.schedule = Utils.findRequiredViewAsType(source, R.id.schedule_scheduler, "field 'schedule'", DurationScheduleView.class);
  }

  @Override
  public void unbind() {
    ScheduleLayoutView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.surf_time_info = null;
    target.surf_time_label = null;
    target.surf_time = null;
    target.remain_label = null;
    target.remain_time = null;
    target.schedule = null;
  }
}
