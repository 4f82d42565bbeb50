/*
 * Exposes the application switch state read from a response; implementations may return null.
 */
package nl.symevan.homengti.internal.network

interface ApplicationSwitchResponse {
    fun getSwitchState(): NHApplicationSwitchState?
}
