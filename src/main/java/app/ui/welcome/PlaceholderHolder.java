/*
 * Declares an empty class that holds no state and defines no behavior.
 */
package app.ui.welcome;

public class PlaceholderHolder {
}
