/*
 * Whether a room item's option controls are open or closed.
 */
package app.home.sections;

public enum OptionsState {
    IS_OPTIONS_OPENED,
    IS_OPTIONS_CLOSED
}
