/*
 * Loads a day summary for the view's current event through a chain of requests. refresh first
 * creates a summary for the event's accessory and date. EventIdObserver stores the returned id and
 * loads the day's summaries, and SummariesObserver picks the processed match, then shows it or
 * schedules a retry. The view supplies the event and an auth-required flag, which every request
 * checks first. Each request kind keeps its own disposable, disposed before a new one is made, so
 * only the latest subscription of that kind stays live.
 */
package app.camera.control;

import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.dorvovex.internetbox.model.retrofit.CircleDayBriefSummary;
import com.dorvovex.internetbox.model.retrofit.CircleEvent;
import com.dorvovex.internetbox.model.retrofit.CircleSummaryState;
import com.weldenor.commonutilityandroid.tasks.KillableRunnable;
import com.weldenor.commonutilityandroid.utils.DisposableUtils;

import app.api.LogitechApi;
import app.json.ErrorConsumer;
import com.weldenor.homeapi.responses.BaseResponse;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CircleSummaryLoader {
    public String summaryId;
    public CircleDayBriefSummary selectedSummary;
    public SummaryView view;

    public Disposable eventDisposable;
    public Disposable daysDisposable;
    public Disposable submitDisposable;
    /**
     * A single task instance is reused for every retry. scheduleRetry restarts it with a delay of
     * 1000, and when it runs it calls refresh.
     */
    public KillableRunnable retryTask = new SummaryRefreshTask(this);

    public CircleSummaryLoader(SummaryView view) {
        this.view = view;
    }

    /**
     * The static accessors give the observers and the retry task access to the loader's state.
     */
    public static boolean canLoad(CircleSummaryLoader loader) {
        return loader.checkAuthorized();
    }

    public static void refreshDaySummaries(CircleSummaryLoader loader) {
        loader.loadDaySummaries();
    }

    public static void retryLater(CircleSummaryLoader loader) {
        loader.scheduleRetry();
    }

    public static CircleDayBriefSummary getSelectedSummary(CircleSummaryLoader loader) {
        return loader.selectedSummary;
    }

    public static SummaryView getView(CircleSummaryLoader loader) {
        return loader.view;
    }

    public static String setSummaryId(CircleSummaryLoader loader, String id) {
        loader.summaryId = id;
        return id;
    }

    public final void scheduleRetry() {
        if (checkAuthorized()) {
            retryTask.resetAndRun(1000);
        }
    }

    public String getSelectedSummaryId() {
        return selectedSummary != null ? selectedSummary.summaryId : null;
    }

    /**
     * Picks the step by progress. With no id yet it creates the summary, with an id but no
     * selection it reloads the list, and with a selection it shows it directly.
     */
    public void refresh() {
        if (summaryId == null) {
            loadEventSummary();
        } else if (selectedSummary == null) {
            loadDaySummaries();
        } else {
            view.showSummary();
        }
    }

    public final void loadDaySummaries() {
        if (checkAuthorized()) {
            CircleEvent event = view.getCurrentEvent();
            DisposableUtils.dispose(daysDisposable);
            daysDisposable = LogitechApi.getInstance()
                    .getDayBriefs(event.getAccessoryId())
                    .subscribe(new SummariesObserver(this));
        }
    }

    public final void loadEventSummary() {
        if (checkAuthorized()) {
            CircleEvent event = view.getCurrentEvent();
            DisposableUtils.dispose(eventDisposable);
            eventDisposable = LogitechApi.getInstance()
                    .createDayBrief(event.getAccessoryId(), event.getDate())
                    .subscribe(new EventIdObserver(this));
        }
    }

    public static void setSummaries(CircleSummaryLoader loader, List<CircleDayBriefSummary> summaries) {
        loader.selectMatchingSummary(summaries);
    }

    /**
     * Selects the first summary with a matching id, an empty error and the processed state. A null
     * list or no match leaves selectedSummary as it was. summaryId must already be set, since
     * equals is called on it.
     */
    public final void selectMatchingSummary(List<CircleDayBriefSummary> summaries) {
        if (summaries != null) {
            for (CircleDayBriefSummary summary : summaries) {
                if (summaryId.equals(summary.summaryId)) {
                    if (summary.summaryError.isEmpty() && CircleSummaryState.PROCESSED.equals(summary.getState())) {
                        selectedSummary = summary;
                        break;
                    }
                }
            }
        }
    }

    /**
     * When auth is required, the flag is cleared and false returned. The blocked call is skipped
     * once, and the next check passes.
     */
    public final boolean checkAuthorized() {
        if (view.isAuthRequired()) {
            view.setAuthRequired(false);
            return false;
        }
        return true;
    }

    /**
     * The deletion completes without a body, so the callback receives null as its success value.
     */
    public void submitEvents(String accessoryId, List<BaseCameraEvent> events, ErrorConsumer<BaseResponse> callback) {
        DisposableUtils.dispose(submitDisposable);
        submitDisposable = LogitechApi.getInstance().deleteActivities(accessoryId, events)
                .subscribe(
                        () -> callback.onSuccess((BaseResponse) null),
                        callback::handleError
                );
    }

    public interface SummaryView {
        CircleEvent getCurrentEvent();

        void showSummary();

        boolean isAuthRequired();

        void setAuthRequired(boolean authRequired);
    }
}
