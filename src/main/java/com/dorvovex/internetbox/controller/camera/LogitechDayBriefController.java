/*
 * Loads the day brief summary for the listener's current camera event in up to three steps:
 * request a summary id, poll the summary list until that id appears as processed with no error,
 * then report readiness. load() picks the step from the two cached fields, so repeated calls
 * resume where the last one stopped. Failed steps retry through retryTask, which re-enters load()
 * only while the view is attached. updateEvents is a separate delete request.
 */
package com.dorvovex.internetbox.controller.camera;

import android.text.TextUtils;

import com.dorvovex.internetbox.httpclient.LogitechAPIRetrofitAPIHelper;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.CircleDayBriefSummary;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;
import com.dorvovex.internetbox.model.retrofit.CircleSummaryState;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;
import com.weldenor.homeapi.RetrofitResponseListener;
import com.weldenor.homeapi.responses.BaseResponse;

import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

public class LogitechDayBriefController {
	/**
	 * Supplies the current event and view state, and receives the readiness callback.
	 */
	private DayBriefControllerListener listener;
	/**
	 * Set once createDayBrief returns a non-empty id and never cleared, so later load() calls skip
	 * straight to polling the summaries.
	 */
	private String summaryId;
	/**
	 * Stays null until selectSummary finds a processed, error-free match; load() treats non-null
	 * as done.
	 */
	private CircleDayBriefSummary selectedSummary;

	private Disposable saveDisposable;
	private Disposable idDisposable;
	private Disposable summariesDisposable;

	/**
	 * Shared by both fetch steps, so a pending retry is restarted rather than stacked when another
	 * failure comes in.
	 */
	private KillableRunnable retryTask = new KillableRunnable() {
		@Override
		protected void doWork() {
			if(checkActive()) {
				load();
			}
		}
	};


	public LogitechDayBriefController(DayBriefControllerListener listener) {
		this.listener = listener;
	}

	// ****************************************************
	// Generic workflow methods.

	public void load() {
		if(summaryId == null) {
			fetchSummaryId();
		} else if(selectedSummary == null) {
			fetchSummaries();
		} else {
			listener.onSummaryReady();
		}
	}

	// ****************************************************
	// Main request methods.

	/**
	 * Request the id of the day brief summary for the current event.
	 */
	private void fetchSummaryId() {
		if(!checkActive()) {
			return;
		}
		CircleEvent event = listener.getCurrentEvent();
		DisposableUtils.dispose(idDisposable);
		// Any earlier id request is disposed first, so only the latest response can set summaryId.
		idDisposable = LogitechAPIRetrofitAPIHelper.getInstance().createDayBrief(event.getAccessoryId(), event.getDate())
				.subscribe(new RetrofitResponseListener<String>() {
					@Override
					public void onSuccess(String id) {
						if(!TextUtils.isEmpty(id)) {
							summaryId = id;
							//Look for the matching summary.
							fetchSummaries();
						} else {
							scheduleRetry();
						}
					}
				});
	}

	private void fetchSummaries() {
		if(!checkActive()) {
			return;
		}
		CircleEvent event = listener.getCurrentEvent();
		DisposableUtils.dispose(summariesDisposable);
		summariesDisposable = LogitechAPIRetrofitAPIHelper.getInstance().checkForDayBriefs(event.getAccessoryId())
				.subscribe(new RetrofitResponseListener<List<CircleDayBriefSummary>>() {
					@Override
					public void onSuccess(List<CircleDayBriefSummary> summaries) {
						// A null list leaves selectedSummary null, so it ends in a retry like an
						// unmatched list.
						selectSummary(summaries);
						if (selectedSummary != null) {
							listener.onSummaryReady();
						} else {
							scheduleRetry();
						}
					}
				});
	}

	// ****************************************************
	// Selection methods.

	/**
	 * Search in summaries for a matching id.
	 */
	private void selectSummary(List<CircleDayBriefSummary> summaries) {
		if(summaries == null) {
			return;
		}
		for(CircleDayBriefSummary summary : summaries) {
			if(summaryId.equals(summary.summaryId)) {
				if(summary.summaryError.isEmpty()) {
					//And it's finished
					if(CircleSummaryState.PROCESSED.equals(summary.getState())) {
						selectedSummary = summary;
						return;
					}
				}
			}
		}
	}

	public String getSummaryId() {
		return selectedSummary != null ? selectedSummary.summaryId : null;
	}

	// ****************************************************
	// Helper methods for retrying.
	private void scheduleRetry() {
		if(checkActive()) {
			retryTask.resetAndRun(1000L);
		}
	}

	/**
	 * @return False if listener says view is detached. This will also disable the loader
	 * view.
	 */
	private boolean checkActive() {
		if(listener.isViewDetached()) {
			//If view is detached, we can disable the loading.
			listener.setLoadingState(false);
			return false;
		}
		return true;
	}

	// ****************************************************
	// Network actions.

	/**
	 * Delete the given events of a device.
	 */
	public void updateEvents(String deviceId, List<BaseCameraEvent> events,
	                         final RetrofitResponseListener<BaseResponse> listener) {
		DisposableUtils.dispose(saveDisposable);
		saveDisposable = LogitechAPIRetrofitAPIHelper.getInstance().deleteActivities(deviceId, events)
				.subscribe(() -> notifySuccess(listener), listener::onError);
	}

	private static void notifySuccess(RetrofitResponseListener listener) throws Exception {
		listener.onSuccess(null);
	}

	// ****************************************************
	// Listener.

	public interface DayBriefControllerListener {
		boolean isViewDetached();
		void setLoadingState(boolean loading);

		void onSummaryReady();

		CircleEvent getCurrentEvent();
	}
}
