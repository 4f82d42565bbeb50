/*
 * Implements that marker and adds nothing beyond inherited HashMapResponse behaviour.
 */
package nl.symevan.homengti.internal.network;

public class NextLogsResponseImpl extends HashMapResponse implements NextLogsResponse {
}
