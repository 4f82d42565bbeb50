/*
 * Empty marker interface that gives one kind of reply its own type.
 */
package nl.symevan.homengti.internal.network;

public interface NetworkLogsResponse {
}
