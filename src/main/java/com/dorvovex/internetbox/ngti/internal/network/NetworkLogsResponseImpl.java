/*
 * Network logs response whose behaviour comes wholly from HashMapResponse; it adds no members.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class NetworkLogsResponseImpl extends HashMapResponse implements NetworkLogsResponse {
}
