/*
 * Declares LiveTab, an empty class with no fields or methods.
 */
package app.home.sections;

public class LiveTab {
}
