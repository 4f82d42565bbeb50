/*
 * Sink for the prefixed state and action paths Analytics fans out.
 */
package com.dorvovex.internetbox.ngti.internal.analytics;

interface AnalyticsService {
	void reportState(String state);

	void reportAction(String action);
}
