/*
 * Declares a final class with no fields or methods, so it holds no state.
 */
package app.action.mapping;

public final class AlarmModeMap
{

}
