/*
 * Fetches server recommendations for the current device when the last successful load is missing
 * or at least 24 hours old, and otherwise reuses the cached list. It shows up to three items that
 * are neither dismissed nor corrupted. Dismissed recommendations are stored in AppDataManager and
 * are pruned after 30 days by removeExpired. onRecommendationsLoaded is the shared path: it drops
 * corrupted items, stores allRecommendations, prunes expired dismissals, optionally refreshes the
 * cache, filters the visible list and notifies observers. A separate allow prompt is raised
 * through checkAllowNeeded when the feature is off and its dismissal is unset or older than 30
 * days.
 */
package app.recommendations;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.log.Log;

import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper;
import app.data.AppDataManager;
import app.home.listitem.RecommendationCard;
import app.nas.session.StorageCacheManager;
import app.ui.AppAccessor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;

import util.BaseConnectionController;

public class RecommendationsPresenter extends BaseConnectionController {

    /**
     * HIDE, PRESENT and UPDATE follow filtering results; ERROR follows a failed or impossible
     * fetch; ALLOW_IS_NEEDED comes only from checkAllowNeeded.
     */
    public enum ViewState {
        HIDE,
        PRESENT,
        UPDATE,
        ERROR,
        ALLOW_IS_NEEDED
    }

    /**
     * Rebuilt as a new list by each filterVisible call.
     */
    public List<Recommendation> visibleRecommendations = new ArrayList<>();
    public CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * Null until a list is loaded; while it is null, filterVisible leaves the visible list empty.
     */
    public List<Recommendation> allRecommendations;

    public void addRecommendation(RecommendationCard card) {
        // Case of > nothing to recommend <

        if (card.hasNoRecommendation()) {
            // isAllowNeeded reads this time, so the allow prompt stays hidden for 30 days.
            AppDataManager.getInstance().setDismissedTimeOfAllowTime(System.currentTimeMillis());
            notifyObservers(ViewState.HIDE);
            return;
        }

        List<Recommendation> dismissedRecommendations = AppDataManager.getInstance().getRecommendationsDismissed();
        boolean updated = false;
        // Equality with the card's recommendation decides whether it is already stored, so a
        // re-dismissed item is not added twice.
        for (Recommendation dismissed : dismissedRecommendations) {
            if (dismissed.equals(card.getRecommendation())) {
                updated = true;
                break;
            }
        }

        // in case it is not dismissed yet
        if (!updated) {
            card.setDismissedTime(System.currentTimeMillis());
            dismissedRecommendations.add(card.getRecommendation());
        }

        AppDataManager.getInstance().setRecommendationsDismissed(dismissedRecommendations);
        filterVisible();

        // Refiltering after the dismissal decides whether the card area disappears or just
        // updates.
        if (visibleRecommendations.isEmpty()) {
            notifyObservers(ViewState.HIDE);
        } else {
            notifyObservers(ViewState.UPDATE);
        }
    }

