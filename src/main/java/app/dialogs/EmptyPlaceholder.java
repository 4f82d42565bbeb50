/*
 * Declares an empty class with no fields or behaviour.
 */
package app.dialogs;

public class EmptyPlaceholder {
}
