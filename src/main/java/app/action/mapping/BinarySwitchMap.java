/*
 * Defines a final, memberless class; it cannot be subclassed and carries no behavior.
 */
package app.action.mapping;

public final class BinarySwitchMap
{

}
