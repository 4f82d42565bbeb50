/*
 * Empty marker interface that gives one reply its own type.
 */
package nl.symevan.homengti.internal.network;

public interface SetWLANBoxBrightnessResponse {
}
