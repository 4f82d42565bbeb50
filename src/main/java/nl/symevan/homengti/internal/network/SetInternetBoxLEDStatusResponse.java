/*
 * Response contract exposing a single boolean status value.
 */
package nl.symevan.homengti.internal.network;

public interface SetInternetBoxLEDStatusResponse {
    boolean getStatus();
}
