/*
 * Derives the WAN mode from the "status" entry of this JSON map, recognising only the exact
 * strings "Disable" and "MPTCP".
 */
package app.api.model;

public class WanStatus extends JsonMap implements WanModeProvider {
    @Override
    public WanMode getWanMode() {
        WanMode mode = WanMode.NHWWANModeUnknown;
        Object status = get("status");

        // Calling equals on the literal lets a missing or null status fall through to Unknown; the
        // comparison is case-sensitive, so "disable" also yields Unknown.
        if ("Disable".equals(status)) {
            mode = WanMode.NHWWANModeDisabled;
        } else if ("MPTCP".equals(status)) {
            mode = WanMode.NHWWANModeMPTCP;
        }
        return mode;
    }
}
