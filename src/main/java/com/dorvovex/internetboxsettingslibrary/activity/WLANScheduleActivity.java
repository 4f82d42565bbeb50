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
import com.dorvovex.internetbox.model.ScheduleEntry;
import com.dorvovex.internetboxsettingslibrary.model.WLANSettings;
import com.dorvovex.internetboxsettingslibrary.model.loader.WLANScheduleAsyncLoader;
import com.dorvovex.internetboxsettingslibrary.model.loader.WLANScheduleLoader;
import com.dorvovex.internetboxsettingslibrary.view.ScheduleView;
import com.dorvovex.swisscomutils.dialog.BaseDialogFragment;
import com.weldenor.commonutilityandroid.log.Log;
import com.dorvovex.swisscomutils.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;

/**
 * <p>
 * The {@code WLANScheduleActivity} provides the user interface to switch the schedule or the automatic
 * on or off, changing the scheduler mode from week view to days view and editing the schedule,
 * selecting the Wi-Fi on and off time intervals.
 * </p><p>
 * It obtains the schedule by calling {@link WLANScheduleAsyncLoader} and presents the data by
 * the method {@link WLANScheduleActivity#updateUI()}. Also, the Activity provides the reference to the current
 * generated model from passed data list in {@link com.dorvovex.internetboxsettingslibrary.model.ScheduleEntry}s
 * by the method {@link WLANScheduleActivity#getCurrentSchedule()} when the editing of the schedule
 * has been done.
 * </p><p>
 * The {@code currentModel} and {@code savedModel} are used for detecting changes, allowing to send
 * to the Internet-Box the current model or just go back from the Activity without saving.
 * </p><p>
 * When changing the mode from days view to week view it is checked whether the days have different
 * schedules. Since the week mode allow to set up only one scheduling for all day, the active slots
 * of scheduling will be taken from the current selected day as a common scheduling for all days.
 * </p>
 */
public class WLANScheduleActivity extends BaseActivity implements View.OnClickListener, ScheduleView.OnScheduleChangedListener, ChoiceDialog.ChoiceDialogListener, CompoundButton.OnCheckedChangeListener, WLANScheduleLoader.ModelLoadedListener, AsyncHttpPost.HttpPostResponseListener {

    private static final String TAG = "WLANScheduleActivity";

    /**
     * The dialog tag used when asking to save the changes before leaving the Activity.
     */
    private static final String CHANGES_DIALOG_TAG = "CDT";

    /**
     * The dialog tag used when confirming the change of the scheduler mode
     * from the days view to week view.
     */
    private static final String CHANGE_MODE_DIALOG_TAG = "CMDT";

    /**
     * The dialog tag whose confirmation saves the current schedule.
     */
    private static final String CURRENT_TIME_DISABLED_DIALOG_TAG = "CTDDT";

    /**
     * The dialog tag used when confirming to disable the scheduler and the WLAN.
     */
    private static final String DISABLE_DIALOG_TAG = "DDT";

    /**
     * The {@link ScheduleView}.
     */
    private ScheduleView scheduler;

    /**
     * The {@link Switch} for enable the automatic and the {@link android.view.View} where the element is stored.
     */
    private Switch toggleScheduler;
    /**
     * Covers the schedule while the scheduler is disabled.
     */
    private View enablerView;

    /**
     * The {@link TextView} which indicating the days mode.
     */
    private TextView daysText;

    /**
     * The {@link TextView} which indicating the week mode.
     */
    private TextView weekText;

    /**
     * The description {@link TextView}. Shown when the scheduler is disabled.
     */
    private TextView descriptionText;

    /**
     * Holds the day buttons; visible only in days mode.
     */
    private View daysLayout;

    /**
     * Visible only while the scheduler is enabled.
     */
    private View clearSchedule;

    /**
     * The loader which get the schedule of the Wi-Fi from the Internet-Box.
     */
    private WLANScheduleLoader modelLoader;

    /**
     * The generated model from the schedule data list.
     */
    private WLANScheduleModel currentModel;
    /**
     * The copy of the last loaded or restored model, compared with currentModel to detect changes.
     */
    private WLANScheduleModel savedModel;

    /**
     * This boolean indicating the week or days mode.
     */
    private boolean individualMode;

    /**
     * The {@link Button} which indicating current selected day.
     */
    private Button buttonSelected;

    /**
     * Click listener used for switch between different days.
     */
    private View.OnClickListener dayButtonsListener;

