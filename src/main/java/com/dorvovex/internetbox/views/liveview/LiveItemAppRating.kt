/*
 * A list card that runs a short rating prompt as a three-state machine over QuestionType. Each
 * constructor inflates the layout, attaches primary and secondary click listeners to the OK and
 * cancel buttons, and draws the START_QUESTION texts. acceptRating and rejectRating send an
 * analytics action, then either move to GOOGLE_PLAY_QUESTION or SURVEY_QUESTION and redraw, or
 * close the card through hideRating. Closing records the prompt as shown on the application and
 * clears wpsEnabled on the current main activity's view model; the companion's onOkClick and
 * onCancelClick forward to the two handlers.
 */
package com.dorvovex.internetbox.views.liveview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.actions.ResourceIds.app_rate_cancel_button
import app.actions.ResourceIds.app_rate_ok_button
import app.actions.ResourceIds.app_rate_title
import app.actions.ResourceIds.list_item_bottom_line
import app.home.cards.AppRatingPrimaryClickListener
import app.home.cards.AppRatingSecondaryClickListener
import app.home.cards.ListItemType
import app.home.sections.QuestionType
import app.home.sections.QuestionType.GOOGLE_PLAY_QUESTION
import app.home.sections.QuestionType.START_QUESTION
import app.home.sections.QuestionType.SURVEY_QUESTION
import app.ui.switchmap.RowItem
import app.ui.MobileUtils
import app.ui.NavigationUtils
import com.dorvovex.internetbox.InternetBoxApplication
import com.dorvovex.internetbox.R
import com.dorvovex.internetbox.activities.MainNavigationActivity
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction
import com.weldenor.commonutilityandroid.app.AppHolder

class LiveItemAppRating : ConstraintLayout, RowItem
{

    // Only acceptRating and rejectRating change this, each time from START_QUESTION, and they
    // redraw right after; assigning it from outside leaves the title and button texts unchanged.
    var currentState = START_QUESTION

