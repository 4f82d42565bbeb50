/*
 * Lets the user edit one device's weekly parental control schedule and send it to the box. onStart
 * fetches the schedule with a ScheduleLoader. onResponseReceived parses it into currentModel,
 * keeps a copy in savedModel, and updateUI shows it in the ScheduleView. Each edit (time slots,
 * day switch, mode change, clear, on/off switch) is written into currentModel, and updateActionBar
 * compares it with savedModel to swap in Save/Cancel buttons. Saving posts the model,
 * ScheduleSavedListener closes the activity on HTTP 200, and pressing back with unsaved changes
 * asks whether to save or discard.
 */
package com.dorvovex.internetboxsettingslibrary.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.dialog.ChoiceDialog;
import com.dorvovex.internetboxsettingslibrary.http.AsyncHttpPost;
import com.dorvovex.internetboxsettingslibrary.http.HttpClientFactory;
import com.dorvovex.internetboxsettingslibrary.http.HttpRequestFactory;
import com.dorvovex.internetboxsettingslibrary.interfaces.WLANScheduleModel;
import com.dorvovex.internetboxsettingslibrary.json.JSONParser;
import com.dorvovex.swisscomutils.json.JSONUtils;
import com.dorvovex.internetbox.model.ScheduleEntry;
import com.dorvovex.internetboxsettingslibrary.model.WLANScheduleState;
import com.dorvovex.internetboxsettingslibrary.view.ScheduleView;
import com.dorvovex.swisscomutils.dialog.BaseDialogFragment;
import com.weldenor.commonutilityandroid.log.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.json.JSONObject;

