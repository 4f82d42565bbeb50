/*
 * Provides a final class with an empty body; it has no members and no logic.
 */
package app.action.mapping;

public final class MusicActionMap
{

}
