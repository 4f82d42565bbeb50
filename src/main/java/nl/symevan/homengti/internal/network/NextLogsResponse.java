/*
 * Empty marker interface that gives another kind of reply its own type.
 */
package nl.symevan.homengti.internal.network;

public interface NextLogsResponse {
}
