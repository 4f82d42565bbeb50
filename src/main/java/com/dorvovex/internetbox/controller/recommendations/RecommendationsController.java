/*
 * Decides whether recommendation cards are shown and which ones, and reports each outcome to
 * observers as a RecommendationsState. loadRecommendations fetches from the app server at most
 * once a day, or else reuses the cached list. applyRecommendations then drops corrupted entries,
 * prunes old dismissals, caches fresh results and rebuilds the visible list. dismissCard and
 * refreshVisibleRecommendations share the persisted dismissed list in AppDataManager, so a
 * dismissed card stays hidden across loads until its 30-day expiry. The allow prompt is handled
 * apart from the list, through shouldShow and allowRecommendations.
 */
package com.dorvovex.internetbox.controller.recommendations;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.nas.PairNASController;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard;
import com.weldenor.commonclient.model.Device;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.log.Log;
import util.BaseConnectionController;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;

public class RecommendationsController extends BaseConnectionController {

    /**
     * HIDE follows an empty result or a dismissal, UPDATE a dismissal that leaves cards, PRESENT a
     * successful apply, ERROR a failed load, and ALLOW_IS_NEEDED is sent when subscribeObserver
     * registers an observer.
     */
    public enum RecommendationsState {
        HIDE, PRESENT, UPDATE, ERROR, ALLOW_IS_NEEDED
    }

    /**
     * Last applied list with corrupted entries already removed; while it is null,
     * refreshVisibleRecommendations yields an empty list.
     */
    private List<Recommendation> recommendations;
    /**
     * Replaced by a new list on every refresh, so a reference from an earlier
     * getVisibleRecommendations call does not see later changes.
     */
    private List<Recommendation> visibleRecommendations;
    private CompositeDisposable disposables;

    public RecommendationsController() {
        visibleRecommendations = new ArrayList<>();
        disposables = new CompositeDisposable();
    }

    public List<Recommendation> getVisibleRecommendations() {
        return visibleRecommendations;
    }

    /**
     * The default card stores its dismissal time, which restarts shouldShow's 30-day wait, and
     * hides the cards. Any other card is appended to the persisted dismissed list only if no equal
     * entry exists, the list is saved, and the visible set is rebuilt so the next non-dismissed
     * recommendation can fill the freed slot.
     */
    public void dismissCard(RVRecommendationCard card) {
        if (card.isDefaultCard()) {
            AppDataManager.getAppDataManager().setDismissedTimeOfAllowTime(System.currentTimeMillis());
            notifyObservers(RecommendationsState.HIDE);
            return;
        }
        List<Recommendation> dismissedRecommendations = AppDataManager.getAppDataManager().getDismissedRecommendations();
        boolean added = false;
        // Once the flag is set it stays set, so the loop is a membership test by equals over the
        // whole list.
        for (Recommendation r : dismissedRecommendations) {
            if (added || r.equals(card.getRecommendation())) {
                added = true;
            }
        }
        if (!added) {
            card.setDismissedTime(System.currentTimeMillis());
            dismissedRecommendations.add(card.getRecommendation());
        }

        AppDataManager.getAppDataManager().setDismissedRecommendations(dismissedRecommendations);
        refreshVisibleRecommendations();
        if (visibleRecommendations.isEmpty()) {
            notifyObservers(RecommendationsState.HIDE);
        } else {
            notifyObservers(RecommendationsState.UPDATE);
        }
    }

    public void allowRecommendations() {
        AppDataManager.getAppDataManager().setRecommendationsAllowed(true);
        notifyObservers(RecommendationsState.HIDE);
    }

    /**
     * Observers are registered only while shouldShow holds; otherwise this method neither adds nor
     * notifies them.
     */
    public void subscribeObserver(Observer observer) {
        if (shouldShow()) {
            addObserver(observer);
            notifyObservers(RecommendationsState.ALLOW_IS_NEEDED);
        }
    }

    /**
     * True only when recommendations are not allowed yet and the allow card was never dismissed
     * (stored time 0) or was dismissed at least 30 days ago; a dismissal 31 days ago gives
     * 2678400000 ms, which passes the limit.
     */
    public boolean shouldShow() {
        boolean isAllowed = isAllowed();
        long lastLoadTime = AppDataManager.getAppDataManager().getDismissedTimeOfAllowTime();
        long timeSinceLastLoad = System.currentTimeMillis() - lastLoadTime;
        // 2592000000 ms = 30 days
        boolean isIntervalExpired = lastLoadTime == 0L || timeSinceLastLoad >= 2592000000L;
        Log.d(this, "<ENCODED>/9vs94VoEq8Bm+H+wy7zOMRq6zPTBvbYWz5nVovQ5Cc=</ENCODED>", timeSinceLastLoad, "<ENCODED>T7NLX7FY/4rB2L4YhL+2xmKXG/4Bu+X7jNwJVL905s8=</ENCODED>", 2592000000L);
        return !isAllowed && isIntervalExpired;
    }

    public boolean isAllowed() {
        return AppDataManager.getAppDataManager().isRecommendationsAllowed();
    }

