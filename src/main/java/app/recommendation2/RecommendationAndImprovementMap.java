/*
 * Two static tables turn enum constants into small case numbers: RECOMMENDATION_TYPE for
 * Recommendation.Type and IMPROVEMENT_SUGGESTION for ItemKey. Each is indexed by a constant's
 * ordinal and filled once by the static initializer when the class loads. For example, a lookup
 * for WEAK_CONNECTION_TO_INTERNETBOX gives 3, and any constant not listed gives 0.
 */
package app.recommendation2;

import com.dorvovex.internetbox.http.responses.Recommendation;

import app.home.sections.ItemKey;

/**
 * Switch lookup tables for {@link Recommendation.Type} and the improvement suggestion {@link ItemKey} values.
 */
public class RecommendationAndImprovementMap {

    public static final int[] RECOMMENDATION_TYPE = new int[Recommendation.Type.values().length];
    public static final int[] IMPROVEMENT_SUGGESTION;

    static {
        // Catching NoSuchFieldError lets initialization go on if a listed constant is missing from
        // the enum at run time, and that slot stays 0.
        try {
            RECOMMENDATION_TYPE[Recommendation.Type.WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            RECOMMENDATION_TYPE[Recommendation.Type.WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            RECOMMENDATION_TYPE[Recommendation.Type.WEAK_CONNECTION_TO_INTERNETBOX.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // Sized by ItemKey's constant count. Keys with no case stay 0.
        IMPROVEMENT_SUGGESTION = new int[ItemKey.values().length];
        // Suggestions 1 to 4 map to cases 1 to 4 in the same order.
        try {
            IMPROVEMENT_SUGGESTION[ItemKey.IMPROVEMENT_SUGGESTION_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            IMPROVEMENT_SUGGESTION[ItemKey.IMPROVEMENT_SUGGESTION_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            IMPROVEMENT_SUGGESTION[ItemKey.IMPROVEMENT_SUGGESTION_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            IMPROVEMENT_SUGGESTION[ItemKey.IMPROVEMENT_SUGGESTION_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