    /**
     * Initiate the {@link com.dorvovex.internetboxsettingslibrary.view.ScheduleView} and other UI elements.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scheduler_layout);

        dayButtonsListener = new DaysButtonListener();
        // Monday is the selected day at start.
        buttonSelected = (Button) findViewById(R.id.schedule_days_mon);
        buttonSelected.setOnClickListener(dayButtonsListener);
        findViewById(R.id.schedule_days_tue).setOnClickListener(dayButtonsListener);
        findViewById(R.id.schedule_days_wed).setOnClickListener(dayButtonsListener);
        findViewById(R.id.schedule_days_thu).setOnClickListener(dayButtonsListener);
        findViewById(R.id.schedule_days_fri).setOnClickListener(dayButtonsListener);
        findViewById(R.id.schedule_days_sat).setOnClickListener(dayButtonsListener);
        findViewById(R.id.schedule_days_sun).setOnClickListener(dayButtonsListener);

        ((TextView) findViewById(R.id.toggle_list_item_label)).setText(getString(R.string.title_activity_wlan_scheduler));
        findViewById(R.id.schedule_clear_scheduler_img).setOnClickListener(this);
        findViewById(R.id.schedule_clear_scheduler_text).setOnClickListener(this);

        scheduler = (ScheduleView) findViewById(R.id.schedule_scheduler);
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

        descriptionText = ((TextView) findViewById(R.id.schedule_description));
        descriptionText.setText(getString(R.string.wlan_schedule_description));
    }

    /**
     * Start the data loading process, showing the loading dialog.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // A new loader runs on every start, and modelLoaded replaces both models, so edits not yet
        // saved are dropped when the Activity becomes visible again.
        modelLoader = new WLANScheduleAsyncLoader(this, contextID, sessionID, deviceID);
        modelLoader.loadModel();
        showProgressDialog();
    }

    /**
     * Back button event handler.
     * Shows the dialog if current model is changed.
     */
    @Override
    public void onBackPressed() {
        // savedModel is first set in modelLoaded.
        if (savedModel == null || savedModel.equals(currentModel)) {
            super.onBackPressed();
        } else {
            showChoiceDialog(getString(R.string.SaveChanges), getString(R.string.PleasePressSave),
                    getString(R.string.Save), getString(R.string.Discard), CHANGES_DIALOG_TAG);
        }
    }

    /**
     * Method to update the UI after model is loaded.
     */
    @Override
    public void modelLoaded(WLANScheduleModel model) {
        this.currentModel = model;
        // savedModel is the baseline for change detection; it is a copy so that edits to
        // currentModel never alter it.
        savedModel = currentModel.copy();
        updateUI();
        dismissProgressDialog();
    }

    /**
     * Update the UI from the {@code currentModel}.
     * <p>
     * Sets the scheduler mode and the slots on the {@link com.dorvovex.internetboxsettingslibrary.view.ScheduleView}.
     */
    private void updateUI() {
        toggleScheduler.setChecked(currentModel.isSchedulerEnabled());

        if (currentModel.isSchedulerEnabled()) {
            enablerView.setVisibility(View.GONE);
            descriptionText.setVisibility(View.GONE);
            clearSchedule.setVisibility(View.VISIBLE);
        } else {
            enablerView.setVisibility(View.VISIBLE);
            descriptionText.setVisibility(View.VISIBLE);
            clearSchedule.setVisibility(View.GONE);
        }

        // The mode is read from the model on every refresh, so Cancel also restores the mode that
        // was loaded.
        individualMode = currentModel.isIndividualSchedule();
        changeUIMode(individualMode);

        if (individualMode) {
            // The day index ranges from 0 for Monday to 6 for Sunday and follows the highlighted
            // button.
            scheduler.setSchedule(currentModel.getWLANSchedulesByDay()[getButtonNumberById(buttonSelected.getId())], true);
        } else {
            // In week mode all days hold the same schedule, so index 0 (Monday) represents the
            // whole week.
            scheduler.setSchedule(currentModel.getWLANSchedulesByDay()[0], true);
        }
    }

