/*
 * Contract exposing two separate reachability checks for a connection.
 */
package app.camera.control

interface ConnectionStatus {

    fun isReachable(): Boolean

    fun isUnreachable(): Boolean
}
