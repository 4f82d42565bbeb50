/*
 * Concrete response type whose behaviour all comes from HashMapResponse.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class NextLogsResponseImpl extends HashMapResponse implements NextLogsResponse {
}
