/*
 * Empty marker interface giving one more reply kind a distinct type.
 */
package nl.symevan.homengti.internal.network;

public interface ReadLogsResponse {
}
