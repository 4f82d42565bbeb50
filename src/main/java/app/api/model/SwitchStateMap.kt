/*
 * Reads the "data"/"mode" string from the JSON map; only an exact "ON" gives the on state, and
 * anything else, including a missing value, gives off.
 */
package app.api.model

class SwitchStateMap : JsonMap(), SwitchStateHolder {
    override val state: ApplicationSwitchState
        get() = if ("ON" == getStringPath("data", "mode")) {
            ApplicationSwitchState.NHApplicationSwitchStateOn
        } else {
            ApplicationSwitchState.NHApplicationSwitchStateOff
        }
}
