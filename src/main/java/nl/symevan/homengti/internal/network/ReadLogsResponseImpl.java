/*
 * Implements that marker with nothing added beyond HashMapResponse behaviour.
 */
package nl.symevan.homengti.internal.network;

public class ReadLogsResponseImpl extends HashMapResponse implements ReadLogsResponse {
}
