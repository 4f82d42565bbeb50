package com.dorvovex.internetbox.ngti.internal.network;

/**
 * Represents WLAN box unpair result.
 */
public interface UnpairWLANBoxResponse {
}
