/*
 * Lets a rule's time frame be set either to always or to a custom start and end time. initView
 * looks up the two option rows, attaches the picker and click listeners, and only then signals
 * onReady, so the caller can safely call selectAlways or setTimeRangeOptionSelected. Picker
 * changes replace the startTime and endTime calendars, which the getters return. Option and time
 * changes notify listener.onTimeFrameChanged, and the tap and picker handlers also refresh the
 * current activity's state.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.decorators.ExtendedItemDecoration;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVHomeWizardCheck;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVHomeWizardTimePickerCheck;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeader;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.rules.TimeRange;

import java.util.Calendar;

/**
 * Class for controlling duration of selected rule. Can be set to a distinct time span.
 */
public class RecyclerListTimeFrame extends BaseDynamicRecyclerListView {

  /**
   * Both stay null until initView runs; every public method except the time getters uses them, so
   * those methods must be called only after onReady.
   */
  private RVHomeWizardCheck alwaysCheck;
  private RVHomeWizardTimePickerCheck timePickerCheck;

  /**
   * Initialised to the construction instant, so getStartTime and getEndTime return that moment
   * until a picker reports a change.
   */
  private Calendar startTime = Calendar.getInstance();
  private Calendar endTime = Calendar.getInstance();
  /**
   * May be null; each use checks for this first.
   */
  private RecyclerListener listener;

  /**
   * Interface for triggering changes of the list back to caller
   */
  public interface RecyclerListener {
    /**
     * Callback for signaling readiness of list
     */
    void onReady();

    /**
     * Callback for signaling changes in list to caller
     */
    void onTimeFrameChanged();
  }

  public RecyclerListTimeFrame(RecyclerListener recyclerListener) {
    final RVListSectionHeader listSectionHeader = new RVListSectionHeader(R.string.home_wizards_summary_time, new ListItemID[] {
        ListItemID.TIME_FRAME_ALWAYS, ListItemID.TIME_FRAME_CUSTOM }, true);
    sections = new RVBaseListSection[] {listSectionHeader};
    listener = recyclerListener;
  }

  /**
   * Init view and populate it with content
   */
  @Override
  protected void initView() {
    super.initView();

    timePickerCheck = (RVHomeWizardTimePickerCheck) findItem(ListItemID.TIME_FRAME_CUSTOM);
    // The lambdas forward the picker's hour and minute to the handlers below.
    timePickerCheck.setStartTimeListener((view, hour, minute) -> onStartTimeChanged(view, hour, minute));

    timePickerCheck.setEndTimeListener((view, hour, minute) -> onEndTimeChanged(view, hour, minute));
    timePickerCheck.setClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onCustomClicked(v);
      }
    });

    alwaysCheck = (RVHomeWizardCheck) findItem(ListItemID.TIME_FRAME_ALWAYS);
    alwaysCheck.setClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onAlwaysClicked(v);
      }
    });

    // Signalled last, after both rows are found and wired, so a caller reacting to onReady finds
    // the items ready.
    if (listener != null) {
      listener.onReady();
    }
  }

  private void onStartTimeChanged(final TimePicker view, final int hourOfDay, final int minute) {
    // Builds today's date with the picked hour and minute, while seconds and milliseconds stay at
    // the current time; for example, picking 07:30 at 14:12:45 gives today at 07:30:45.
    startTime = Calendar.getInstance();
    startTime.setTimeInMillis(System.currentTimeMillis());
    startTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
    startTime.set(Calendar.MINUTE, minute);

    IBAppHolder.getCurrentActivity().refreshState();
    notifyListenerChanged();
  }

  private void onEndTimeChanged(final TimePicker view, final int hourOfDay, final int minute) {
    endTime = Calendar.getInstance();
    endTime.setTimeInMillis(System.currentTimeMillis());
    endTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
    endTime.set(Calendar.MINUTE, minute);

    notifyListenerChanged();
    IBAppHolder.getCurrentActivity().refreshState();
  }

  private void onCustomClicked(View view) {
    Log.d(this, "<ENCODED>z0OaWVFbOachj/K3QzX2WU/OXFQHnzsYI4opGe/fqPRgI5Quq/XKUm3+MkYmYlkV</ENCODED>");

    // Expands the custom row to fit two time pickers; onAlwaysClicked collapses it back to height
    // 0.
    timePickerCheck.getContent().setHeight((int) AppHolder.getDimension(R.dimen.rv_item_height_two_time_pickers));
    // Tapping custom always starts from the default sensor rule time range rather than from
    // earlier picks.
    setTimeRangeOptionSelected(TimeRange.createSensorRuleDefaultTime());
    notifyListenerChanged();
    IBAppHolder.getCurrentActivity().refreshState();

    TrackingHelper.trackAction(AppHolder.getString(R.string.rule_wizard_time_range_custom_success));
  }

  private void onAlwaysClicked(View view) {
    Log.d(this, "<ENCODED>ODOxMbIPh/Z65OZeT/wwWpMCe73wXYQ/VDGCjfdzlw7L3lewN3MAKdnU8Eu7C2KN</ENCODED>");

    selectAlways();
    // Height 0 hides the custom row's pickers while always is selected.
    timePickerCheck.getContent().setHeight(0);
    refreshView();
    notifyListenerChanged();
    IBAppHolder.getCurrentActivity().refreshState();

    TrackingHelper.trackAction(AppHolder.getString(R.string.rule_wizard_time_range_always_success));
  }

  /**
   * Select change duration to always
   */
  public void selectAlways() {
    // disable time range selection and its controls
    timePickerCheck.setChecked(false);
    // Disabling the time controls stops picker input while always is checked;
    // setTimeRangeOptionSelected enables them again.
    timePickerCheck.setTimeEnabled(false);

    alwaysCheck.setChecked(true);
    refreshView();
    // onAlwaysClicked also notifies after calling this method, so a tap on always reaches
    // onTimeFrameChanged more than once.
    notifyListenerChanged();
  }

  /**
   * Select a fix duration
   * @param timeRange selected duration
   */
  public void setTimeRangeOptionSelected(final TimeRange timeRange) {
    // enable time range selection and its controls
    alwaysCheck.setChecked(false);
    timePickerCheck.setChecked(true);
    timePickerCheck.setTimeEnabled(true);

    // The pickers are set from the range's from and to values as longs; startTime and endTime are
    // replaced only by the picker listeners.
    timePickerCheck.setStartTime(timeRange.getTimeFromAsLong());
    timePickerCheck.setEndTime(timeRange.getTimeToAsLong());

    refreshView();
    notifyListenerChanged();
  }

  /**
   * Single notification point for every change; does nothing when no listener was given.
   */
  protected void notifyListenerChanged() {
    if (listener != null) {
      listener.onTimeFrameChanged();
    }
  }

  @Override
  protected RecyclerView.ItemDecoration getDivider() {
    return new ExtendedItemDecoration(getContext(), R.drawable.rv_divider, false);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  /**
   * Get start time of selcted duration
   * @return start time of duration
   */
  public long getStartTime() {
    // Epoch milliseconds of the last picked start time, or of construction if none was picked.
    return startTime.getTimeInMillis();
  }

  /**
   * Get end time of selcted duration
   * @return end time of duration
   */
  public long getEndTime() {
    return endTime.getTimeInMillis();
  }

  /**
   * Check if always is selected as duration
   * @return true if always is set as duration
   */
  public boolean isAlwaysSelected() {
    // Reads the row's checked state, so it reflects the last call to selectAlways or
    // setTimeRangeOptionSelected.
    return alwaysCheck.isChecked();
  }

  @Override
  protected void updateView(String id) {
  }

}
