/*
 * Puts off building the recommendation cards until the pager has a width. Layout passes with no
 * width leave the listener attached, and it unregisters after the first rebuild.
 */
package app.recommendation;

import android.view.ViewTreeObserver;

import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager;

public class RecommendationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RecommendationCardPager pager;

    public RecommendationLayoutListener(RecommendationCardPager pager) {
        this.pager = pager;
    }

    @Override
    public void onGlobalLayout() {
        if (RecommendationCardPager.hasWidthOf(pager)) {
            RecommendationCardPager.rebuildCardsOf(pager);
            pager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
