/*
 * Adds nothing to HashMapResponse; exists to satisfy the ReadLogsResponse type.
 */
package com.dorvovex.internetbox.ngti.internal.network;

public class ReadLogsResponseImpl extends HashMapResponse implements ReadLogsResponse {
}
