/*
 * Finds eight views of the parental-control schedule screen inside the given root view and stores
 * each one in a field of the target activity. The constructor fills every field at once, and
 * unbind later clears them all. Unbind may run only once per binding, because it drops its link to
 * the activity on the first call.
 */
package com.dorvovex.internetbox.activities.parentalControl.scheduler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.PagedSchedulerView;
import com.dorvovex.internetbox.views.custom_views.SimpleRowItemView;
import com.dorvovex.internetbox.views.custom_views.SmallTextView;

public class ParentalControlScheduleActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings are already cleared.
     */
    private ParentalControlScheduleActivity target;

    public ParentalControlScheduleActivity_ViewBinding(ParentalControlScheduleActivity target, View source) {
        this.target = target;

        // The quoted field text appears only in the exception raised when the id is not found in
        // source or the view is not of the stated class.
        target.parentalControlSwitch = Utils.findRequiredViewAsType(source, R.id.parental_control_switch, "field 'parentalControlSwitch'",
                SimpleRowItemView.class);
        target.timeLeftHolder = Utils.findRequiredViewAsType(source, R.id.time_left_holder, "field 'timeLeftHolder'",
                ViewGroup.class);
        target.remainingTimeLeft = Utils.findRequiredViewAsType(source, R.id.remaining_time_limit, "field 'remainingTimeLeft'",
                SimpleRowItemView.class);
        target.resetTimeLimitBtn = Utils.findRequiredViewAsType(source, R.id.reset_time_limit_btn, "field 'resetTimeLimitBtn'",
                Button.class);
        target.visibilityGroup = Utils.findRequiredViewAsType(source, R.id.visibility_group, "field 'visibilityGroup'",
                ViewGroup.class);
        target.pagedScheduler = Utils.findRequiredViewAsType(source, R.id.paged_scheduler, "field 'pagedScheduler'",
                PagedSchedulerView.class);
        // This field is filled from the daily_surf_time_limit view, so the id and the field name
        // differ; renaming either one means updating this line.
        target.dailyAllaTiaLimitBtn = Utils.findRequiredViewAsType(source, R.id.daily_surf_time_limit, "field 'dailyAllaTiaLimitBtn'",
                SimpleRowItemView.class);
        target.helpText = Utils.findRequiredViewAsType(source, R.id.help_text, "field 'helpText'",
                SmallTextView.class);
    }

    @Override
    public void unbind() {
        ParentalControlScheduleActivity target = this.target;
        // A second unbind call fails here instead of silently nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the activity stop holding the views once they are no longer
        // shown.
        target.parentalControlSwitch = null;
        target.timeLeftHolder = null;
        target.remainingTimeLeft = null;
        target.resetTimeLimitBtn = null;
        target.visibilityGroup = null;
        target.pagedScheduler = null;
        target.dailyAllaTiaLimitBtn = null;
        target.helpText = null;
    }
}
