/*
 * Declares a final class with no members; only the implicit default constructor exists.
 */
package app.action.ui;

public final class MusicControlMap
{

}
