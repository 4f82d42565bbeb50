/*
 * Turns pager gestures into card changes. Selecting a card removes it and sends it to the remote
 * client. Scrolling a card away picks an exit animation from its place in the list, and removing a
 * card with no recommendation starts an automatic scroll.
 */
package app.recommendation;

import com.dorvovex.internetbox.views.viewholders.VHRecommendationCard;
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager;

import app.home.listitem.RecommendationCard;
import app.ui.AppAccessor;
import app.ui.gesture.NavigationCallback;

public class RecommendationPagerListener implements NavigationCallback {
    public final RecommendationCardPager pager;

    public RecommendationPagerListener(RecommendationCardPager pager) {
        this.pager = pager;
    }

    @Override
    public void onSelect(int position) {
        RecommendationCard card = RecommendationCardPager.removeTabOf(pager, position);
        AppAccessor.getRemoteClient().addRecommendation(card);
    }

    @Override
    public void onScrollTo(int position) {
        int tabsSize = RecommendationCardPager.getTabsOf(pager).size();
        // For example, with 3 tabs position 2 is the last tab and shrinks right, while position 0
        // or 1 shrinks left.
        boolean isLastTab = position == tabsSize - 1;

        if (tabsSize == 1) {
            RecommendationCardPager.getCardsOf(pager).get(position).animateOut(VHRecommendationCard.PivotPosition.CENTER);
        } else if (isLastTab) {
            RecommendationCardPager.getCardsOf(pager).get(position).animateOut(VHRecommendationCard.PivotPosition.SHRINK_RIGHT);

            // The last card's exit is paired with an animated move of the offset by one page
            // width.
            RecommendationCardPager.animateOffsetOf(pager, RecommendationCardPager.getOffsetOf(pager) + RecommendationCardPager.getPageWidthOf(pager), true);
        } else {
            RecommendationCardPager.getCardsOf(pager).get(position).animateOut(VHRecommendationCard.PivotPosition.SHRINK_LEFT);
        }
    }

    @Override
    public void onReset() {
        RecommendationCardPager.layoutCardsOf(pager, RecommendationCardPager.getOffsetOf(pager));
    }

    @Override
    public void onRemove(int position) {
        RecommendationCard card = RecommendationCardPager.getTabsOf(pager).get(position);

        // A card with no recommendation sets auto-scrolling and animates the offset left by one
        // page width, one gap and the edge padding. RecommendationAnimatorListener checks that
        // flag when an animation ends.
        if (card.hasNoRecommendation()) {
            RecommendationCardPager.setAutoScrollingOf(pager, true);
            RecommendationCardPager.animateOffsetOf(pager, -RecommendationCardPager.getPageWidthOf(pager) -
                    RecommendationCardPager.getTabGapOf(pager) -
                    RecommendationCardPager.getEdgePaddingOf(pager), false);
        } else if (RecommendationCardPager.getListenerOf(pager) != null) {
            // Otherwise the card is passed on only if the pager has a listener set.
            RecommendationCardPager.getListenerOf(pager).onTabAdded(card);
        }
    }
}
