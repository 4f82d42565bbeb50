/*
 * When a card's animation ends, reports the card's index to its recommendation tab listener
 * through onSelect, then lets the adapter base class finish the end callback.
 */
package app.viewholder.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dorvovex.internetbox.views.viewholders.VHRecommendationCard;

public class RecommendationCardAnimationListener extends AnimatorListenerAdapter {

    public final VHRecommendationCard card;

    public RecommendationCardAnimationListener(VHRecommendationCard card) {
        this.card = card;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The listener is fetched twice; this null check keeps an animation ending with no
        // listener attached from throwing.
        if(VHRecommendationCard.getRecommendationTabListener(card) != null) {
            VHRecommendationCard.getRecommendationTabListener(card).onSelect(card.index);
        }
        super.onAnimationEnd(animation);
    }
}
