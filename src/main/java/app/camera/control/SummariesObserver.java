/*
 * Receives the day summaries and lets the loader pick the processed one that matches its id. It
 * then shows that summary, or schedules another try when none matches. An earlier selection stays
 * if the new list has no match.
 */
package app.camera.control;

import com.dorvovex.internetbox.model.retrofit.CircleDayBriefSummary;

import app.json.ErrorConsumer;

import java.util.List;

public class SummariesObserver extends ErrorConsumer<List<CircleDayBriefSummary>> {
    public final CircleSummaryLoader loader;

    public SummariesObserver(CircleSummaryLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSuccess(List<CircleDayBriefSummary> summaries) {
        CircleSummaryLoader.setSummaries(loader, summaries);
        if (CircleSummaryLoader.getSelectedSummary(loader) != null) {
            CircleSummaryLoader.getView(loader).showSummary();
        } else {
            CircleSummaryLoader.retryLater(loader);
        }
    }
}
