package com.dorvovex.internetbox.views.lists;

/**
 * The question the rating row shows. RVAppRating starts at START_QUESTION and moves to
 * GOOGLE_PLAY_QUESTION on a yes or SURVEY_QUESTION on a no.
 */
public enum AppRatingCurrentVisualState {
    START_QUESTION,
    GOOGLE_PLAY_QUESTION,
    SURVEY_QUESTION
}