    /**
     * Take the position of the active slots on the {@link com.dorvovex.internetboxsettingslibrary.view.ScheduleView}
     * {@link com.dorvovex.internetboxsettingslibrary.view.ScheduleView#getSelectedSchedule()} and fill them in the
     * schedule entries list in the {@link WLANScheduleActivity#currentModel}.
     * @return The current active scheduling model.
     */
    private WLANScheduleModel getCurrentSchedule() {
        if (individualMode) {
            // The view's current slots are flushed into the model so that the request carries the
            // latest edits for the displayed day or for the whole week.
            currentModel.getWLANSchedulesByDay()[getButtonNumberById(buttonSelected.getId())] = scheduler.getSelectedSchedule();
        } else {
            currentModel.setWLANSchedulesForAllDays(scheduler.getSelectedSchedule());
        }
        return currentModel;
    }


    /**
     * Method to handle {@link WLANScheduleLoader} errors.
     * Show the Internet-Box not found screen.
     * @param ex the exception.
     */
    @Override
    public void modelLoadingError(Exception ex) {
        dismissProgressDialog();
        internetBoxNotFound();
    }

    /**
     * Handles the positive choice of the dialogs, identified by their tags.
     */
    @Override
    public void onPositiveChoiceDialogClick(BaseDialogFragment dialog) {
        if (dialog.getTag().equals(CHANGE_MODE_DIALOG_TAG)) {
            changeUIMode(false);
            individualMode = false;
            // The selected day becomes the common schedule: the view already shows it, and it is
            // then copied to all seven days.
            int day = getButtonNumberById(buttonSelected.getId());
            scheduler.setSchedule(currentModel.getWLANSchedulesByDay()[day], true);
            currentModel.setWLANSchedulesForAllDays(currentModel.getWLANSchedulesByDay()[day]);
            // The model changed without a view callback, so the action bar is refreshed here to
            // show Save/Cancel.
            updateActionBar();
        } else if (dialog.getTag().equals(CURRENT_TIME_DISABLED_DIALOG_TAG)) {
            // Save the current schedule.
            saveWLANSchedule();
        } else if (dialog.getTag().equals(DISABLE_DIALOG_TAG)) {
            // Disable scheduler and WLAN.
            disableSchedulerAndWLAN();
        } else if (dialog.getTag().equals(CHANGES_DIALOG_TAG)) {
            // Save the changed schedule.
            saveWLANSchedule();
        }
    }

    /**
     * Go back with the data changes loss.
     * @param dialog the dialog fragment which call this method.
     */
    @Override
    public void onNegativeChoiceDialogClick(BaseDialogFragment dialog) {
        if (dialog.getTag().equals(CHANGES_DIALOG_TAG)) {
            // Only the unsaved-changes dialog leaves on Discard; cancelling the other dialogs
            // keeps the current state.
            finish();
        }
    }

