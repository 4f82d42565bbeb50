package com.dorvovex.internetbox.ngti.internal.network;

/**
 * Represents mobile WWAN mode.
 */
public interface WwanModeResponse {
    /** Enumerates allowed WWAN modes. */
    enum NHWWANMode {
        /** NHWWANModeUnknown: unknown state. */
        NHWWANModeUnknown,
        /** NHWWANModeDisabled: disabled state. */
        NHWWANModeDisabled,
        /** NHWWANModeMPTCP: MPTCP mode. */
        NHWWANModeMPTCP
    }

    /**
     * Map the device's output for a WWAN status request into an enum type present in the current class.
     *
     * @return a parametrized NHWWANMode object
     */
    NHWWANMode getWwanMode();
}
