/*
 * Lookup tables that turn an enum constant's ordinal into a small case number. SIGNAL_QUALITY maps
 * the four signal qualities to 1 to 4, and LOAD_STATE maps IN_PROGRESS, END_SUCCESS and END_ERROR
 * to 1 to 3. Any slot left unset stays 0, as IDLE does.
 */
package app.brivivik;

import app.devicedetails.TopologyNodeItem;

public class BriviVikSwitchMaps {
    public static final int[] SIGNAL_QUALITY = new int[TopologyNodeItem.BriviVikSignalQuality.values().length];
    public static final int[] LOAD_STATE;

    static {
        // Each entry has its own try, so a NoSuchFieldError for one missing constant leaves only
        // that slot at 0 and class initialization goes on.
        try {
            SIGNAL_QUALITY[TopologyNodeItem.BriviVikSignalQuality.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_WEAK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SIGNAL_QUALITY[TopologyNodeItem.BriviVikSignalQuality.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_GOOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            SIGNAL_QUALITY[TopologyNodeItem.BriviVikSignalQuality.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_EXCELLENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            SIGNAL_QUALITY[TopologyNodeItem.BriviVikSignalQuality.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The table is sized from LoadState.values(), so every constant has a slot even when no
        // number is written to it.
        LOAD_STATE = new int[BriviVikViewModel.LoadState.values().length];
        try {
            LOAD_STATE[BriviVikViewModel.LoadState.IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LOAD_STATE[BriviVikViewModel.LoadState.END_SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LOAD_STATE[BriviVikViewModel.LoadState.END_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
