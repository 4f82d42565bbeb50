/*
 * Contract for models that expose an application switch state.
 */
package app.api.model

interface SwitchStateHolder {
    val state: ApplicationSwitchState
}
