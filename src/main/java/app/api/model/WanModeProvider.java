package app.api.model;

/*
Access to the devices WAN mode (disabled, MPTCP etc...)
 */
public interface WanModeProvider {
    /**
     * WanStatus falls back to NHWWANModeUnknown when its status matches no other mode.
     */
    enum WanMode {
        NHWWANModeUnknown,    ///< Unknown WAN Mode
        NHWWANModeDisabled,      ///< WAN interface is disabled
        NHWWANModeMPTCP,         ///< WAN interface runs in MPTCP mode
    }

    WanMode getWanMode();
}