    public void loadRecommendations(Observer observer) {
        addObserver(observer);
        long lastLoadTime = AppDataManager.getInstance().getRecommendationsLastLoadTime();
        long currentTime = System.currentTimeMillis();

        // 86400000 ms is 24 hours, and a zero time means nothing has loaded yet. The time is
        // written only on success, so a failed fetch is retried on the next call.
        if (lastLoadTime == 0 || currentTime - lastLoadTime >= 86400000L) {
            AppAccessor.getApp().isDevMode();
            StorageCacheManager repository = AppAccessor.getRepository();
            // Without a repository ERROR is sent; with a repository but a null device id no state
            // is sent.
            if (repository != null) {
                Integer deviceId = repository.getRealDeviceId();
                if (deviceId != null) {
                    Disposable recommendationsSubscription = AppServerRetrofitAPIHelper.getInstance()
                            .getRecommendations(deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(recommendations -> {
                                onRecommendationsLoaded(recommendations,true);
                            }, e -> {
                                Log.d(this, "<ENCODED>VAXVixzcW9fyyWmF8Vx5cI/pzth/wLXJsx+pgo23Sz7mi8zWlAjVahFfViFyWX2WPlr19ZVdTRT5MDJBJS+2OA==</ENCODED>" + e.getMessage());
                                notifyObservers(ViewState.ERROR);
                            });
                    // Added to the composite so it can be disposed together with the other
                    // subscriptions.
                    subscriptions.add(recommendationsSubscription);
                }
            } else {
                notifyObservers(ViewState.ERROR);
            }
        } else {
            // The cached list is reused without touching the load time, so the 24-hour window
            // still counts from the last fetch.
            onRecommendationsLoaded(AppDataManager.getInstance().getRecommendationsCached(), false);
        }
    }

    public boolean isFeatureEnabled(){
        return AppDataManager.getInstance().isRecommendationsAllowed();
    }

    /** Remove outdated dismissed recommendations */
    public final void removeExpired() {
        List<Recommendation> dismissedRecommendations = AppDataManager.getInstance().getRecommendationsDismissed();
        Iterator<Recommendation> iterator = dismissedRecommendations.iterator();
        long currentTime = System.currentTimeMillis();
        while (iterator.hasNext()) {
            Recommendation dismissed = iterator.next();
            long lastLifeTime = currentTime - dismissed.getDismissedTime();
            // 2592000000 ms is 30 days; for example, a dismissal 31 days old is removed, and that
            // recommendation can become visible again.
            if (lastLifeTime >= 2592000000L) {
                iterator.remove();
            }
        }
        // The pruned list is written back so that filterVisible and addRecommendation read the
        // same data.
        AppDataManager.getInstance().setRecommendationsDismissed(dismissedRecommendations);
    }

    public final void filterVisible() {
        List<Recommendation> dismissedRecommendations = AppDataManager.getInstance().getRecommendationsDismissed();
        visibleRecommendations = new ArrayList<>();
        if (allRecommendations == null) return;

        for (Recommendation recommendation : allRecommendations) {
            boolean updated = false;
            for (Recommendation dismissed : dismissedRecommendations) {
                if (recommendation.equals(dismissed)) {
                    updated = true;
                    break;
                }
            }

            // At most three are kept, in list order; later eligible items are skipped. Corrupted
            // items are rejected here too, because the cached list may still contain them.
            if (!updated && visibleRecommendations.size() < 3 && !recommendation.isCorrupted()) {
                visibleRecommendations.add(recommendation);
            }
        }
    }

    public List<Recommendation> getVisibleRecommendations() {
        return visibleRecommendations;
    }

    public boolean isAllowNeeded() {
        boolean isDisabled = !isFeatureEnabled();

        long dismissedTime = AppDataManager.getInstance().getDismissedTimeOfAllowTime();
        long diff = System.currentTimeMillis() - dismissedTime;

        // An unset time of 0 counts as expired. For example, with the feature off and the prompt
        // dismissed 10 days ago, the result is false.
        boolean isDismissedExpired = dismissedTime == 0 || diff >= 2592000000L;

        Log.d(this, "<ENCODED>aOkiOHMpjBca4SIWCEHbs3YbIryp8G9JUINlKOhn7oE=</ENCODED>", diff,
                "<ENCODED>o8LZHTqw9aVAjyLkOtyXy45Y9dYct53iCi20zaSRTOs=</ENCODED>", 2592000000L);

        return isDisabled && isDismissedExpired;
    }

    public void dismissAllowPrompt() {
        // Marking the feature allowed makes isFeatureEnabled true, so isAllowNeeded returns false
        // from then on.
        AppDataManager.getInstance().setRecommendationsAllowed(true);
        notifyObservers(ViewState.HIDE);
    }

    /** Do notify obs. only if feature is not enabled by the user yet */
    public void checkAllowNeeded(Observer observer) {
        if (isAllowNeeded()) {
            // The observer is registered only when the prompt is needed, and only then is it
            // notified.
            addObserver(observer);
            notifyObservers(ViewState.ALLOW_IS_NEEDED);
        }
    }

    public final void onRecommendationsLoaded(List<Recommendation> recommendations,boolean updateCache) {
        // A null list, for example from an empty cache, hides the card area without changing any
        // stored data.
        if (recommendations == null) {
            notifyObservers(ViewState.HIDE);
            return;
        }

        // Corrupted entries are removed from the passed list itself before it is stored and
        // cached.
        Iterator<Recommendation> iterator = recommendations.iterator();
        while (iterator.hasNext()) {
            Recommendation recommendation = iterator.next();
            if (recommendation.isCorrupted()) {
                iterator.remove();
            }
        }

        allRecommendations = recommendations;
        // Expired dismissals are pruned before filtering so they no longer hide items.
        removeExpired();
        if (updateCache) {
            // Only freshly fetched lists restart the 24-hour window and replace the cache.
            AppDataManager.getInstance().setRecommendationsLastLoadTime(System.currentTimeMillis());
            AppDataManager.getInstance().setRecommendationsCached(recommendations);
        }
        filterVisible();

        if (visibleRecommendations.isEmpty()) {
            notifyObservers(ViewState.HIDE);

        } else {
            // One tracking action records the visible count, followed by one action per visible
            // recommendation.
            TrackingHelper.trackAction(new TrackingHelper.PathBuilder().add(R.string.analytics_Live)
                    .add(R.string.analytics_RecommendationDownloaded)
                    .add(R.string.analytics_NumberOfRecommendations)
                    .addIntegerAsElement(visibleRecommendations.size())
                    .build());

            for (Recommendation recommendation : visibleRecommendations) {
                TrackingHelper.trackAction(R.string.analytics_Live, R.string.analytics_RecommendationDownloaded,
                        recommendation.getAnalyticsPath());
            }
            notifyObservers(ViewState.PRESENT);
        }
    }
}
