package com.dorvovex.internetbox.ngti.internal.network;

/**
 * Result of unpairing a WLAN box.
 */
public class UnpairWLANBoxResponseImpl extends HashMapResponse implements UnpairWLANBoxResponse {
}
