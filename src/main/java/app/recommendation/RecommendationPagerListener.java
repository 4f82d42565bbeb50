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
        // Removes the tab first, then reports that removed card as dismissed to the remote client.
        RecommendationCard card = RecommendationCardPager.removeTabOf(pager, position);
        AppAccessor.getRemoteClient().dismissRecommendation(card);
    }

    @Override
    public void onScrollTo(int position) {
        int tabsSize = RecommendationCardPager.getTabs(pager).size();
        // With 3 tabs, position 2 is the last.
        boolean isLastTab = position == tabsSize - 1;

        // A lone card shrinks to its centre; the last of several shrinks right while the pager
        // scrolls one page further; others shrink left.
        if (tabsSize == 1) {
            RecommendationCardPager.getCards(pager).get(position).animateOut(VHRecommendationCard.PivotPosition.CENTER);
        } else if (isLastTab) {
            RecommendationCardPager.getCards(pager).get(position).animateOut(VHRecommendationCard.PivotPosition.SHRINK_RIGHT);

            RecommendationCardPager.animateToOffset(pager, RecommendationCardPager.getOffset(pager) + RecommendationCardPager.getPageWidthOf(pager), true);
        } else {
            RecommendationCardPager.getCards(pager).get(position).animateOut(VHRecommendationCard.PivotPosition.SHRINK_LEFT);
        }
    }

    @Override
    public void onReset() {
        // Re-applies the stored offset without changing it.
        RecommendationCardPager.applyOffset(pager, RecommendationCardPager.getOffset(pager));
    }

    @Override
    public void onRemove(int position) {
        RecommendationCard card = RecommendationCardPager.getTabs(pager).get(position);

        // A card with no recommendation starts an auto-scroll back by page width plus gap plus
        // edge padding, e.g. 300+16+24 gives -340.
        if (card.hasNoRecommendation()) {
            RecommendationCardPager.setAutoScrollingOf(pager, true);
            RecommendationCardPager.animateToOffset(pager, -RecommendationCardPager.getPageWidthOf(pager) -
                    RecommendationCardPager.getTabGap(pager) -
                    RecommendationCardPager.getEdgePadding(pager), false);
        } else if (RecommendationCardPager.getListener(pager) != null) {
            RecommendationCardPager.getListener(pager).onCardRemoved(card);
        }
    }
}
