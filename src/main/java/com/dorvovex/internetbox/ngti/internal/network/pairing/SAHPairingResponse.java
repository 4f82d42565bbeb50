package com.dorvovex.internetbox.ngti.internal.network.pairing;

public interface SAHPairingResponse {

    boolean isPairingReady();

    boolean isPairingTimeout();

    boolean isPaired();

    /**
     * Returns the MAC address or null if not available.
     **/
    String getMacAddress();

    /**
     * Channel id from the start reply, sent back with every later poll.
     */
    int getChannelId();

    boolean hasStatus();
}
