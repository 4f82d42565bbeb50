/*
 * Serializable view model for one recommendation card: icon color, title, description and action
 * text, plus the backing Recommendation. Cards come from createDefaultCard, which sets no
 * recommendation, or from fromRecommendation; a null recommendation is what marks the default
 * card, and the analytics label and action resource are chosen from that.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import androidx.core.content.res.ResourcesCompat;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.io.Serializable;

public class RVRecommendationCard implements Serializable {
    private int iconResId;
    private String title;
    private String description;
    private String actionText;

    /**
     * Null only for cards from createDefaultCard, which is what isDefaultCard tests.
     */
    protected Recommendation recommendation;

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public String getActionText() {
        return actionText;
    }

    public Recommendation getRecommendation() {
        return recommendation;
    }

    /**
     * Fills every field from app resources; the icon field receives the resolved color int from
     * loadDrawable.
     */
    public static RVRecommendationCard createDefaultCard() {
        RVRecommendationCard card = new RVRecommendationCard();
        card.setIconResId(loadDrawable(R.color.recommendation_card_default_icon_color));

        card.setTitle(AppHolder.getString(R.string.default_card_title));
        card.setDescription(AppHolder.getString(R.string.default_card_description));

        card.setActionText(AppHolder.getString(R.string.default_card_action_text));

        return card;
    }

    /**
     * Returns null when the recommendation has no type, and RVRecommendations skips such cards.
     * Each of the three weak-connection types picks its own icon color and formats the device name
     * into the shared text; any other type keeps the title and action text but leaves the icon at
     * 0 and the description null.
     */
    public static RVRecommendationCard fromRecommendation(Recommendation recommendation) {
        RVRecommendationCard card = new RVRecommendationCard();
        card.recommendation = recommendation;

        if (recommendation.getType() == null) {
            return null;
        }

        String text = AppHolder.getString(R.string.from_recommendation);
        card.setTitle(AppHolder.getString(R.string.from_recommendation_title));

        switch (recommendation.getType()) {
            case WEAK_CONNECTION_TO_INTERNETBOX:
                card.setIconResId(loadDrawable(R.color.recommendation_card_internetbox_icon_color));
                card.setDescription(String.format(text, recommendation.getDeviceName()));
                break;
            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB:
                card.setIconResId(loadDrawable(R.color.recommendation_card_stb_icon_color));
                card.setDescription(String.format(text, recommendation.getDeviceName()));
                break;
            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX:
                card.setIconResId(loadDrawable(R.color.recommendation_card_wlanbox_icon_color));
                card.setDescription(String.format(text, recommendation.getDeviceName()));
                break;
            default:
                break;
        }

        card.setActionText(AppHolder.getString(R.string.weak_connection_between_internetbox_and_wlanbox_action_text));

        return card;
    }

    /**
     * Resolves a color resource through the app context's resources with no theme.
     */
    private static final int loadDrawable(int resId) {
        return ResourcesCompat.getColor(AppHolder.getContext().getResources(),
                resId, null);
    }

    /**
     * Default cards use a fixed tracking string; other cards take the resource id from their
     * recommendation.
     */
    public int getAnalyticsLabel() {
        return isDefaultCard() ? R.string.tracking_rule_devices_with_defined_actions_tracking_name
                : recommendation.getAnalyticsPath();
    }

    public int getActionResId() {
        if (isDefaultCard()) {
            return R.string.rv_recommendation_card_action_default_card;
        } else {
            return R.string.rv_recommendation_card_action_other;
        }
    }

    /**
     * Writes to the backing recommendation, so it needs a card that is not the default one.
     */
    public void setDismissedTime(long dismissedTime) {
        recommendation.setDismissedTime(dismissedTime);
    }

    public boolean isDefaultCard() {
        return recommendation == null;
    }
}
