package com.dorvovex.internetbox.ngti.internal.analytics;

import com.dorvovex.internetbox.ngti.internal.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Fans out states and actions to every registered service, in the order they were added, after
 * prefixing each with a fixed path.
 */
public class Analytics {

	final List<AnalyticsService> services = new ArrayList<>();

	Analytics() {
	}

	void addService(final AnalyticsService service) {
		services.add(service);
	}

	/**
	 * Report analytics state to all registered services
	 *
	 * @param state analytics state identifier
	 */

	public void reportState(final String state) {
		// A null or empty state is only logged. No service is called.
		if (TextUtils.isNullOrEmpty(state)) {
			Timber.e("reportAnalyticsState ignored: No state defined");
		} else {
			final String stateFont = buildStatePath(state);
			Timber.d("reportAnalyticsState: `%s`", stateFont);
			for (AnalyticsService service : services) {
				service.reportState(stateFont);
			}
		}
	}

	/**
	 * Report analytics action to all registered services
	 *
	 * @param state - state identifier
	 * @param action action identifier
	 */
	public void reportAction(final String state,
							 final String action) {
		// Both values must be non-empty. Otherwise nothing reaches the services.
		if (TextUtils.anyNullOrEmpty(action, state)) {
			Timber.e("reportAnalyticsAction ignored: No action or inState defined :: " +
								" ACTION=%s, INSTATE=%s", action, state);
		} else {
			//only append actions on a non null state.
			final String path = buildStatePath(state) + "/" + action;
			Timber.d("reportAnalyticsAction :: %s", path);
			for (AnalyticsService service : services) {
				service.reportAction(path);
			}
		}


	}

	/**
	 * For example, the state "Setup" becomes "Internet/Internet-Box/Setup", and the action "Start"
	 * on it becomes "Internet/Internet-Box/Setup/Start".
	 */
	private String buildStatePath(final String state) {
		return "Internet/Internet-Box/" + state;
	}

}
