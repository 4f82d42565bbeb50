/*
 * Contract for responses that can report a status name, which may be null.
 */
package app.api.model

interface StatusProvider {
    val statusName: String?
}
