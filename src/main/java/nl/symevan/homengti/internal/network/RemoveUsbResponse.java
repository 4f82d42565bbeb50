/*
 * Empty marker interface that gives a further reply its own type.
 */
package nl.symevan.homengti.internal.network;

public interface RemoveUsbResponse {
}
