/*
 * Navigates the improvement flow. showImprovement places a BriviVikImprovementView for an item
 * into the R.id.parent container, using the render inherited from MainCoordinator. The five
 * package-private step methods pass the same FragmentManager and item on to
 * BriviVikSuggestionsCoordinator.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.BriviVikSuggestionsCoordinator;

public class BriviVikImprovementCoordinator extends MainCoordinator {

    private final BriviVikSuggestionsCoordinator suggestionsCoordinator;

    public BriviVikImprovementCoordinator(PopRender pr, BriviVikSuggestionsCoordinator suggestionsCoordinator) {
        super(pr);
        this.suggestionsCoordinator = suggestionsCoordinator;
    }

    public void showImprovement(FragmentManager fm, BriviVikImprovementItem item) {
        BriviVikImprovementView fragment = BriviVikImprovementView.newInstance(item);
        // addFragmentIfAbsent receives the container id R.id.parent and null as its last argument;
        // what happens when a fragment is already present is decided inside the render.
        getRender().addFragmentIfAbsent(fragment, fm, com.dorvovex.internetbox.R.id.parent, null);
    }

    /**
     * The steps map in order: one to IB status, two to WLAN range, three to IB position, four to
     * WLAN position and five to cable. Each only forwards, so the callers decide the order a user
     * sees them in.
     */
    void showSuggestionsStepOne(FragmentManager fm, BriviVikImprovementItem briviVikImprovementItem) {
        this.suggestionsCoordinator.showIBStatusSuggestion(fm, briviVikImprovementItem);
    }

    void showSuggestionsStepTwo(FragmentManager fm, BriviVikImprovementItem briviVikImprovementItem) {
        this.suggestionsCoordinator.showWlanRangeSuggestion(fm, briviVikImprovementItem);
    }

    void showSuggestionsStepThree(FragmentManager fm, BriviVikImprovementItem briviVikImprovementItem) {
        this.suggestionsCoordinator.showIBPositionSuggestion(fm, briviVikImprovementItem);
    }

    void showSuggestionsStepFour(FragmentManager fm, BriviVikImprovementItem briviVikImprovementItem) {
        this.suggestionsCoordinator.showWlanPositionSuggestion(fm, briviVikImprovementItem);
    }

    void showSuggestionsStepFive(FragmentManager fm, BriviVikImprovementItem briviVikImprovementItem) {
        this.suggestionsCoordinator.showCableSuggestion(fm, briviVikImprovementItem);
    }
}
