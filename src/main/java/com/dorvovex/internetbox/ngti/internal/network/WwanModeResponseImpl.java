/*
 * Maps the response's "status" value to a WWAN mode. Only exactly "Disable" or "MPTCP" match;
 * anything else, including null, yields Unknown.
 */
package com.dorvovex.internetbox.ngti.internal.network;

/**
 * Implementation of {@link WwanModeResponse}.
 */
public class WwanModeResponseImpl extends HashMapResponse implements WwanModeResponse {
    @Override
    public NHWWANMode getWwanMode() {
        NHWWANMode result = NHWWANMode.NHWWANModeUnknown;
        Object status = get("status");
        if ("Disable".equals(status)) {
            result = NHWWANMode.NHWWANModeDisabled;
        } else if ("MPTCP".equals(status)) {
            result = NHWWANMode.NHWWANModeMPTCP;
        }
        return result;
    }
}
