/*
 * Finishes a recommendation pager animation. After an automatic scroll it removes the first card,
 * goes back to page 0 with zero offset and dismisses the remote allow prompt. Any other animation
 * that ends only sends a page-changed notification.
 */
package app.recommendation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager;

import app.ui.AppAccessor;

public class RecommendationAnimatorListener extends AnimatorListenerAdapter {
    public final RecommendationCardPager pager;

    public RecommendationAnimatorListener(RecommendationCardPager pager) {
        this.pager = pager;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (RecommendationCardPager.canShowTabsOf(pager) && RecommendationCardPager.isAutoScrollingOf(this.pager)) {
            // Clearing the flag makes the next animation end take the notify path unless
            // auto-scrolling is set again.
            RecommendationCardPager.setAutoScrollingOf(pager, false);
            RecommendationCardPager.removeTabOf(pager, 0);
            RecommendationCardPager.setCurrentPageOf(pager, 0);
            RecommendationCardPager.setOffsetOf(pager, 0.0f);
            AppAccessor.getRemoteClient().dismissAllowPrompt();
        } else {
            RecommendationCardPager.notifyPageChangedOf(pager);
        }

        super.onAnimationEnd(animation);
    }
}
