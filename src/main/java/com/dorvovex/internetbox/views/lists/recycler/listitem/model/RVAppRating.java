/*
 * Two-step app rating prompt held as a list row. It starts at START_QUESTION. The first positive
 * click moves it to GOOGLE_PLAY_QUESTION and the first negative click to SURVEY_QUESTION, each
 * notifying the container. updateHolder pushes the current state, and this object as button
 * listener, to the holder. In the second-step states clicks only call the optional RateListener
 * and leave the state as it is. Every click sends one analytics action made of a level for the
 * current state plus a level for the button pressed.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.interfaces.AppRatingListener;
import com.dorvovex.internetbox.views.lists.AppRatingCurrentVisualState;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHAppRating;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;

public class RVAppRating extends BaseRecyclerViewItem implements AppRatingListener.ButtonListener {

    /**
     * No code in this class moves the state back, so once in a second-step state the row stays
     * there.
     */
    private AppRatingCurrentVisualState visualState;
    private AppRatingListener.RateListener rateListener;

    public RVAppRating(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_APP_RATING;
        visualState = AppRatingCurrentVisualState.START_QUESTION;
    }

    public void setRateListener(AppRatingListener.RateListener rateListener) {
        this.rateListener = rateListener;
    }

    @Override
    protected void updateHolder(VHBase vhBase) {
        VHAppRating vh = (VHAppRating) vhBase;
        if (vh != null) {
            vh.setVisualState(visualState);
            vh.setButtonListener(this);
        }
    }

    /********************
     * BUTTON LISTENER
     ********************/

    @Override
    public void onPositiveClick() {
        AnalyticsAction action = new AnalyticsAction("");
        // Analytics levels are string resource ids
        switch (visualState) {
            case START_QUESTION:
                action.addLevel(2131888042);
                visualState = AppRatingCurrentVisualState.GOOGLE_PLAY_QUESTION;
                // Notifies the container so the row can be redrawn in the new state.
                refreshItemOnListWithPayload();
                break;

            case GOOGLE_PLAY_QUESTION:
                action.addLevel(2131888040);
                // In this state a positive click maps to onRemindLater; onRate is reached only
                // from SURVEY_QUESTION.
                if (rateListener != null) {
                    rateListener.onRemindLater();
                }
                break;

            case SURVEY_QUESTION:
                action.addLevel(2131888041);
                if (rateListener != null) {
                    rateListener.onRate();
                }
                break;
        }
        // This is sent after the switch, so the button level always follows the state level. For
        // example, a first positive click sends the START_QUESTION level and then the
        // positive-button level.
        action.addLevel(2131888544).send();
    }

    @Override
    public void onNegativeClick() {
        AnalyticsAction action = new AnalyticsAction("");
        // Analytics levels are string resource ids
        switch (visualState) {
            case START_QUESTION:
                action.addLevel(2131888042);
                // The negative path mirrors the positive one: START_QUESTION leads to
                // SURVEY_QUESTION instead.
                visualState = AppRatingCurrentVisualState.SURVEY_QUESTION;
                refreshItemOnListWithPayload();
                break;

            case GOOGLE_PLAY_QUESTION:
                action.addLevel(2131888040);
                // Both second-step states report a negative click as a decline. With no listener
                // set, only the analytics action is sent.
                notifyRateListener();
                break;

            case SURVEY_QUESTION:
                action.addLevel(2131888041);
                notifyRateListener();
                break;
        }
        action.addLevel(2131888351).send();
    }

    private void notifyRateListener() {
        if (rateListener != null) {
            rateListener.onDecline();
        }
    }

}
