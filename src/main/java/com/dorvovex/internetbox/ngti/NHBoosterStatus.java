/*
 * Lists the states a booster status check can report, and @Keep preserves these constant names
 * through code shrinking.
 */
package com.dorvovex.internetbox.ngti;

import androidx.annotation.Keep;

@Keep
public enum NHBoosterStatus {
    NHBoosterStatusError,
    NHBoosterStatusNotProvisioned,
    NHBoosterStatusNotSupported,
    NHBoosterStatusProvisioned,
    NHBoosterStatusServiceUnavailable,
    NHBoosterStatusNoCellularSignal,
    NHBoosterStatusWeakConnection,
    NHBoosterStatusGoodConnection,
    NHBoosterStatusOffline
}
