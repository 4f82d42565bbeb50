package com.dorvovex.internetbox.ngti.internal.network;

/**
 * Represents a wake on lan response.
 */
public interface WakeOnLanResponse {
}
