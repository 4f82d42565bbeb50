/*
 * Three error categories, general, connection and API, whose names are kept by @Keep.
 */
package com.dorvovex.internetbox.ngti;

import androidx.annotation.Keep;

@Keep
public enum  NHFrameworkErrorType {
    NHFrameworkErrorTypeGeneral,
    NHFrameworkErrorTypeConnectionError,
    NHFrameworkErrorTypeAPIError
}