    /**
     * Disable scheduler and WLAN.
     */
    private void disableSchedulerAndWLAN() {
        showProgressDialog();
        // The flag is cleared before WiFiDisabler reads currentModel on the background thread, so
        // the posted schedule has the scheduler off.
        currentModel.setSchedulerEnabled(false);
        WiFiDisabler disabler = new WiFiDisabler();
        disabler.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * This method switch the individual mode and the week mode. If the individual mode is off,
     * it checks the selected day and put the schedule entries of it to the {@code currentModel}.
     * @param mode The new mode. True for individual day, false for week mode.
     */
    private void changeSchedulerMode(boolean mode) {
        if (individualMode != mode) {      // Change mode only if it is new mode.
            if (mode) {    // Switch to days mode.
                // The week schedule shown in the view is copied to every day, so each day starts
                // from it in the days view.
                currentModel.setWLANSchedulesForAllDays(scheduler.getSelectedSchedule());
                changeUIMode(true);
                individualMode = mode;
            } else {
                int day = getButtonNumberById(buttonSelected.getId());
                // The displayed day is written back before the check below, so
                // isIndividualSchedule compares all seven days with the latest edits rather than
                // with stale data for this day.
                currentModel.getWLANSchedulesByDay()[day] = scheduler.getSelectedSchedule();
                // When the days differ, the mode stays unchanged here; week mode is only applied
                // if the dialog is confirmed in onPositiveChoiceDialogClick, and Cancel keeps the
                // days view.
                if (currentModel.isIndividualSchedule()) {    // There are different schedules on some days.
                    showChoiceDialog(getString(R.string.title_activity_wlan_scheduler), getString(R.string.wlan_schedule_identical_warn), getString(R.string.proceed), getString(R.string.Cancel), CHANGE_MODE_DIALOG_TAG);
                } else {    // All days have the same schedule.
                    changeUIMode(false);
                    individualMode = mode;
                }
            }
        }
    }

    /**
     * Changes the scheduler UI mode. It changes UI's representation to match the {@code mode} mode.
     * @param mode The mode. True for individual and false for week mode.
     */
    private void changeUIMode(boolean mode) {
        if (mode) {    // Individual mode.
            daysText.setBackgroundDrawable(getResources().getDrawable(R.drawable.scheduler_mode_checked));
            weekText.setBackgroundDrawable(getResources().getDrawable(R.drawable.scheduler_mode_unchecked));
            daysText.setTextColor(getResources().getColor(R.color.white));
            weekText.setTextColor(getResources().getColor(R.color.blue_light));
            daysLayout.setVisibility(View.VISIBLE);
        } else {    // Week mode.
            daysText.setBackgroundDrawable(getResources().getDrawable(R.drawable.scheduler_mode_unchecked));
            weekText.setBackgroundDrawable(getResources().getDrawable(R.drawable.scheduler_mode_checked));
            daysText.setTextColor(getResources().getColor(R.color.blue_light));
            weekText.setTextColor(getResources().getColor(R.color.white));
            daysLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns numerical value for buttons.
     * @param id The button {@link android.view.View} ID.
     * @return The numeric value of button.
     */
    private int getButtonNumberById(int id) {
        // Monday maps to 0 and Saturday to 5; every other ID, including Sunday, maps to 6.
        int retval = id == R.id.schedule_days_mon ? 0 : id == R.id.schedule_days_tue ? 1 : id == R.id.schedule_days_wed ? 2 : id == R.id.schedule_days_thu ? 3 : id == R.id.schedule_days_fri ? 4 : id == R.id.schedule_days_sat ? 5 : 6;
        return retval;
    }

    /**
     * Change Button's appearance when selected (background circle and colors).
     * @param v The {@link Button} {@link android.view.View}.
     */
    private void changeButtonAppearance(View v) {
        int selectedButtonId = buttonSelected.getId();
        // Weekend buttons use a different unselected text color from weekdays, so the previous
        // button gets back its own color.
        if ((selectedButtonId == R.id.schedule_days_sat) || (selectedButtonId == R.id.schedule_days_sun)) {
            buttonSelected.setTextColor(getResources().getColor(R.color.grey_light_settings));
        } else {
            buttonSelected.setTextColor(getResources().getColor(R.color.grey_name));
        }
        // Removes the selection circle from the previously selected button before the new one is
        // marked.
        buttonSelected.setBackgroundResource(0);
        buttonSelected = (Button) v;
        buttonSelected.setTextColor(getResources().getColor(R.color.background_settings));
        buttonSelected.setBackgroundResource(R.drawable.day_button_circle);
    }

    /**
     * Click handler for the Cancel/Save buttons, the mode switches and the clear buttons.
     *
     * @param v The {@link android.view.View}.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_bar_cancel) {
            // It is copied again so that later edits leave the baseline untouched, and updateUI
            // then restores the switch, the mode and the slots.
            currentModel = savedModel.copy();
            updateActionBar();
            updateUI();
        } else if (v.getId() == R.id.action_bar_save) {
            saveWLANSchedule();
        } else if (v.getId() == R.id.schedule_days_mode) {
            changeSchedulerMode(true);
        } else if (v.getId() == R.id.schedule_week_mode) {
            changeSchedulerMode(false);
        } else if (v.getId() == R.id.schedule_clear_scheduler_img || v.getId() == R.id.schedule_clear_scheduler_text){
            clearSchedule();
        }
    }

    /**
     * Send the current model to the Internet-Box.
     * When all slots are active and the scheduler is enabled, the scheduler is disabled before
     * saving and a notice is shown. When all slots are disabled, a dialog asks whether to disable
     * the scheduler and WLAN. The prepared request is sent by {@link AsyncHttpPost}.
     */
    public void saveWLANSchedule() {
        try {
            WLANScheduleModel model = getCurrentSchedule();
            AsyncHttpPost asyncPost = new AsyncHttpPost(1000);
            // Every slot active while the scheduler is enabled: the scheduler flag is cleared on
            // currentModel itself before the post. Either notice that follows finishes the
            // Activity on OK.
            if (model.areAllSlotsActive() && model.isSchedulerEnabled()) {    // All slots are active.
                model.setSchedulerEnabled(false);
                asyncPost.setHandler(new AsyncHttpPost.HttpPostResponseListener() {
                    @Override
                    public void onResponseReceived(HttpResponse response) {
                        if (response.getStatusLine().getStatusCode() != 200) {
                            showNoticeDialog(getString(R.string.wlan_schedule_set_error), getString(R.string.error));
                        } else {
                            showNoticeDialog(getString(R.string.SchedulerAutoDisableForAllSlots), null);
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        showNoticeDialog(getString(R.string.wlan_schedule_set_error), getString(R.string.error));
                    }
                });
            } else if (model.areAllSlotsDisabled()) {    // All slots are disabled - show disable confirmation dialog.
                // Confirming this dialog leads to disableSchedulerAndWLAN, which sends the
                // schedule and then switches the WLAN off.
                showChoiceDialog(null, getString(R.string.SchedulerAutoDisableForNoSlots), getString(R.string.OK), getString(R.string.Cancel), DISABLE_DIALOG_TAG);
                return;
            } else {
                asyncPost.setHandler(this);
                // The progress dialog is shown only for the normal save. Success finishes the
                // Activity, and an error or exception dismisses it.
                showProgressDialog();
            }
            HttpPost httpPost = HttpRequestFactory.getWLANScheduleAddPost(contextID, sessionID, deviceID, model);
            asyncPost.execute(httpPost);
        } catch (Exception ex) {
            // Reached when the model or the request cannot be built; the progress dialog may not
            // be showing, and dismissing it here covers both cases.
            dismissProgressDialog();
            showNoticeDialog(getString(R.string.wlan_schedule_set_error), getString(R.string.error));
        }
    }

    /**
     * Finish the Activity if response is successfully received.
     * @param response The {@link HttpResponse}.
     */
    @Override
    public void onResponseReceived(HttpResponse response) {
        if (response.getStatusLine().getStatusCode() == 200) {    // OK - It was successful.
            finish();
        } else {
            dismissProgressDialog();
            showNoticeDialog(getString(R.string.wlan_schedule_set_error), getString(R.string.error));
        }
    }

    /**
     * Handles exception during {@link AsyncHttpPost}.
     * @param e the occurred exception.
     */
    @Override
    public void onException(Exception e) {
        dismissProgressDialog();
        showNoticeDialog(getString(R.string.wlan_schedule_set_error), getString(R.string.error));
    }

    /**
     * Enable/disable scheduler.
     * @param buttonView The {@link CompoundButton} whose state has changed.
     * @param isChecked The new state of the button.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This also runs when updateUI calls setChecked with a state different from the switch's
        // current one, so a load or Cancel passes through here and refreshes the action bar.
        currentModel.setSchedulerEnabled(isChecked);

        if (isChecked) {
            app.settingAnalyticsReport(TrackingHelper.Page.WLAN_SCHEDULER_ACTIVATED);
            enablerView.setVisibility(View.GONE);
            descriptionText.setVisibility(View.GONE);
            clearSchedule.setVisibility(View.VISIBLE);
        } else {
            enablerView.setVisibility(View.VISIBLE);
            descriptionText.setVisibility(View.VISIBLE);
            clearSchedule.setVisibility(View.GONE);
        }
        updateActionBar();
    }

    /**
     * Clean schedule. Individual mode - clear the schedule for the current day,
     * week mode - for all days.
     */
    private void clearSchedule() {
        if (individualMode) {
            int selectedDay = getButtonNumberById(buttonSelected.getId());
            List<ScheduleEntry> newSchedule = new ArrayList<ScheduleEntry>();
            // One entry from 0 to 86400 seconds covers the full 24 hours (24 × 60 × 60 = 86400).
            newSchedule.add(new ScheduleEntry(0, 86400));
            currentModel.getWLANSchedulesByDay()[selectedDay] = newSchedule;
            scheduler.setSchedule(currentModel.getWLANSchedulesByDay()[selectedDay], true);
        } else {
            List<ScheduleEntry> newSchedule = new ArrayList<ScheduleEntry>();
            newSchedule.add(new ScheduleEntry(0, 86400));
            // In week mode the same cleared list is set for all seven days and shown in the view.
            currentModel.setWLANSchedulesForAllDays(newSchedule);
            scheduler.setSchedule(newSchedule, true);
        }
        updateActionBar();
    }

    /**
     * When the model is changed, update the action bar in order to enable/disable the Cancel/Save buttons
     * or the Up button.
     */
    private void updateActionBar() {
        // The comparison uses equals, so edits that return the model to its loaded state bring
        // back the Up button.
        if (savedModel.equals(currentModel)) {
             getActionBar().setDisplayShowCustomEnabled(false);
             getActionBar().setDisplayHomeAsUpEnabled(true);
            setHomeIndicator(true);
        } else {
            getActionBar().setDisplayShowCustomEnabled(true);
            // The custom view is set again on each change, so the Cancel and Save listeners are
            // attached again each time.
            getActionBar().setCustomView(R.layout.save_cancel_action_bar);
            getActionBar().getCustomView().findViewById(R.id.action_bar_cancel).setOnClickListener(this);
            getActionBar().getCustomView().findViewById(R.id.action_bar_save).setOnClickListener(this);
            getActionBar().setDisplayHomeAsUpEnabled(false);
            setHomeIndicator(false);
        }
    }

    /**
     * Finishes the Activity when the notice dialog is confirmed.
     * @param dialog The {@link BaseDialogFragment} which has been showed as confirmation.
     */
    @Override
    public void onNoticeDialogOkClick(BaseDialogFragment dialog) {
        // Every notice dialog ends the Activity when confirmed, the error notices included.
        finish();
    }

    /**
     * {@code OnScheduleChangedListener.onScheduleChanged(View)} callback to update the model and the action bar.
     * @param view The changed {@link android.view.View}.
     */
    @Override
    public void onScheduleChanged(View view) {
        if (individualMode) {
            currentModel.getWLANSchedulesByDay()[getButtonNumberById(buttonSelected.getId())] = scheduler.getSelectedSchedule();
        } else {
            currentModel.setWLANSchedulesForAllDays(scheduler.getSelectedSchedule());
        }
        updateActionBar();
    }

    /**
     * AsyncTask for disable the Wi-Fi. It sends the schedule to the Internet-Box and, on success,
     * switches the WLAN off.
     */
    private class WiFiDisabler extends AsyncTask<Void, Void, Void> {

        private boolean failed;

        @Override
        protected Void doInBackground(Void... params) {
            try {
                HttpClient client = HttpClientFactory.getDefaultClient();    // Send the configuration.
                HttpPost httpPost = HttpRequestFactory.getWLANScheduleAddPost(contextID, sessionID, deviceID, currentModel);
                HttpResponse response = client.execute(httpPost);
                // The WLAN toggle is sent only after the schedule post returns 200; otherwise the
                // WLAN state is left as it was.
                if (response.getStatusLine().getStatusCode() == 200) {    // OK - It was successful.
                    WLANSettings settings = new WLANSettings();    // Create temporary settings to disable wireless LAN.
                    // A new client is taken for the second request instead of reusing the first
                    // one.
                    client = HttpClientFactory.getDefaultClient();
                    httpPost = HttpRequestFactory.getToggleWLANPost(contextID, sessionID, deviceID, settings);
                    failed = client.execute(httpPost).getStatusLine().getStatusCode() != 200;
                } else {
                    failed = true;
                }
            } catch (Exception ex) {
                // Failures are logged; onPostExecute then dismisses the progress dialog and
                // shows an error notice.
                Log.e(TAG, "Exception in WiFiDisabler " + ex.getMessage());
                failed = true;
            }

            return null;
        }

        /**
         * Go Home.
         */
        @Override
        protected void onPostExecute(Void ignore) {
            dismissProgressDialog();
            // Home is reached only when both requests succeeded.
            if (failed) {
                showNoticeDialog(getString(R.string.wlan_schedule_set_error), getString(R.string.error));
            } else {
                goBackToHome();
            }
        }
    }

    /**
     * Click listener used for days switching.
     */
    private class DaysButtonListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // A click on the day that is already selected does nothing.
            if (!v.equals(buttonSelected)) {    // Switch dates only for others dates.
                int oldDay = getButtonNumberById(buttonSelected.getId());
                // The view only holds the displayed day, so its slots must be stored in the model
                // before another day's schedule replaces them.
                currentModel.getWLANSchedulesByDay()[oldDay] = scheduler.getSelectedSchedule();

                changeButtonAppearance(v);
                // This must come after changeButtonAppearance, which reassigns buttonSelected to
                // the clicked button; read earlier, it would give the old day again.
                int newDay = getButtonNumberById(buttonSelected.getId());
                List<ScheduleEntry> selectedDaySchedule = currentModel.getWLANSchedulesByDay()[newDay];
                scheduler.setSchedule(selectedDaySchedule, true);
            }
        }
    }
}
