/*
 * A serializable card model built by one of four factories: an opt-in card with no recommendation,
 * a fixed tip card, a card from a server Recommendation, and a card from a voice assistant
 * recommendation. Colors and texts come from app resources through AppHolder, except on voice
 * assistant cards, which take them from the recommendation. Whether a recommendation is attached
 * decides which analytics strings the card reports. setDismissedTime writes through to that
 * recommendation.
 */
package app.home.listitem;

import android.graphics.Color;

import androidx.core.content.res.ResourcesCompat;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.http.responses.Recommendation;
import com.dorvovex.internetbox.model.VoiceAssistantRecommendation;
import com.weldenor.commonutilityandroid.app.AppHolder;

import java.io.Serializable;

/**
 * Card shown for a recommendation, a tip or the opt-in prompt.
 */
public class RecommendationCard implements Serializable{

	public String id;

	/**
	 * Holds a resolved color value, not a resource id.
	 */
	public int color;

	public String title;

	public String description;

	public String buttonLabel;

    public String analyticsKey;

	public Recommendation recommendation;

    /**
     * The opt-in card has no id and no recommendation, so hasNoRecommendation is true and the
     * analytics getters return the Allow and Optin strings.
     */
    public static RecommendationCard createAllowCard() {
        final RecommendationCard card = new RecommendationCard();
        card.setColor(resolveColor(R.color.sick_green));
        card.setTitle(AppHolder.getString(R.string.RecommendationAllowCardTitle));
        card.setDescription(AppHolder.getString(R.string.RecommendationAllowCardDescription));
        card.setButtonLabel(AppHolder.getString(R.string.RecommendationAllowCardButton));
        return card;
    }

    public void setColor(final int color) {
        this.color = color;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

	public void setId(final String id) {
		this.id = id;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

    public String getButtonLabel() {
        return buttonLabel;
    }

	public String getDescription() {
		return this.description;
	}

	public Recommendation getRecommendation() {
		return recommendation;
	}

    public int getColor() {
		return color;
	}

	public String getTitle() {
		return title;
	}

    /**
     * True for the opt-in card. Tip and voice assistant cards carry a placeholder Recommendation,
     * so for them it is false.
     */
    public boolean hasNoRecommendation() {
        return recommendation == null;
    }

    public void setButtonLabel(final String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public int getAnalyticsTitleRes() {
        if (hasNoRecommendation()) {
            return R.string.analytics_Allow;
        } else {
            return R.string.analytics_SolveProblem;
        }
    }

    /**
     * Returns a resource id: the opt-in path when no recommendation is attached, otherwise the
     * recommendation's own path.
     */
    public int getAnalyticsPathRes() {
        if (hasNoRecommendation()) {
            return R.string.analytics_Optin;
        } else {
            return recommendation.getAnalyticsPath();
        }
    }

    public String getAnalyticsKey() {
        return analyticsKey;
    }

    public static RecommendationCard createTipCard() {
        final RecommendationCard card = new RecommendationCard();
        card.setId("MystromSwitchTip");
        // An empty Recommendation is attached so that the card is not treated as the opt-in card.
        card.recommendation = new Recommendation();
        card.setColor(resolveColor(R.color.sick_green));
        card.setTitle(AppHolder.getString(R.string.TipTitle));
        card.setDescription(AppHolder.getString(R.string.MyStromSwitchTipDescription));
        card.setButtonLabel(AppHolder.getString(R.string.MyStromSwitchTipButton));
        return card;
    }

    /**
     * Returns null when the recommendation has no type, and the card built before that check is
     * dropped. Every listed type gets the same title, description format and button, and differs
     * only in color. For example, WEAK_CONNECTION_TO_INTERNETBOX gives warm_purple and puts the
     * device name into the description format. A type not listed in the switch keeps color 0 and a
     * null description, and the id is never set here.
     */
    public static RecommendationCard fromRecommendation(final Recommendation recommendation) {
        final RecommendationCard card = new RecommendationCard();
        card.recommendation = recommendation;
        if (recommendation.getType() == null) {
            return null;
        }
        final String descriptionFormat = AppHolder.getString(R.string.RecommendationDescription);
        card.setTitle(AppHolder.getString(R.string.RecommendationTitle));
        switch (recommendation.getType()) {
            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX:
                card.setColor(resolveColor(R.color.lipstick));
                card.setDescription(String.format(descriptionFormat, recommendation.getDeviceName()));
                break;
            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB:
                card.setColor(resolveColor(R.color.light_navy));
                card.setDescription(String.format(descriptionFormat, recommendation.getDeviceName()));
                break;
            case WEAK_CONNECTION_TO_INTERNETBOX:
                card.setColor(resolveColor(R.color.warm_purple));
                card.setDescription(String.format(descriptionFormat, recommendation.getDeviceName()));
                break;
        }
        card.setButtonLabel(AppHolder.getString(R.string.RecommendationSolveProblem));
        return card;
    }

    /**
     * Builds a placeholder Recommendation with a fixed device name, severity and type, so the card
     * counts as a recommendation. The title, body and button label are taken as given, and the
     * analytics key comes from the link's destination. The color comes from a string parsed by
     * Color.parseColor, which throws on an unparsable value.
     */
    public static RecommendationCard fromVoiceAssistant(final VoiceAssistantRecommendation recommendation) {
        final RecommendationCard card = new RecommendationCard();
        card.setId(recommendation.getId());
        card.recommendation = new Recommendation();
        card.recommendation.setDeviceName("Unknown");
        card.recommendation.setSeverity("high");
        card.recommendation.setType(Recommendation.Type.WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB);

        card.setTitle(recommendation.getTitleKey());
        card.setColor(Color.parseColor(recommendation.getColor()));

        card.setDescription(recommendation.getBodyKey());
        card.setButtonLabel(recommendation.getLink().getLabelKey());
        card.setAnalyticsKey(recommendation.getLink().getDestinationKey());
        return card;
    }

    /**
     * Reads the color for the id from the application context's resources, with no theme.
     */
    public static final int resolveColor(int id) {
        return ResourcesCompat.getColor(AppHolder.getContext().getResources(), id, null);
    }

    /**
     * Writes through to the attached recommendation; the opt-in card has none.
     */
    public void setDismissedTime(final long time) {
        recommendation.setDismissedTime(time);
    }

    public void setAnalyticsKey(final String key) {
        this.analyticsKey = key;
    }

}
