/*
 * Recycler view holder for a pager of recommendation cards with a dots indicator. setCards,
 * setCardListener and setDisallowTouchTarget pass straight through to the RecommendationCardPager.
 * updatePager shows the dots only when there is more than one card, and then redraws them. The
 * indicator arrows are always hidden, and onItemSelected does nothing, so a dot tap does not move
 * the pager.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator;
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager;

import app.home.listitem.RecommendationCard;

import java.util.List;

public class VHRecommendations extends VHBase implements WidgetDotsIndicator.ItemSelectedListener {

    public RecommendationCardPager viewPager;
    public WidgetDotsIndicator widgetDotsIndicator;

    public VHRecommendations(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_recommendations, inflater, parent);
    }

    public void setCardListener(RecommendationCardPager.RecommendationCardListener cardListener) {
        viewPager.setRecommendationCardListener(cardListener);
    }

    /**
     * Example: 1 card hides the dots but still updates their count and index; 3 cards at index 1
     * shows the dots with the second one selected.
     */
    public void updatePager(int numberOfItems, int currentItemIndex) {
        boolean isVisible = numberOfItems > 1;
        setDotsVisible(isVisible);
        updateDots(numberOfItems, currentItemIndex);
    }

    public void setCards(List<RecommendationCard> recommendationCardModels) {
        viewPager.setTabs(recommendationCardModels);
    }

    public void setDisallowTouchTarget(ViewGroup disallowTouchInterceptionTarget) {
        viewPager.setDisallowTouchInterceptionTarget(disallowTouchInterceptionTarget);
    }

    /**
     * The indicator's top line is switched off on every call, whatever the value of visible.
     */
    public void setDotsVisible(boolean visible) {
        widgetDotsIndicator.setTopLineVisible(false);
        widgetDotsIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void updateDots(int count, int index) {
        widgetDotsIndicator.setItemsCountAndShowSelectedItemIfAvailable(count);
        widgetDotsIndicator.setCurrentSelectedItemIndex(index);
        widgetDotsIndicator.setItemSelectedListener(this);
        widgetDotsIndicator.setArrowsVisibility(false, false);
    }

    @Override public void onItemSelected(int position) { }
}
