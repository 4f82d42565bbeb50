/*
 * Derives two flags from this JSON map's "status" entry, read as a list of maps: active when an
 * entry's "Active" value is true, known when any entry has an "Active" key. isActive and isKnown
 * each rerun refreshStatus first, so the flags match the map's contents at that call.
 */
package app.api.model;

import java.util.List;
import java.util.Map;

public class ActiveStatus extends JsonMap implements ConnectionStatus {
    public boolean active;
    public boolean known;

    public final void refreshStatus() {
        // Both flags are reset first, so a missing or non-list "status" leaves them false, as does
        // a list with no "Active" key.
        active = false;
        known = false;
        final Object status = get("status");
        if (status instanceof List) {
            final List statusList = (List) status;
            for (Object item : statusList) {
                if (item instanceof Map) {
                    final Map itemMap = (Map) item;
                    if (itemMap.containsKey("Active")) {
                        if (getBooleanAt(itemMap, "Active")) {
                            active = true;
                            known = true;
                            // The first true entry ends the scan, so a later false entry cannot
                            // clear it; for example, [{Active:false},{Active:true}] ends with
                            // active and known both true.
                            break;
                        } else {
                            active = false;
                            known = true;
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean isActive() {
        refreshStatus();
        return active;
    }

    @Override
    public boolean isKnown() {
        refreshStatus();
        return known;
    }
}
