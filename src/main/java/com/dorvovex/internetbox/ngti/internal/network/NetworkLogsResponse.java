/*
 * Marker type for network logs responses; it declares no methods to implement.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public interface NetworkLogsResponse {
}