public class ParentalControlScheduleActivity extends BaseActivity
        implements View.OnClickListener, ScheduleView.OnScheduleChangedListener, ChoiceDialog.ChoiceDialogListener,
        AsyncHttpPost.HttpPostResponseListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "ParentalControlScheduleActivity";
    /**
     * Dialog tags; the shared choice callbacks branch on them to tell whether the mode-change
     * prompt or the unsaved-changes prompt was answered.
     */
    private static final String CHANGE_MODE_DIALOG_TAG = "CMDT";
    private static final String CHANGES_DIALOG_TAG = "CDT";
    private ScheduleView scheduler;
    private View.OnClickListener dayButtonsListener;
    /**
     * Day button whose schedule the ScheduleView shows; it starts as Monday, and
     * getButtonNumberById maps its id to a day index.
     */
    private Button buttonSelected;
    private Switch toggleScheduler;
    private View enablerView;
    private View daysLayout;
    private TextView daysText;
    private TextView weekText;
    private View clearSchedule;
    /**
     * currentModel holds the edits in progress; savedModel is the copy taken at the last load and
     * stays null until that load finishes, so equality between the two means nothing is unsaved.
     */
    private WLANScheduleModel currentModel, savedModel;
    /**
     * True when each day has its own schedule (days mode), false when one schedule covers the
     * whole week.
     */
    private boolean individualMode;
    /**
     * Read from the DEVICE_ID extra; it identifies the device in both the load request and the
     * save request.
     */
    private String deviceMac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scheduler_layout);

        String deviceName = null;


        // Without extras deviceMac stays null and the activity is asked to finish.
        if (getIntent().getExtras() != null) {
            deviceMac = getIntent().getExtras().getString("DEVICE_ID", null);
            deviceName = getIntent().getExtras().getString("DEVICE_NAME", null);
        }

        if (deviceMac == null)
            finish();

        // All seven day buttons share one listener, and Monday is the one selected first.
        dayButtonsListener = new DaysButtonListener();
        buttonSelected = (Button) findViewById(R.id.schedule_days_mon);
        buttonSelected.setOnClickListener(dayButtonsListener);
        findViewById(R.id.schedule_days_tue).setOnClickListener(dayButtonsListener);
        findViewById(R.id.schedule_days_wed).setOnClickListener(dayButtonsListener);
        findViewById(R.id.schedule_days_thu).setOnClickListener(dayButtonsListener);
        findViewById(R.id.schedule_days_fri).setOnClickListener(dayButtonsListener);
        findViewById(R.id.schedule_days_sat).setOnClickListener(dayButtonsListener);
        findViewById(R.id.schedule_days_sun).setOnClickListener(dayButtonsListener);

        ((TextView) findViewById(R.id.toggle_list_item_label)).setText(getString(R.string.title_activity_parental_control));
        findViewById(R.id.schedule_clear_scheduler_img).setOnClickListener(this);
        findViewById(R.id.schedule_clear_scheduler_text).setOnClickListener(this);

        scheduler = (ScheduleView) findViewById(R.id.schedule_scheduler);
        scheduler.setOnLabel(getString(R.string.parental_control_on));
        scheduler.setOffLabel(getString(R.string.parental_control_off));
        scheduler.setOnScheduleChangedListener(this);

        toggleScheduler = (Switch) findViewById(R.id.toggle_switch);
        toggleScheduler.setOnCheckedChangeListener(this);

        enablerView = findViewById(R.id.schedule_enabler_view);
        daysLayout = findViewById(R.id.schedule_days);
        clearSchedule = findViewById(R.id.schedule_clear_scheduler);
        daysText = (TextView) findViewById(R.id.schedule_days_mode);
        weekText = (TextView) findViewById(R.id.schedule_week_mode);
        daysText.setOnClickListener(this);
        weekText.setOnClickListener(this);
        getActionBar().setTitle(deviceName);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the activity reloads the schedule and replaces
        // both models with the box's state. The thread pool executor lets the load run alongside
        // other AsyncTasks instead of queuing on the serial default.
        showProgressDialog();
        ScheduleLoader scheduleLoader = new ScheduleLoader();
        scheduleLoader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

    @Override
    public void onBackPressed() {
        // savedModel is null until the first load finishes, so back then leaves at once; otherwise
        // pending edits raise a Save/Discard prompt that the dialog callbacks handle.
        if (savedModel == null || savedModel.equals(currentModel)) {
            super.onBackPressed();
        } else
            showChoiceDialog(getString(R.string.SaveChanges), getString(R.string.PleasePressSave),
                    getString(R.string.Save), getString(R.string.Discard),
                    CHANGES_DIALOG_TAG);

    }

    @Override
    public void onPositiveChoiceDialogClick(BaseDialogFragment dialog) {
        // Confirmed switch to week mode: the schedule of the day shown now is applied to every
        // day, and the other days' differences are discarded.
        if (dialog.getTag().equals(CHANGE_MODE_DIALOG_TAG)) {
            changeUIMode(false);
            individualMode = false;
            //clear all schedules to the current (last) selected day
            int day = getButtonNumberById(buttonSelected.getId());
            scheduler.setSchedule(currentModel.getWLANSchedulesByDay()[day], true);
            currentModel.setWLANSchedulesForAllDays(currentModel.getWLANSchedulesByDay()[day]);
            updateActionBar();
        } else if (dialog.getTag().equals(CHANGES_DIALOG_TAG)) {
            // Save from the unsaved-changes prompt; the activity closes only once the box answers
            // 200.
            saveParetnalControlSchedule();
        }

    }

    @Override
    public void onNegativeChoiceDialogClick(BaseDialogFragment dialog) {
        // Discard closes without saving. Cancelling the mode-change prompt needs no action, so
        // individualMode stays true.
        if (dialog.getTag().equals(CHANGES_DIALOG_TAG)) {
            finish();
        }

    }

    /**
     * Maps a day button id to an index into getWLANSchedulesByDay: Monday gives 0 through Saturday
     * 5; Sunday and any other id give 6.
     */
    private int getButtonNumberById(int id) {

        return id == R.id.schedule_days_mon ? 0 : id == R.id.schedule_days_tue ? 1 : id == R.id.schedule_days_wed ? 2 : id == R.id.schedule_days_thu ? 3 : id == R.id.schedule_days_fri ? 4 : id == R.id.schedule_days_sat ? 5 : 6;
    }

    /**
     * Writes what the ScheduleView shows into currentModel before it is sent: to the selected day
     * in days mode, or to all days in week mode.
     */
    private WLANScheduleModel getCurrentSchedule() {
        if (individualMode) {
            currentModel.getWLANSchedulesByDay()[getButtonNumberById(buttonSelected.getId())] = scheduler.getSelectedSchedule();
        } else {
            currentModel.setWLANSchedulesForAllDays(scheduler.getSelectedSchedule());
        }
        return currentModel;

    }

    private void saveParetnalControlSchedule() {
        try {
            AsyncHttpPost asyncHttpPost = new AsyncHttpPost(1000);
            asyncHttpPost.setHandler(new ScheduleSavedListener(this));
            // getCurrentSchedule runs here, so the slots on screen at the moment of saving are
            // included in the request.
            HttpPost httpPost = HttpRequestFactory.getParentalControlScheduleAddPost(contextID, sessionID, deviceID, deviceMac,
                    getCurrentSchedule());
            asyncHttpPost.execute(httpPost);
            showProgressDialog();
        } catch (Exception e) {
            dismissProgressDialog();
            showNoticeDialog(getString(R.string.wlan_schedule_set_error), getString(R.string.error));

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_bar_cancel) {
            // Cancel restores a copy of the saved state, so later edits cannot alter savedModel.
            // updateActionBar then finds both models equal and drops the Save/Cancel bar.
            currentModel = savedModel.copy();
            updateActionBar();
            updateUI();
        } else if (v.getId() == R.id.action_bar_save) {
            saveParetnalControlSchedule();
        } else if (v.getId() == R.id.schedule_days_mode) {
            changeSchedulerMode(true);
        } else if (v.getId() == R.id.schedule_week_mode) {
            changeSchedulerMode(false);
        } else if (v.getId() == R.id.schedule_clear_scheduler_img || v.getId() == R.id.schedule_clear_scheduler_text) {
            clearSchedule();
        }
    }

    /**
     * Switching to days mode copies the shown schedule to every day, so each day starts from it.
     * Switching to week mode first stores the current day. If the model reports individual
     * schedules, the user must confirm, since only the selected day will be kept; otherwise the
     * mode changes directly.
     */
    private void changeSchedulerMode(boolean individualMode) {
        if (this.individualMode != individualMode) {
            if (individualMode) {
                currentModel.setWLANSchedulesForAllDays(scheduler.getSelectedSchedule());
                changeUIMode(true);
                this.individualMode = individualMode;
            } else {
                int day = getButtonNumberById(buttonSelected.getId());
                currentModel.getWLANSchedulesByDay()[day] = scheduler.getSelectedSchedule();
                if (currentModel.isIndividualSchedule()) {
                    showChoiceDialog(getString(R.string.title_activity_parental_control),
                            getString(R.string.parental_schedule_identical_warn), getString(R.string.proceed), getString
                                    (R.string.Cancel),
                            CHANGE_MODE_DIALOG_TAG);
                } else {
                    changeUIMode(false);
                    this.individualMode = individualMode;
                }
            }

        }
    }

    /**
     * Only restyles the two mode labels and shows or hides the day buttons; callers set
     * individualMode themselves.
     */
    private void changeUIMode(boolean daysMode) {
        if (daysMode) {
            daysText.setBackgroundDrawable(getResources().getDrawable(R.drawable.scheduler_mode_checked));
            weekText.setBackgroundDrawable(getResources().getDrawable(R.drawable.scheduler_mode_unchecked));
            daysText.setTextColor(getResources().getColor(R.color.white));
            weekText.setTextColor(getResources().getColor(R.color.blue_light));
            daysLayout.setVisibility(View.VISIBLE);
        } else {
            daysText.setBackgroundDrawable(getResources().getDrawable(R.drawable.scheduler_mode_unchecked));
            weekText.setBackgroundDrawable(getResources().getDrawable(R.drawable.scheduler_mode_checked));
            daysText.setTextColor(getResources().getColor(R.color.blue_light));
            weekText.setTextColor(getResources().getColor(R.color.white));
            daysLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Takes the mode from the model, not from the last UI state. In week mode day 0 (Monday) is
     * shown as the schedule for every day.
     */
    private void updateUI() {
        //show/hide viewers depending on state
        toggleScheduler.setChecked(currentModel.isSchedulerEnabled());
        if (currentModel.isSchedulerEnabled()) {
            enablerView.setVisibility(View.GONE);
            clearSchedule.setVisibility(View.VISIBLE);
        } else {
            enablerView.setVisibility(View.VISIBLE);
            clearSchedule.setVisibility(View.GONE);
        }
        individualMode = currentModel.isIndividualSchedule();
        changeUIMode(individualMode);
        if (individualMode) {
            scheduler.setSchedule(currentModel.getWLANSchedulesByDay()[getButtonNumberById(buttonSelected.getId())], true);
        } else {
            scheduler.setSchedule(currentModel.getWLANSchedulesByDay()[0], true);
        }
    }

    @Override
    public void onResponseReceived(HttpResponse response) {
        try {
            currentModel = new WLANScheduleState();
            JSONObject object = JSONUtils.readJSONFromResponse(response).getJSONObject("result");
            if (!object.isNull("data")) {
                object = object.getJSONObject("data").getJSONObject("scheduleInfo");
                currentModel.setSchedulerEnabled(object.getBoolean("enable"));
                List<ScheduleEntry> scheduleEntries = JSONParser.getParentalSchedules(object);
                // A box with no entries gets a default of two entries, 0–21600 and 82800–86400, on
                // every day. Because savedModel copies this default, it does not count as an
                // unsaved change.
                if(scheduleEntries.isEmpty()){
                    //empty schedule ---> create default one
                    scheduleEntries = new ArrayList<ScheduleEntry>();
                    scheduleEntries.add(new ScheduleEntry(0, 21600));
                    scheduleEntries.add(new ScheduleEntry(82800, 86400));
                    currentModel.setWLANSchedulesForAllDays(scheduleEntries);
                }else{
                    // The flat list of entries is passed as parsed; how it is spread over the days
                    // is decided by the model.
                    currentModel.setWLANScheduleCombined(scheduleEntries);
                }

            }
            // The copy is taken before updateUI so that updateActionBar has a baseline to compare
            // against.
            savedModel = currentModel.copy();
            this.updateUI();
            dismissProgressDialog();
        } catch (Exception e) {
            Log.d(TAG, "Exception in onResponseReceived " + e.getMessage());
            dismissProgressDialog();
            // Any parsing failure, including a missing result object, is handled as an unreachable
            // box.
            internetBoxNotFound();
        }
    }


    @Override
    public void onException(Exception e) {
        // Shows the same error notice that a failed save shows.
        dismissProgressDialog();
        showNoticeDialog(getString(R.string.wlan_schedule_set_error), getString(R.string.error));

    }

    private void changeButtonAppearance(View v) {
        // Restores the previous button, with Saturday and Sunday in a lighter grey than weekdays.
        // The clicked view then becomes the selected, circled button.
        int id = buttonSelected.getId() == R.id.schedule_days_sat ? R.id.schedule_days_sat : buttonSelected.getId() == R.id
                .schedule_days_sun ? R.id.schedule_days_sun : -1;
        if (id != -1)
            buttonSelected.setTextColor(getResources().getColor(R.color.grey_light_settings));
        else
            buttonSelected.setTextColor(getResources().getColor(R.color.grey_name));
        buttonSelected.setBackgroundResource(0);
        buttonSelected = (Button) v;
        buttonSelected.setTextColor(getResources().getColor(R.color.background_settings));
        buttonSelected.setBackgroundResource(R.drawable.day_button_circle);
    }

    /**
     * Replaces the schedule with a single entry from 0 to 86400, for the selected day in days mode
     * or for every day in week mode, then refreshes the view and the action bar.
     */
    private void clearSchedule() {
        if (individualMode) {
            int selectedDay = getButtonNumberById(buttonSelected.getId());
            List<ScheduleEntry> schedule = new ArrayList<ScheduleEntry>();
            schedule.add(new ScheduleEntry(0, 86400));
            currentModel.getWLANSchedulesByDay()[selectedDay] = schedule;
            scheduler.setSchedule(currentModel.getWLANSchedulesByDay()[selectedDay], true);
        } else {
            List<ScheduleEntry> schedule = new ArrayList<ScheduleEntry>();
            schedule.add(new ScheduleEntry(0, 86400));
            currentModel.setWLANSchedulesForAllDays(schedule);
            scheduler.setSchedule(schedule, true);
        }
        updateActionBar();

    }

    /**
     * Precondition: savedModel must be loaded, since it is dereferenced here. While changes are
     * pending, the custom Save/Cancel bar replaces the up arrow, and both of its buttons route to
     * onClick.
     */
    private void updateActionBar() {
        if (savedModel.equals(currentModel)) {
            getActionBar().setDisplayShowCustomEnabled(false);
            getActionBar().setDisplayHomeAsUpEnabled(true);
            this.setHomeIndicator(true);
        } else {
            getActionBar().setDisplayShowCustomEnabled(true);
            getActionBar().setCustomView(R.layout.save_cancel_action_bar);
            getActionBar().getCustomView().findViewById(R.id.action_bar_cancel).setOnClickListener(this);
            getActionBar().getCustomView().findViewById(R.id.action_bar_save).setOnClickListener(this);
            getActionBar().setDisplayHomeAsUpEnabled(false);
            this.setHomeIndicator(false);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only sets the enabled flag and the visibility of the enabler overlay and the clear
        // control; the time slots stay as they are.
        currentModel.setSchedulerEnabled(isChecked);
        if (isChecked) {
            enablerView.setVisibility(View.GONE);
            clearSchedule.setVisibility(View.VISIBLE);
        } else {
            enablerView.setVisibility(View.VISIBLE);
            clearSchedule.setVisibility(View.GONE);
        }
        updateActionBar();

    }

    @Override
    public void onScheduleChanged(View viewForCoords) {
        // Called by ScheduleView after each edit. It does the same write as getCurrentSchedule, so
        // the model and the Save/Cancel bar stay in step with the view.
        if (individualMode) {
            currentModel.getWLANSchedulesByDay()[getButtonNumberById(buttonSelected.getId())] = scheduler.getSelectedSchedule();
        } else {
            currentModel.setWLANSchedulesForAllDays(scheduler.getSelectedSchedule());
        }
        updateActionBar();
    }


    /**
     * Static with a weak reference, so a pending save does not keep a closed activity alive;
     * callbacks are ignored once the activity has been collected.
     */
    private static class ScheduleSavedListener implements AsyncHttpPost.HttpPostResponseListener {
        WeakReference<ParentalControlScheduleActivity> contextReference;

        private ScheduleSavedListener(ParentalControlScheduleActivity context) {
            this.contextReference = new WeakReference<ParentalControlScheduleActivity>(context);
        }

        @Override
        public void onResponseReceived(HttpResponse response) {
            ParentalControlScheduleActivity context = contextReference.get();
            if (context != null) {
                // Only HTTP 200 counts as saved and closes the screen; any other status keeps the
                // edits and shows the error.
                if (response.getStatusLine().getStatusCode() == 200) {
                    context.finish();
                } else {
                    context.dismissProgressDialog();
                    context.showNoticeDialog(context.getString(R.string.wlan_schedule_set_error), context.getString(R.string.error));
                }
            }

        }

        @Override
        public void onException(Exception e) {
            ParentalControlScheduleActivity context = contextReference.get();
            if (context != null) {
                context.dismissProgressDialog();
                context.showNoticeDialog(context.getString(R.string.wlan_schedule_set_error), context.getString(R.string.error));
            }
        }
    }

    /**
     * Before leaving a day, its on-screen schedule is stored in currentModel, and then the newly
     * selected day's entries are loaded into the view. Clicking the button that is already
     * selected does nothing.
     */
    private class DaysButtonListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (!v.equals(buttonSelected)) {
                //save data before changing...
                int day = getButtonNumberById(buttonSelected.getId());
                currentModel.getWLANSchedulesByDay()[day] = scheduler.getSelectedSchedule();
                changeButtonAppearance(v);
                day = getButtonNumberById(buttonSelected.getId());
                List<ScheduleEntry> entries = currentModel.getWLANSchedulesByDay()[day];
                scheduler.setSchedule(entries, true);
            }
        }
    }

    /**
     * Fetches the schedule for deviceMac on a background thread and hands the response to
     * onResponseReceived on the main thread. Request failures show the box-not-found notice.
     */
    private class ScheduleLoader extends AsyncTask<Void, Void, HttpResponse> {
        @Override
        protected HttpResponse doInBackground(Void... params) {
            try {
                // The request is executed synchronously here, because doInBackground already runs
                // off the main thread.
                HttpClient httpClient = HttpClientFactory.getDefaultClient();
                return httpClient.execute(HttpRequestFactory.getParentalControlSchedulePost(
                        contextID,
                        sessionID,
                        deviceID,
                        deviceMac));
            } catch (Exception e) {
                Log.e(TAG, "Exception in ScheduleLoader " + e.getMessage());
                return null;
            }
        }

        @Override
        protected void onPostExecute(HttpResponse httpResponse) {
            if (httpResponse != null) {
                onResponseReceived(httpResponse);
            } else {
                showInternetboxNotFoundNotice();
            }
        }
    }
}
