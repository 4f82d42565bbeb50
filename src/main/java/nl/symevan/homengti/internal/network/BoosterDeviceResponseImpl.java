/*
 * Derives booster flags from the reply's status list. Both getters recompute the flags from the
 * map on every call, so the fields only hold the result of the latest scan.
 */
package nl.symevan.homengti.internal.network;

import java.util.List;
import java.util.Map;

public class BoosterDeviceResponseImpl extends HashMapResponse implements BoosterDeviceResponse {

    private boolean active;
    private boolean reported;

    @Override
    public boolean isActive() {
        refresh();
        return active;
    }

    @Override
    public boolean isReported() {
        refresh();
        return reported;
    }

    /**
     * Entries without an Active key are skipped. The first true entry sets both flags and stops
     * the scan, while a false entry only marks the reply as reported. Example:
     * [{Active:false},{Active:true}] gives active and reported true; an empty or missing list
     * leaves both false.
     */
    private void refresh() {
        this.active = false;
        this.reported = false;

        Object statuses = get("status");

        if (statuses instanceof List) {
            List<?> statusList = (List<?>) statuses;

            for (Object result : statusList) {

                if (result instanceof Map) {
                    Map<String, ?> statusMap = (Map<String, ?>) result;

                    if (!statusMap.containsKey("Active")) continue;

                    if (getBoolean(statusMap, "Active")) {
                        active = true;
                        reported = true;
                        break;
                    } else {
                        active = false;
                        reported = true;
                    }
                }

            }
        }
    }
}
