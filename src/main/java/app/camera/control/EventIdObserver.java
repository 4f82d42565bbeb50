/*
 * Receives the id of a newly created summary. A non-empty id is stored on the loader and the day
 * summaries are loaded. A null or empty id schedules another attempt through the loader's retry.
 */
package app.camera.control;

import android.text.TextUtils;

import app.json.ErrorConsumer;

public class EventIdObserver extends ErrorConsumer<String> {
    public final CircleSummaryLoader loader;

    public EventIdObserver(CircleSummaryLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(String summaryId) {
        if (!TextUtils.isEmpty(summaryId)) {
            CircleSummaryLoader.setSummaryId(loader, summaryId);
            CircleSummaryLoader.refreshDaySummaries(loader);
        } else {
            CircleSummaryLoader.retryLater(loader);
        }
    }
}
