/*
 * On or off state of the application switch, as two enum constants.
 */
package app.api.model;

public enum ApplicationSwitchState {
    NHApplicationSwitchStateOff,
    NHApplicationSwitchStateOn,
}