    /**
     * The server is queried when no load time is stored or at least 86400000 ms have passed, for
     * example 25 hours after the last fetch; otherwise the cached list is applied without
     * rewriting the cache. With no pair NAS controller observers get ERROR, and with one but no
     * device id nothing is requested or notified.
     */
    public void loadRecommendations(final Observer observer) {
        addObserver(observer);
        long lastLoadTime = AppDataManager.getAppDataManager().getRecommendationsLastLoadTime();
        long currentTime = System.currentTimeMillis();

        // 86400000 ms = 1 day
        if (lastLoadTime == 0L || currentTime - lastLoadTime >= 86400000L) {
            IBAppHolder.getApp().isDevMode();
            PairNASController pairNASController = IBAppHolder.getPairNASController();
            if (pairNASController != null) {
                Integer boxId = pairNASController.getDeviceId();
                if (boxId != null) {
                    // Runs on the io scheduler, delivers on the main thread, and is kept in
                    // disposables.
                    Disposable subscription = AppServerRetrofitAPIHelper.getInstance()
                            .getRecommendations(Device.extractRealId(boxId))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(recommendations -> onRecommendationsReceived(recommendations), error -> onLoadFailed(error));
                    disposables.add(subscription);
                }
            } else {
                notifyObservers(RecommendationsState.ERROR);
            }
        } else {
            applyRecommendations(AppDataManager.getAppDataManager().getCachedRecommendations(), false);
        }
    }

    private void onRecommendationsReceived(List<Recommendation> loadedRecommendations) throws Exception {
        applyRecommendations(loadedRecommendations, true);
    }

    private void onLoadFailed(Throwable error) throws Exception {
        Log.d(this, "<ENCODED>apd2xkVZjNLfF3kSE96LFtRRrUSy+hNNuKI7hr2knkDuFB0TuV+crWbmGtaWaIPmJ5QCkfQtuRdMvrVOSBZqaw==</ENCODED>" + error.getMessage());
        notifyObservers(RecommendationsState.ERROR);
    }

    /**
     * Corrupted entries are removed from the given list itself, so it must be mutable and the
     * cache is written already filtered. Load time and cache are updated only for a server result,
     * which keeps the one-day window counted from the last fetch.
     */
    private void applyRecommendations(List<Recommendation> loadedRecommendations, boolean writeToCache) {
        if (loadedRecommendations == null) {
            notifyObservers(RecommendationsState.HIDE);
        } else {
            Iterator<Recommendation> iterator = loadedRecommendations.iterator();
            while (iterator.hasNext()) {
                Recommendation currentRecommendation = iterator.next();
                if (currentRecommendation.isCorrupted()) {
                    iterator.remove();
                }
            }

            recommendations = loadedRecommendations;
            // Runs before the refresh so that dismissals older than 30 days no longer hide their
            // recommendation.
            removeExpiredRecommendations();
            if (writeToCache) {
                AppDataManager.getAppDataManager().setRecommendationsLastLoadTime(System.currentTimeMillis());
                AppDataManager.getAppDataManager().setCachedRecommendations(loadedRecommendations);
            }
            refreshVisibleRecommendations();
            if (visibleRecommendations.isEmpty()) {
                notifyObservers(RecommendationsState.HIDE);
            } else {
                // One action records how many cards are shown, then one action per visible card
                // records its analytics path.
                TrackingHelper.trackAction(new TrackingHelper.PathBuilder()
                        .add(R.string.tracking_recommendations_path)
                        .add(R.string.tracking_recommendations_apply)
                        .add(R.string.tracking_recommendations_applied)
                        .addIntegerAsElement(visibleRecommendations.size())
                        .build()
                );

                for (Recommendation r : visibleRecommendations) {
                    TrackingHelper.trackAction(R.string.tracking_recommendations_path, R.string.tracking_recommendations_apply, r.getAnalyticsPath());
                }
                notifyObservers(RecommendationsState.PRESENT);
            }
        }
    }

    /**
     * Drops dismissed entries whose dismissal was at least 2592000000 ms ago and saves the
     * shortened list back.
     */
    private void removeExpiredRecommendations() {
        List<Recommendation> dismissedRecommendations = AppDataManager.getAppDataManager().getDismissedRecommendations();
        Iterator<Recommendation> iterator = dismissedRecommendations.iterator();
        long currentTime = System.currentTimeMillis();
        while (iterator.hasNext()) {
            long dismissedTime = iterator.next().getDismissedTime();
            long interval = currentTime - dismissedTime;
            if (interval >= 2592000000L) {
                iterator.remove();
            }
        }

        AppDataManager.getAppDataManager().setDismissedRecommendations(dismissedRecommendations);
    }

    /**
     * Keeps, in order, the first three recommendations that have no equal dismissed entry and are
     * not corrupted; five entries with the second dismissed give the first, third and fourth.
     */
    private void refreshVisibleRecommendations() {
        List<Recommendation> dismissedRecommendations = AppDataManager.getAppDataManager().getDismissedRecommendations();
        visibleRecommendations = new ArrayList<>();
        if (recommendations == null) {
            return;
        }

        for (Recommendation recommendation : recommendations) {
            boolean added = false;
            for (Recommendation r : dismissedRecommendations) {
                if (added || recommendation.equals(r)) {
                    added = true;
                }
            }
            if (!added && visibleRecommendations.size() < 3 && !recommendation.isCorrupted()) {
                visibleRecommendations.add(recommendation);
            }
        }
    }
}
