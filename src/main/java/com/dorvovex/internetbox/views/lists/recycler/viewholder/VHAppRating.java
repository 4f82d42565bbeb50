/*
 * Recycler view holder for the in-list app rating prompt. setVisualState writes the title and both
 * button labels for one step of the rating flow. The two click methods forward to the
 * AppRatingListener.ButtonListener set most recently: cancel maps to onNegativeClick and confirm
 * to onPositiveClick.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorvovex.internetbox.R;

import com.dorvovex.internetbox.interfaces.AppRatingListener;
import com.dorvovex.internetbox.views.lists.AppRatingCurrentVisualState;

public class VHAppRating extends VHBase {

    public TextView title;
    public Button okBtn;
    public Button cancelBtn;
    public AppRatingListener.ButtonListener listener;

    public VHAppRating(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_app_rating, inflater, parent);
    }

    public void setButtonListener(AppRatingListener.ButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Clicks are ignored until setButtonListener has supplied a listener.
     */
    public void onCancelButtonClick() {
        if (listener != null) {
            listener.onNegativeClick();
        }
    }

    /**
     * As with cancel, a confirm click with no listener set is dropped.
     */
    public void onConfirmButtonClick() {
        if (listener != null) {
            listener.onPositiveClick();
        }
    }

    /**
     * Picks three string resource ids for the step and applies them together; for example,
     * GOOGLE_PLAY_QUESTION gives the store question title with the store OK and cancel labels.
     */
    public void setVisualState(AppRatingCurrentVisualState appRatingStep) {
        int title;
        int cancelTitle;
        int okTitle;

        switch (appRatingStep) {
            case START_QUESTION:
                title = R.string.AppRateTitle;
                cancelTitle = R.string.AppRateStartNo;
                okTitle = R.string.AppRateStartYes;
                break;
            case GOOGLE_PLAY_QUESTION:
                title = R.string.AppRateStoreQuestionAndroid;
                cancelTitle = R.string.AppRateStoreCancel;
                okTitle = R.string.AppRateStoreOk;
                break;
            case SURVEY_QUESTION:
                title = R.string.AppRateSurveyQuestion;
                cancelTitle = R.string.AppRateSurveyCancel;
                okTitle = R.string.AppRateSurveyOk;
                break;
            default:
                title = -1;
                cancelTitle = -1;
                okTitle = -1;
        }

        // The local int title shadows the TextView field of the same name, hence the explicit
        // this.
        this.title.setText(title);
        cancelBtn.setText(cancelTitle);
        okBtn.setText(okTitle);
    }
}
