/*
 * Routes a debounced click to the recommendation card's solve-problem handler; the clicked view is
 * ignored, and ButterKnife's base class discards repeat clicks until its reset runs on the main
 * thread.
 */
package app.viewholder.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.viewholders.VHRecommendationCard;
import com.dorvovex.internetbox.views.viewholders.VHRecommendationCard_ViewBinding;

public class RecommendationCardSolveListener extends DebouncingOnClickListener {
    public final VHRecommendationCard_ViewBinding binding;
    public final VHRecommendationCard card;

    public RecommendationCardSolveListener(VHRecommendationCard_ViewBinding binding, VHRecommendationCard card) {
        this.binding = binding;
        this.card = card;
    }

    @Override
    public void doClick(View view) {
        card.onClickSolveProblem();
    }
}
