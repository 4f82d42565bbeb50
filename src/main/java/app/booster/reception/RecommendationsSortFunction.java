/*
 * Single stateless Rx mapping function that sorts a recommendations response by order, in place,
 * for use in map().
 */
package app.booster.reception;

import com.dorvovex.internetbox.http.responses.InternetBoosterRecommendationsResponse;

import io.reactivex.functions.Function;

public final class RecommendationsSortFunction implements Function<InternetBoosterRecommendationsResponse, InternetBoosterRecommendationsResponse> {
    public static final RecommendationsSortFunction INSTANCE = new RecommendationsSortFunction();

    /**
     * Private so the shared INSTANCE is the only instance.
     */
    private RecommendationsSortFunction() {
    }

    @Override
    public final InternetBoosterRecommendationsResponse apply(InternetBoosterRecommendationsResponse internetBoosterRecommendationsResponse) throws Exception {
        InternetBoosterRecommendationsResponse internetBoosterRecommendationsResponse2 = internetBoosterRecommendationsResponse;
        // The sort mutates the given response, so the same object is returned rather than a copy.
        BoosterReceptionViewModel.sortRecommendations(internetBoosterRecommendationsResponse2);
        return internetBoosterRecommendationsResponse2;
    }
}
