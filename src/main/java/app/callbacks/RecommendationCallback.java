/*
 * Single-method callback that hands a ThemeColor to its implementer through onRecommendation.
 */
package app.callbacks;

import app.ui.palette.ThemeColor;

public interface RecommendationCallback {

    void onRecommendation(ThemeColor color);

}
