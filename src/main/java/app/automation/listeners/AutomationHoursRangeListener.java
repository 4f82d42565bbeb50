/*
 * Keeps the hours-range activity's time range in step with its range view and passes each change
 * to the current rule editor. Loading refreshes the range from the activity, while each change
 * copies the view's start and end times into the range, or clears both bounds when "always" is
 * selected.
 */
package app.automation.listeners;

import com.dorvovex.internetbox.activities.wizards.rules.AutomationHoursRangeActivity;

import app.device.settings.SensorRuleTimeRangeView;
import app.rules.editor.EditorHolder;

public class AutomationHoursRangeListener implements SensorRuleTimeRangeView.TimeRangeListener
{
    public final AutomationHoursRangeActivity activity;

    public AutomationHoursRangeListener(AutomationHoursRangeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLoaded()
    {
        AutomationHoursRangeActivity.refreshRange(activity);
    }

    @Override
    public void onChanged()
    {
        // When "always" is selected both bounds become null together, so this path never leaves
        // only one bound set.
        if (!activity.rangeView.isAlwaysSelected())
        {
            long from = activity.rangeView.getStartTime();
            long to = activity.rangeView.getEndTime();
            AutomationHoursRangeActivity.getTimeRange(activity).setTimeFromAsLong(from);
            AutomationHoursRangeActivity.getTimeRange(activity).setTimeToAsLong(to);
        } else
        {
            AutomationHoursRangeActivity.getTimeRange(activity).setTimeFromAsLong(null);
            AutomationHoursRangeActivity.getTimeRange(activity).setTimeToAsLong(null);
        }

        // The editor is notified only after both bounds are written, so it receives the range with
        // a matching start and end.
        EditorHolder.getCurrentEditor().onTimeRangeChanged(AutomationHoursRangeActivity.getTimeRange(activity));
    }
}
