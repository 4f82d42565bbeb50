/*
 * Lookup table from a Recommendation.Type ordinal to a case number. It holds the same three
 * entries, 1 to 3, as RecommendationAndImprovementMap.RECOMMENDATION_TYPE and is filled once when
 * the class loads.
 */
package app.recommendation2;

import com.dorvovex.internetbox.http.responses.Recommendation;

/**
 * Switch lookup table for {@link Recommendation.Type} values.
 */
public class RecommendationTypeMap {

    public static final int[] RECOMMENDATION_TYPE = new int[Recommendation.Type.values().length];

    static {
        // A NoSuchFieldError for a missing constant is swallowed so that the other entries are
        // still filled.
        try {
            RECOMMENDATION_TYPE[Recommendation.Type.WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RECOMMENDATION_TYPE[Recommendation.Type.WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            RECOMMENDATION_TYPE[Recommendation.Type.WEAK_CONNECTION_TO_INTERNETBOX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
