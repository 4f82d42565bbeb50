/*
 * Provides a final class with no declared members, so it has no behavior.
 */
package app.action.ui;

public final class UiActionMap
{

}
