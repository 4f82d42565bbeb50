/*
 * Edits the WLAN on/off schedule. onStart loads the schedules, keeps the first state found in
 * WLAN_INTERFACES order as originalState and enters edit mode; onStop cancels that load. Saving
 * starts in onAccept, which asks for confirmation when the current time slot is active, then goes
 * through onConfirmSave, which sends the collected schedule. The flags autoDisableForAllSlots and
 * allSlotsDisabled carry what onConfirmSave decided over to the later saveSchedule or handleError
 * call, and each of those resets both flags.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dorvovex.internetbox.BaseInternetBoxApplication;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.ControlSchedulesResponse;
import com.dorvovex.internetbox.model.ScheduleWeekEntry;
import com.dorvovex.internetbox.model.WLANScheduleState;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.json.ErrorConsumer;
import app.api.InternetBoxApi;
import app.http.service.InternetBoxService;
import app.ui.listeners.WlanScheduleCallback;
import app.ui.DialogFactory;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class WLANScheduleActivity extends BaseMasterSwitchScheduleActivity {

	/**
	 * Set when every slot of the sent schedule was on and the scheduler was switched off for that
	 * reason. saveSchedule uses it to show a notice before finishing.
	 */
	public boolean autoDisableForAllSlots;
	/**
	 * Set when every slot was off. In its logged-in branch, saveSchedule then sends the request
	 * that switches WLAN off.
	 */
	public boolean allSlotsDisabled;

	public TextView descriptionText;

	public Disposable saveDisposable;

	public Disposable applyDisposable;

	public Disposable loadDisposable;

	/**
	 * Receives success and errors from both the apply request and the save request.
	 */
	public ErrorConsumer<ResponseBody> responseCallback = new WlanScheduleCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Relies on descriptionText being bound by the time super.onCreate returns.
		descriptionText.setText(getString(R.string.wlan_schedule_description));
	}

	@Override
	public void onResume() {
		AppImmersionTrackingHelper.setAtLevel(1, AppHolder.getString(R.string.analytics_WLANSheduler));
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();

		// For example, if the map holds a state only for the second interface in WLAN_INTERFACES,
		// that state is used. If it holds none of them, a default state built on a fresh
		// ScheduleWeekEntry is used. The loading dialog appears on subscribe.
		loadDisposable = InternetBoxApi.getWlanSchedules()
				.map(ControlSchedulesResponse::toWLANScheduleStates)
				.flatMap(map -> Observable
						.fromArray(InternetBoxService.WLAN_INTERFACES)
						.filter(map::containsKey)
						.map(map::get)
						.first(new WLANScheduleState(new ScheduleWeekEntry()))
				)
				.doOnSubscribe((d) -> DialogFactory.showLoadingDialog())
				.subscribe(w -> {
							originalState = w;
							enterEditMode();
						},
						this::onLoadError);
	}

	@Override
	public void onStop() {
		if (loadDisposable != null) {
			loadDisposable.dispose();
		}
		super.onStop();
	}

	@Override
	public void onDestroy() {
		if (saveDisposable != null) {
			saveDisposable.dispose();
		}
		if (applyDisposable != null) {
			applyDisposable.dispose();
		}
		super.onDestroy();
	}

	public void onSchedulerReset() {

	}

	@Override
	public void updateSchedulerUi() {
		super.updateSchedulerUi();
		// The description shows only while the loaded scheduler is off.
		descriptionText.setVisibility(originalState.isSchedulerEnabled() ? View.GONE : View.VISIBLE);
	}

	/**
	 * When not logged in, the edits revert to the loaded state and the screen closes, first
	 * showing the auto-disable notice if the scheduler was switched off for having every slot on.
	 * When logged in, only the all-slots-off case does anything, by sending the WLAN-off request.
	 * Both flags are reset at the end either way.
	 */
	public final void saveSchedule() {
		TrackingHelper.trackActionAtLevel(AppHolder.getString(R.string.analytics_WLANSheduler), AppHolder.getString(R.string.analytics_Save));
		if (!application.isLoggedIn()) {
			editedState = originalState.copy();
			refreshOptionsMenu();
			updateSchedulerUi();

			if (autoDisableForAllSlots) {
				DialogFactory.showNoticeDialog(getString(R.string.SchedulerAutoDisableForAllSlots), null, (x) -> finish(), null);
			} else {
				finish();
			}
		} else {
			if (allSlotsDisabled) {
				sendSaveRequest();
			}
		}

		autoDisableForAllSlots = false;
		allSlotsDisabled = false;
	}

	public final void sendSaveRequest() {
		// notEmitting blocks a second request while one is in flight. finish runs before the
		// callback is told of success.
		if (DisposableUtils.notEmitting(saveDisposable)) {
			saveDisposable = InternetBoxApi.toggleWlan(false, false).subscribe(response -> {
						finish();
						responseCallback.onSuccess(response);
					},
					responseCallback::handleError);
		}
	}

	public final boolean isCurrentTimeScheduleActive() {
		return originalState.isSchedulerEnabled() && originalState.isCurrentTimeScheduleEnabled();
	}

	@Override
	public void onAccept() {
		// A schedule that covers the current time asks for confirmation first. The tag picks
		// between the no-slots and the current-slot-disabled messages, and this activity is passed
		// as the dialog's listener.
		if (isCurrentTimeScheduleActive()) {
			if (originalState.areAllSlotsDisabled()) {
				DialogFactory.showConfirmationDialog(null, getString(R.string.SchedulerAutoDisableForNoSlots),
						getString(R.string.OK),
						getString(R.string.Cancel),
						"DDT", this);
			} else {
				DialogFactory.showConfirmationDialog(null, getString(R.string.SchedulerCurrentTimeDisabled),
						getString(R.string.proceed),
						getString(R.string.Cancel),
						"CTDDT", this);
			}
		} else {
			onConfirmSave();
		}
	}

	@Override
	public void onConfirmSave() {
		// Ignored while an earlier apply request is still running.
		if (DisposableUtils.notEmitting(applyDisposable)) {

			WLANScheduleState current = collectSchedule();

			if (current.isSchedulerEnabled()) {

				if (isCurrentTimeScheduleActive()) {
					applyNetworkType(BaseInternetBoxApplication.NetworkType.WLAN);
				}

				// A schedule with every slot on, or every slot off, is sent with the scheduler
				// disabled and the matching flag set. For example, all slots off sets
				// allSlotsDisabled, which later makes saveSchedule switch WLAN off.
				if (current.areAllSlotsActive()) {
					autoDisableForAllSlots = true;
					current.setSchedulerEnabled(false);
				} else if (current.areAllSlotsDisabled()) {
					allSlotsDisabled = true;
					current.setSchedulerEnabled(false);
				}
			}

			applyDisposable = InternetBoxApi.scheduleWlan(current)
					.subscribe(() -> responseCallback.onSuccess(null), responseCallback::handleError);
		}
	}

	@Override
	public void onDayModeRefresh() {
		// Navigation is tracked only while the loaded scheduler is on. Day mode also records the
		// selected day at level 3.
		if (originalState.isSchedulerEnabled()) {
			if (dayMode) {
				AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(R.string.analytics_Day));
				AppImmersionTrackingHelper.setAtLevel(3, getDayAnalyticsName(getSelectedDay()));
			} else {
				AppImmersionTrackingHelper.setAtLevel(2, AppHolder.getString(R.string.analytics_Week));
			}

			TrackingHelper.trackNavigation();
		}

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Tracked only when the master switch is ready. super is called regardless.
		if (masterSwitch.isReadyToSendAnalytics()) {
			TrackingHelper.trackActionAtLevel(AppHolder.getString(R.string.analytics_WLANSheduler), (isChecked ? AppHolder.getString(R.string.analytics_On) : AppHolder.getString(R.string.analytics_Off)));
		}
		super.onCheckedChanged(buttonView, isChecked);

	}

	/**
	 * Logged-in users get a connection check and others get onSaveError. Both flags are cleared so
	 * that a later save starts fresh.
	 */
	public final void handleError(Throwable error) {
		if (application.isLoggedIn()) {
			checkConnectionAndProceed();
		} else {
			onSaveError(error);
		}

		autoDisableForAllSlots = false;
		allSlotsDisabled = false;
	}

	/**
	 * Static entry points for code outside the class to report a save result.
	 */
	public static void onSaveSucceeded(WLANScheduleActivity activity) {
		activity.saveSchedule();
	}

	public static void onSaveFailed(WLANScheduleActivity activity, Throwable error) {
		activity.handleError(error);
	}
}
