package com.dorvovex.internetbox.ngti.internal.network;

/**
 * Represents a WAN speed server response.
 */
public interface WANSpeedResponse {
}
