/*
 * Maps a recommendation's type and a suggestion slot to the string resource shown for that slot.
 */
package app.ui;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.Recommendation;

import app.home.sections.ItemKey;

public class RecommendationStrings {

    /**
     * Slots 1, 2 and 4 give the same text for every type; only slot 3 varies by type. Example:
     * WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB with IMPROVEMENT_SUGGESTION_3 returns
     * analytics_STBPositioning.
     */
    public static int getSuggestionResId(Recommendation recomendation, ItemKey suggestionKey) {
        switch (recomendation.getType()) {
            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX:
                switch (suggestionKey) {
                    case IMPROVEMENT_SUGGESTION_1:
                        return R.string.analytics_CableConnection;
                    case IMPROVEMENT_SUGGESTION_2:
                        return R.string.analytics_InstallWlanBox;
                    case IMPROVEMENT_SUGGESTION_3:
                        return R.string.analytics_WlanBoxPositioning;
                    case IMPROVEMENT_SUGGESTION_4:
                        return R.string.analytics_InternetBoxPositioning;
                }
                // Any other key breaks out to the 0 return instead of falling into the next type's
                // case.
                break;
            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB:
                switch (suggestionKey) {
                    case IMPROVEMENT_SUGGESTION_1:
                        return R.string.analytics_CableConnection;
                    case IMPROVEMENT_SUGGESTION_2:
                        return R.string.analytics_InstallWlanBox;
                    case IMPROVEMENT_SUGGESTION_3:
                        return R.string.analytics_STBPositioning;
                    case IMPROVEMENT_SUGGESTION_4:
                        return R.string.analytics_InternetBoxPositioning;
                }
                break;
            case WEAK_CONNECTION_TO_INTERNETBOX:
                switch (suggestionKey) {
                    case IMPROVEMENT_SUGGESTION_1:
                        return R.string.analytics_CableConnection;
                    case IMPROVEMENT_SUGGESTION_2:
                        return R.string.analytics_InstallWlanBox;
                    case IMPROVEMENT_SUGGESTION_3:
                        return R.string.analytics_DevicePositioning;
                    case IMPROVEMENT_SUGGESTION_4:
                        return R.string.analytics_InternetBoxPositioning;
                }
                break;
        }
        // 0 is not a valid resource id, so callers should check for it before resolving a string.
        // A null recommendation, type or key throws NullPointerException in the switch instead.
        return 0;
    }
}
