/*
 * Maps each signal quality ordinal to a case number, as BriviVikSwitchMaps.SIGNAL_QUALITY does,
 * but UNKNOWN is 3 and EXCELLENT is 4, the reverse of that table. A switch must therefore read the
 * table its case numbers were written against. A missing constant leaves its slot 0.
 */
package app.brivivik;

import app.devicedetails.TopologyNodeItem;

public class SignalQualitySwitchMap {
    public static final int[] SIGNAL_QUALITY = new int[TopologyNodeItem.BriviVikSignalQuality.values().length];

    static {
        try {
            SIGNAL_QUALITY[TopologyNodeItem.BriviVikSignalQuality.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_WEAK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SIGNAL_QUALITY[TopologyNodeItem.BriviVikSignalQuality.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_GOOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SIGNAL_QUALITY[TopologyNodeItem.BriviVikSignalQuality.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SIGNAL_QUALITY[TopologyNodeItem.BriviVikSignalQuality.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_EXCELLENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
