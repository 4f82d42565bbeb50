package nl.symevan.homengti;

import androidx.annotation.Keep;

/**
 * Enum for booster status to be used by the client
 */
@Keep
public enum NHBoosterStatus {
    /**
     * Error
     */
    NHBoosterStatusError,
    /**
     * The booster has not been provisioned
     */
    NHBoosterStatusNotProvisioned,
    /**
     * The booster is not supported
     */
    NHBoosterStatusNotSupported,
    /**
     * The booster has been provisioned
     */
    NHBoosterStatusProvisioned,
    /**
     * Service Unavailable
     */
    NHBoosterStatusServiceUnavailable,
    /**
     * No Cellular Signal.
     */
    NHBoosterStatusNoCellularSignal,
    /**
     * Weak Connection
     */
    NHBoosterStatusWeakConnection,
    /**
     * Good Connection
     */
    NHBoosterStatusGoodConnection,
    /**
     * Offline
     */
    NHBoosterStatusOffline
}
