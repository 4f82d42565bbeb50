/*
 * Declares an empty class with no members or behaviour.
 */
package app.tutorial;

public class TutorialPlaceholder {
}
