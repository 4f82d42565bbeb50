/*
 * Loads booster placement recommendations for the current device and publishes progress as
 * LoadState values. loadRecommendations starts an Rx chain that fetches, sorts by order and times
 * out. On the main thread it stores the results or reports an error through stateLiveData. The
 * sorted list is kept in this object and read by the view through getRecommendations. release
 * cancels the fetch.
 */
package app.booster.reception;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.http.responses.InternetBoosterRecommendationsResponse;
import com.weldenor.commonutilityandroid.log.Log;

import app.ui.AppAccessor;
import app.ui.text.LiveDataFactory;
import app.ui.text.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BoosterReceptionViewModel extends ViewModel {
    /**
     * Replaced only after a non-empty response, so after an error it still holds the previous
     * load's items.
     */
    public final List<InternetBoosterRecommendationsResponse.InternetBoosterRecommendation> recommendations = new ArrayList<>();
    public final BoosterRecommendationsRepository repository;
    public MutableLiveData<LoadState> stateLiveData = LiveDataFactory.createLiveData();
    public Disposable recommendationsDisposable;

    public BoosterReceptionViewModel(BoosterRecommendationsRepository repository) {
        this.repository = repository;
    }

    public void observeState(LifecycleOwner owner, Observer<LoadState> observer) {
        stateLiveData.observe(owner, observer);
    }

    public final void onRecommendationsLoaded(InternetBoosterRecommendationsResponse response) {
        if (response == null || response.isEmpty()) {
            // Null and empty responses both end as END_ERROR and leave the stored list unchanged.
            stateLiveData.setValue(LoadState.END_ERROR);
        } else {
            // Clears first so the list holds exactly the new response, with no duplicates from
            // earlier loads.
            recommendations.clear();
            recommendations.addAll(response);
            stateLiveData.setValue(LoadState.END_SUCCESS);
        }
    }

    public void loadRecommendations() {
        // IN_PROGRESS is set before the band check. With no band id a warning is logged and
        // the state is set to END_ERROR.
        stateLiveData.setValue(LoadState.IN_PROGRESS);
        // A null id is what drives the error branch below.
        Integer bandId = AppAccessor.getRepository().getRealDeviceId();
        if (bandId == null) {
            Log.w(this, "<ENCODED>Xu11wq5EJ4YpdNjqJ8zc+rDWZaF3UcAHeuhFwrBlOWQINx7x/XEh53Q3khQlQ000</ENCODED>");
            stateLiveData.setValue(LoadState.END_ERROR);
        } else {
            // The 5-second timeout sits before the delay transformer, so the delay does not count
            // toward it. A timeout reaches onLoadError as an error and yields END_ERROR.
            recommendationsDisposable = repository.fetchRecommendations(bandId)
                    .map(RecommendationsSortFunction.INSTANCE)
                    .timeout(5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .compose(RxUtils.defaultDelayTransformer())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onRecommendationsLoaded, this::onLoadError);
        }
    }

    /**
     * Returns the internal list itself, so later loads change what the caller holds.
     */
    public List<InternetBoosterRecommendationsResponse.InternetBoosterRecommendation> getRecommendations() {
        return recommendations;
    }

    public void release() {
        // Cancels only the recommendations fetch; the state LiveData keeps its last value.
        RxUtils.dispose(recommendationsDisposable);
    }

    public final void onLoadError(Throwable e) {
        Log.e(this, e.getMessage());
        // Every failure, including a timeout, becomes END_ERROR.
        stateLiveData.setValue(LoadState.END_ERROR);
    }

    /**
     * Sorts the recommendations by their order value.
     */
    public static InternetBoosterRecommendationsResponse sortRecommendations(InternetBoosterRecommendationsResponse response) throws
            Exception {
        // Collections.sort reorders the response in place, and the sort is stable. Example: orders
        // 3, 1, 2 become 1, 2, 3. A null order throws and reaches onLoadError.
        Collections.sort(response, (lhs, rhs) -> lhs.getOrder().compareTo(rhs.getOrder()));
        return response;
    }

    public enum LoadState {
        /**
         * IDLE is never set by this class; the other three follow the loadRecommendations flow.
         */
        IDLE, IN_PROGRESS, END_SUCCESS, END_ERROR
    }
}
