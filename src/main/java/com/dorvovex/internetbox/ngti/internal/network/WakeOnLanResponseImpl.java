package com.dorvovex.internetbox.ngti.internal.network;

/**
 * Implementation of {@link WakeOnLanResponse}.
 */
public class WakeOnLanResponseImpl extends HashMapResponse implements WakeOnLanResponse {
}
