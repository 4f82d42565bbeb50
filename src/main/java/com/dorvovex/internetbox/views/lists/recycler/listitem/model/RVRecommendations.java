/*
 * Models the recommendations carousel row. Each bind rebuilds the card list from the
 * recommendations controller, with one default card when it is empty, gives it to the holder, and
 * installs a listener for selection, dismissal and action clicks. Selection updates selectedIndex
 * and the page indicator, dismissal removes the card from the model's list, and an action click
 * opens ImprovementSuggestionsActivity with the card in a bundle.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.activities.liveRecommendations.ImprovementSuggestionsActivity;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHRecommendations;
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;

import java.util.ArrayList;

public class RVRecommendations extends BaseRecyclerViewItem {
    /**
     * Passed to the holder on each bind, then replaced with null by loadCards when only the
     * default card is shown.
     */
    private RecyclerView recyclerView;
    private ArrayList<RVRecommendationCard> cards;
    private int selectedIndex;
    /**
     * Set to true by loadCards when cards come from the controller; the default-card path leaves
     * it unchanged.
     */
    private boolean loaded;

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public RVRecommendations(ListItemContent content) {
        super(content);

        viewType = RecyclerViewListItemType.TYPE_RECOMMENDATIONS;
    }

    @Override
    protected void updateHolder(VHBase holder) {
        VHRecommendations recommendationsHolder = (VHRecommendations) holder;
        if (recommendationsHolder != null) {
            recommendationsHolder.setParentView(recyclerView);
            loadCards(recommendationsHolder);
            // A new listener is installed on every bind; its callbacks read the cards field, so
            // they see the list as it stands when they fire.
            recommendationsHolder.setCardListener(new RecommendationCardPager.RecommendationCardListener() {
                @Override
                public void onCardSelected(int position) {
                    // Ignores positions past the list, e.g. index 2 after a dismissal has left two
                    // cards.
                    if (position < cards.size()) {
                        selectedIndex = position;
                        TrackingHelper.trackState(
                                2131888286,
                                2131888383,
                                cards.get(selectedIndex).getAnalyticsLabel());
                        recommendationsHolder.setPageIndicator(getCardCount(), selectedIndex);
                    }
                }

                @Override
                public void onCardDismissed(RVRecommendationCard card) {
                    TrackingHelper.trackAction(
                            2131888286,
                            2131888383,
                            card.getAnalyticsLabel(),
                            2131888144);

                    // Only the model's list shrinks here; the page indicator is not redrawn from
                    // this callback.
                    cards.remove(card);
                }

                @Override
                public void onCardActionClicked(RVRecommendationCard card) {
                    TrackingHelper.trackAction(
                            2131888286,
                            2131888383,
                            card.getAnalyticsLabel(),
                            card.getActionResId());

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("recommendationModel", card);
                    NavigationUtils.changeActivity(ImprovementSuggestionsActivity.class, bundle);
                }
            });
            recommendationsHolder.setPageIndicator(getCardCount(), selectedIndex);
        }
    }

    private int getCardCount() {
        return cards == null ? 0 : cards.size();
    }

    /**
     * Rebuilds cards from scratch on each call, so a dismissed card returns if the controller
     * still lists it. Recommendations without a type give null and are skipped, so the list can be
     * empty even when the controller is not.
     */
    private void loadCards(VHRecommendations holder) {
        if (IBAppHolder.getRecommendationsController().isEmpty()) {
            cards = new ArrayList<>();
            cards.add(RVRecommendationCard.createDefaultCard());

            holder.setParentView((ViewGroup) null);
        } else {
            cards = new ArrayList<>();
            for (Recommendation recommendation : IBAppHolder.getRecommendationsController().getRecommendations()) {
                RVRecommendationCard card = RVRecommendationCard.fromRecommendation(recommendation);
                if (card != null) {
                    cards.add(card);
                }
            }
            loaded = true;
        }
        holder.setCards(cards);
    }

}
