/*
 * Read-only view of a pairing event response: the channel id, flags for the pairing states, and
 * the MAC address of a paired device.
 */
package nl.symevan.homengti.internal.network.pairing;

public interface SAHPairingResponse {
    int getChannelId();

    boolean isPairingReady();

    boolean isPairingTimedOut();

    boolean isPaired();

    String getMacAddress();

    boolean hasStatus();
}
