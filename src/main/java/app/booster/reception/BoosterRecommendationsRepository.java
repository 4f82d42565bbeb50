/*
 * Wraps the app server API to fetch booster recommendations for a device id.
 */
package app.booster.reception;

import com.dorvovex.internetbox.http.responses.InternetBoosterRecommendationsResponse;

import com.dorvovex.internetbox.httpclient.AppServerRetrofitAPIHelper;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

public class BoosterRecommendationsRepository {

    public final AppServerRetrofitAPIHelper api;

    public BoosterRecommendationsRepository(AppServerRetrofitAPIHelper service) {
        this.api = service;
    }

    public Single<InternetBoosterRecommendationsResponse> fetchRecommendations(int bandId) {
        // The request is subscribed on the io scheduler regardless of what callers add downstream.
        return api.getBoosterRecommendations(bandId)
                .subscribeOn(Schedulers.io());
    }
}
