/*
 * Maps a recommendation type and a suggestion list item to a string resource id used as tracking
 * text. The three weak-connection types share the same strings for suggestions 1, 2 and 4 and
 * differ only in suggestion 3, whose string names the connection involved. Any other type or item
 * yields 0, which is not a valid resource id.
 */
package com.dorvovex.internetbox.utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.views.lists.ListItemID;

public class AnalyticsUtils {
    /**
     * Example: a WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX recommendation with
     * IMPROVEMENT_SUGGESTION_3 returns tracking_suggestion_3_internetbox_wlanbox, while the same
     * item under WEAK_CONNECTION_TO_INTERNETBOX returns tracking_suggestion_3_to_internetbox.
     * Switching on a null enum throws NullPointerException, so a null type, or a null itemId once
     * an inner switch is reached, throws.
     */
    public static int getSuggestionText(Recommendation suggestion, ListItemID itemId) {
        switch (suggestion.getType()) {
            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB:
                switch (itemId) {
                    case IMPROVEMENT_SUGGESTION_1:
                        return R.string.improvement_suggestion_1_suggestion_text;
                    case IMPROVEMENT_SUGGESTION_2:
                        return R.string.improvement_suggestion_2_suggestion_text;
                    case IMPROVEMENT_SUGGESTION_3:
                        return R.string.tracking_suggestion_3_internetbox_stb;
                    case IMPROVEMENT_SUGGESTION_4:
                        return R.string.improvement_suggestion_4_suggestion_text;
                    default:
                        // Each inner default returns 0 directly, so an unmatched item never falls
                        // through into the next type's case.
                        return 0;
                }
            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX:
                switch (itemId) {
                    case IMPROVEMENT_SUGGESTION_1:
                        return R.string.improvement_suggestion_1_suggestion_text;
                    case IMPROVEMENT_SUGGESTION_2:
                        return R.string.improvement_suggestion_2_suggestion_text;
                    case IMPROVEMENT_SUGGESTION_3:
                        return R.string.tracking_suggestion_3_internetbox_wlanbox;
                    case IMPROVEMENT_SUGGESTION_4:
                        return R.string.improvement_suggestion_4_suggestion_text;
                    default:
                        return 0;
                }
            case WEAK_CONNECTION_TO_INTERNETBOX:
                switch (itemId) {
                    case IMPROVEMENT_SUGGESTION_1:
                        return R.string.improvement_suggestion_1_suggestion_text;
                    case IMPROVEMENT_SUGGESTION_2:
                        return R.string.improvement_suggestion_2_suggestion_text;
                    case IMPROVEMENT_SUGGESTION_3:
                        return R.string.tracking_suggestion_3_to_internetbox;
                    case IMPROVEMENT_SUGGESTION_4:
                        return R.string.improvement_suggestion_4_suggestion_text;
                    default:
                        return 0;
                }
            // Recommendation types other than the three weak-connection ones have no suggestion
            // text.
            default:
                return 0;
        }
    }
}
