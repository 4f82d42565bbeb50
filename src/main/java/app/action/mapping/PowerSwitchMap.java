/*
 * Declares a final class with no members, so it contributes no state or operations.
 */
package app.action.mapping;

public final class PowerSwitchMap
{

}
