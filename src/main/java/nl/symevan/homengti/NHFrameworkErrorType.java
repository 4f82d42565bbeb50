package nl.symevan.homengti;

import androidx.annotation.Keep;

/**
 * NHFrameworkErrorType enum
 */
@Keep
public enum NHFrameworkErrorType {
    /**
     * A generic framework classification of error
     */
    NHFrameworkErrorTypeGeneral,
    /**
     * A connection error to the gateway
     */
    NHFrameworkErrorTypeConnectionError,
    /**
     * An api error from the gateway
     */
    NHFrameworkErrorTypeAPIError
}
