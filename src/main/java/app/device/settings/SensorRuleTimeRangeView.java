/*
 * Shows a header section with an "always" check row and a custom time-range picker row, and keeps
 * the chosen range in two calendars whose millis getStartTime and getEndTime return. Both rows are
 * created in initView, so selectAlways, isAlwaysSelected and setTimeRangeOptionSelected need it to
 * have run first. The listener's onLoaded fires at the end of initView to mark that point. Picker
 * callbacks rebuild a calendar and row clicks switch modes. Every change ends in onChanged on the
 * listener when one is set.
 */
package app.device.settings;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.recycler.BaseDynamicRecyclerListView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange;

import app.home.sections.ItemKey;
import app.home.listitem.HomeWizardCheckItem2;
import app.home.listitem.HomeWizardTimePickerItem2;
import app.ui.list.sections.HeaderSection;
import app.ui.list.sections.Section;
import app.phones.decoration.PaddedDividerDecoration;
import app.ui.AppAccessor;

import java.util.Calendar;

public class SensorRuleTimeRangeView extends BaseDynamicRecyclerListView {

    /**
     * Callbacks to the owner: onLoaded once both rows exist, and onChanged after each time pick,
     * row click or programmatic selection.
     */
    public interface TimeRangeListener {

        void onLoaded();

        void onChanged();

    }

    /**
     * May be null; each notification checks it before calling.
     */
    public TimeRangeListener listener;

    /**
     * Both calendars start at construction time. They change when the user picks a time in the
     * picker or when a range is selected.
     */
    public Calendar startCalendar;
    public Calendar endCalendar;

    /**
     * Both stay null until initView creates them from their item keys.
     */
    public HomeWizardTimePickerItem2 customRangeItem;
    public HomeWizardCheckItem2 alwaysItem;

    public SensorRuleTimeRangeView(TimeRangeListener listener) {
        // A single header section whose keys put the "always" row above the custom range row.
        contentProviders = new Section[] { new HeaderSection(R.string.AtWhichTimeShouldRuleOccur,
                new ItemKey[] { ItemKey.TIME_FRAME_ALWAYS, ItemKey.TIME_FRAME_CUSTOM }, true) };

        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        this.listener = listener;
    }

    public void notifyListener() {
        if (listener != null) {
            listener.onChanged();
        }
    }

    /**
     * Reads the check row directly, so initView must have run or alwaysItem is still null.
     */
    public boolean isAlwaysSelected() {
        return alwaysItem.isChecked();
    }

    /**
     * This disables the custom range picker (its time pickers fold away) so it cannot be edited
     * while "always" is checked; its row stays, for the user to choose custom hours.
     */
    public void selectAlways() {
        // The calendars are left untouched, so getStartTime and getEndTime still return the last
        // custom range after switching to "always".
        customRangeItem.setEnabled(false);
        alwaysItem.setChecked(true);
        notifyAdapterChanged();
        notifyListener();
    }

    @Override
    public RecyclerView.ItemDecoration getDivider() {
        return new PaddedDividerDecoration(getContext(), R.drawable.item_decoration_line, false);
    }

    public long getEndTime() {
        return endCalendar.getTimeInMillis();
    }

    public long getStartTime() {
        return startCalendar.getTimeInMillis();
    }

    @Override
    public void initView() {
        super.initView();
        customRangeItem = (HomeWizardTimePickerItem2) createItem(ItemKey.TIME_FRAME_CUSTOM);
        // Start time: a fresh calendar at the current instant gets only its hour and minute
        // replaced, so the date, seconds and millis stay from now; picking 22:30 at 14:05:17 gives
        // today at 22:30:17.
        customRangeItem.setPrimaryTimeListener((view, hourOfDay, minute) -> {
            startCalendar = Calendar.getInstance();
            startCalendar.setTimeInMillis(System.currentTimeMillis());
            startCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            startCalendar.set(Calendar.MINUTE, minute);
            AppAccessor.getCurrentActivity().refreshOptionsMenu();
            notifyListener();
        });
        // The end time is built the same way from today's date with no day rollover, so with a
        // start of 22:00 and an end of 06:00 the end millis come out below the start millis.
        customRangeItem.setSecondaryTimeListener((view, hourOfDay, minute) -> {
            endCalendar = Calendar.getInstance();
            endCalendar.setTimeInMillis(System.currentTimeMillis());
            endCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            endCalendar.set(Calendar.MINUTE, minute);
            notifyListener();
            AppAccessor.getCurrentActivity().refreshOptionsMenu();
        });
        customRangeItem.setClickListener(v -> {
            Log.d(this, "<ENCODED>XLBs4HUNNnXbfeXa+pVSxWU10foDmCYkyLVE8t/yr9A8Jf10PbE8uqx0GI7iuZxr</ENCODED>");
            // The divider gets an extra left margin while the picker is shown. The "always"
            // handler sets it back to 0.
            customRangeItem.getContent().setDividerExtraLeftMargin(((int) AppHolder.getDimension(R.dimen.list_item_padding)));
            // Clicking the custom row loads the default sensor-rule range each time, replacing any
            // earlier picks in both calendars.
            setTimeRangeOptionSelected(TimeRange.createSensorRuleDefaultTime());
            notifyListener();
            AppAccessor.getCurrentActivity().refreshOptionsMenu();
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SensorRule_ChangeActiveHours_Custom));
        });
        alwaysItem = (HomeWizardCheckItem2) createItem(ItemKey.TIME_FRAME_ALWAYS);
        alwaysItem.setClickListener(v -> {
            Log.d(this, "<ENCODED>hbiPqivw3NG/Ji9mWiTYQyaxPuLqS10LMjaxWli7/isOv/dctB9w+XyQRz0hyTnY</ENCODED>");
            selectAlways();
            customRangeItem.getContent().setDividerExtraLeftMargin(0);
            notifyAdapterChanged();
            notifyListener();
            AppAccessor.getCurrentActivity().refreshOptionsMenu();
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SensorRule_ChangeActiveHours_Always));
        });
        // Fired only after both rows exist, so the listener may call selectAlways or
        // setTimeRangeOptionSelected from here.
        if (listener != null) {
            listener.onLoaded();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void updateView(@Nullable String param) {

    }

    /**
     * Switches to custom mode: unchecks "always", shows and enables the picker, and copies the
     * range's from/to millis into the picker and both calendars. Unlike the picker callbacks it
     * updates the existing calendars in place rather than replacing them.
     */
    public void setTimeRangeOptionSelected(TimeRange timeRangeOption) {
        alwaysItem.setChecked(false);
        customRangeItem.setVisibleWithoutUpdate(true);
        customRangeItem.setEnabled(true);
        customRangeItem.setStartMillis(timeRangeOption.getTimeFromAsLong());
        customRangeItem.setEndMillis(timeRangeOption.getTimeToAsLong());
        startCalendar.setTimeInMillis(timeRangeOption.getTimeFromAsLong());
        endCalendar.setTimeInMillis(timeRangeOption.getTimeToAsLong());
        notifyAdapterChanged();
        notifyListener();
    }

}
