/*
 * Lists three question kinds: start, Google Play and survey questions.
 */
package app.home.sections;

public enum QuestionType {
    START_QUESTION,
    GOOGLE_PLAY_QUESTION,
    SURVEY_QUESTION
}
