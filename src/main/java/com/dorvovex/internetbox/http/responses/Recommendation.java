/*
 * Describes one recommendation parsed from JSON: its severity, the monitored point it concerns,
 * its type and its dismissal time. Two recommendations are equal when device name and type match,
 * whatever their severity or dismissal time, so sets and list lookups treat them as one entry.
 * getAnalyticsPath maps the type to a string resource, and isCorrupted flags entries that lack the
 * fields equality relies on.
 */
package com.dorvovex.internetbox.http.responses;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.dorvovex.internetbox.R;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(of = {"deviceName", "type"})
public class Recommendation implements Serializable {

    public enum Type {
        @SerializedName("WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX") WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX,
        @SerializedName("WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB") WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB,
        @SerializedName("WEAK_CONNECTION_TO_INTERNETBOX") WEAK_CONNECTION_TO_INTERNETBOX
    }

    @SerializedName("severity")
    public String severity;

    @SerializedName("monitoredPointName")
    public String deviceName;

    @SerializedName("type")
    public Type type;

    // Primitive long, so a missing key leaves 0.
    @SerializedName("dismissedTime")
    public long dismissedTime;

    public int getAnalyticsPath() {
        if (type == null) {
            return 0;
        }
        switch (type) {
            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_WLANBOX:
                return R.string.analytics_ImproveWiFiBackhaulWithWLANBox;
            case WEAK_CONNECTION_BETWEEN_INTERNETBOX_AND_STB:
                return R.string.analytics_ImproveWiFiBackhaulWithSTB;
            case WEAK_CONNECTION_TO_INTERNETBOX:
                return R.string.analytics_AddWlanBox;
            default:
                return 0;
        }
    }

    // Gson sets an enum field to null for a value matching no constant, so unknown types also
    // count as corrupted.
    public boolean isCorrupted() {
        return type == null || TextUtils.isEmpty(deviceName);
    }
}