    constructor(context: Context) : super(context)
    {
        View.inflate(getContext(), R.layout.list_item_app_rating, this)

        findViewById<Button>(app_rate_ok_button).setOnClickListener(AppRatingPrimaryClickListener(this))
        findViewById<Button>(app_rate_cancel_button).setOnClickListener(AppRatingSecondaryClickListener(this))

        setCurrentVisualState(currentState)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    {
        View.inflate(getContext(), R.layout.list_item_app_rating, this)

        findViewById<Button>(app_rate_ok_button).setOnClickListener(AppRatingPrimaryClickListener(this))
        findViewById<Button>(app_rate_cancel_button).setOnClickListener(AppRatingSecondaryClickListener(this))

        setCurrentVisualState(currentState)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        View.inflate(getContext(), R.layout.list_item_app_rating, this)

        findViewById<Button>(app_rate_ok_button).setOnClickListener(AppRatingPrimaryClickListener(this))
        findViewById<Button>(app_rate_cancel_button).setOnClickListener(AppRatingSecondaryClickListener(this))

        setCurrentVisualState(currentState)
    }

    // Sets the title and both button labels from string resources that match the given state.
    private fun setCurrentVisualState(state: QuestionType)
    {
        when (state)
        {
            START_QUESTION ->
            {
                findViewById<TextView>(app_rate_title).setText(R.string.AppRateTitle)
                findViewById<Button>(app_rate_cancel_button).setText(R.string.AppRateStartNo)
                findViewById<Button>(app_rate_ok_button).setText(R.string.AppRateStartYes)
            }
            GOOGLE_PLAY_QUESTION ->
            {
                findViewById<TextView>(app_rate_title).setText(R.string.AppRateStoreQuestionAndroid)
                findViewById<Button>(app_rate_cancel_button).setText(R.string.AppRateStoreCancel)
                findViewById<Button>(app_rate_ok_button).setText(R.string.AppRateStoreOk)
            }
            SURVEY_QUESTION ->
            {
                findViewById<TextView>(app_rate_title).setText(R.string.AppRateSurveyQuestion)
                findViewById<Button>(app_rate_cancel_button).setText(R.string.AppRateSurveyCancel)
                findViewById<Button>(app_rate_ok_button).setText(R.string.AppRateSurveyOk)
            }
        }
    }

    // Handles the OK button. START_QUESTION moves to GOOGLE_PLAY_QUESTION and redraws;
    // GOOGLE_PLAY_QUESTION hides the card and opens the store listing; SURVEY_QUESTION hides the
    // card and opens the feedback link. For example, OK, then OK again, leads from the start
    // question to the store.
    fun acceptRating()
    {
        val action = AnalyticsAction("")

        when (currentState)
        {
            START_QUESTION ->
            {
                action.addLevel(R.string.analytics_AppRateLike)
                currentState = GOOGLE_PLAY_QUESTION
                setCurrentVisualState(currentState)
            }
            GOOGLE_PLAY_QUESTION ->
            {
                action.addLevel(R.string.analytics_AppRate)
                hideRating()
                MobileUtils.openPlayStoreListing()
            }
            SURVEY_QUESTION ->
            {
                action.addLevel(R.string.analytics_AppRateFeedback)
                hideRating()
                // The feedback link from resources passes through appendAppVersionParams before it
                // is opened.
                NavigationUtils.openUrl(
                    NavigationUtils.appendAppVersionParams(
                        AppHolder.getString(R.string.HomeAppFeedbackLink)
                    )
                )
            }
        }

        // The Yes level comes after the state level. Accepting on START_QUESTION therefore sends
        // AppRateLike then Yes as one action.
        action.addLevel(R.string.analytics_Yes).send()
    }

    // Handles the cancel button. START_QUESTION moves to SURVEY_QUESTION and redraws, so "no" on
    // the first question leads to the survey. In the other two states it closes the card without
    // opening anything, and the No level is sent last.
    fun rejectRating()
    {
        val action = AnalyticsAction("")

        when (currentState)
        {
            START_QUESTION ->
            {
                action.addLevel(R.string.analytics_AppRateLike)
                currentState = SURVEY_QUESTION
                setCurrentVisualState(currentState)
            }
            GOOGLE_PLAY_QUESTION ->
            {
                action.addLevel(R.string.analytics_AppRate)
                dismissRating()
            }
            SURVEY_QUESTION ->
            {
                action.addLevel(R.string.analytics_AppRateFeedback)
                dismissRating()
            }
        }

        action.addLevel(R.string.analytics_No).send()
    }

    // Delegates to hideRating, so cancelling in the later states records the prompt as shown in
    // the same way that accepting does.
    fun dismissRating()
    {
        hideRating()
    }

    // Fixed RowItem type constant for this card.
    override fun getItemId(): ListItemType
    {
        return ListItemType.APP_RATING
    }

    // Records the rating prompt as handled and resets the flag on the main activity's view model
    fun hideRating()
    {
        val app = AppHolder.getApp() as InternetBoxApplication
        app.setAppRateShown()

        // When there is no current activity, the cast yields null and the safe calls skip the view
        // model step; the app has already recorded the prompt as shown by then.
        val activity = AppHolder.getCurrentActivity() as MainNavigationActivity?
        val vm = activity?.viewModel
        vm?.wpsEnabled?.value = false
    }

    override fun setBottomSpaceEnabled(isEnabled: Boolean)
    {
        // Bottom padding is 20 dp converted to pixels when enabled and 0 otherwise; the bottom
        // line is shown or removed to match.
        setPadding(0, 0, 0, MobileUtils.dpToPx(if (isEnabled) 20f else 0f, context).toInt())

        val bottomline = findViewById<View>(list_item_bottom_line)
        bottomline.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

    // Static entry points that forward to the instance handlers: OK goes to acceptRating and
    // cancel goes to rejectRating.
    companion object
    {
        fun onOkClick(liveItemAppRating: LiveItemAppRating)
        {
            liveItemAppRating.acceptRating()
        }

        fun onCancelClick(liveItemAppRating: LiveItemAppRating)
        {
            liveItemAppRating.rejectRating()
        }
    }
}
