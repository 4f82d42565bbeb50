package app.brivivik;

import app.devicedetails.TopologyNodeItem;

/**
 * Each array is indexed by enum ordinal and holds a fixed case number. Slots left unset read 0.
 */
public class BriviVikSwitchMaps {
    public static final int[] $SwitchMap$app$devicedetails$TopologyNodeItem$SignalQualityType = new int[TopologyNodeItem.BriviVikSignalQuality.values().length];
    public static final int[] $SwitchMap$app$brivivik$BriviVikViewModel$LoadState;

    static {
        // Each entry sits in its own try, so a constant missing at run time leaves only that slot
        // at 0 instead of failing class init.
        try {
            $SwitchMap$app$devicedetails$TopologyNodeItem$SignalQualityType[TopologyNodeItem.BriviVikSignalQuality.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_WEAK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$devicedetails$TopologyNodeItem$SignalQualityType[TopologyNodeItem.BriviVikSignalQuality.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_GOOD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$devicedetails$TopologyNodeItem$SignalQualityType[TopologyNodeItem.BriviVikSignalQuality.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_EXCELLENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$devicedetails$TopologyNodeItem$SignalQualityType[TopologyNodeItem.BriviVikSignalQuality.TOPOLOGY_NODE_BRIVIVIK_SIGNAL_QUALITY_TYPE_UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // IDLE is not mapped and reads 0. Only the three listed states get 1 to 3.
        $SwitchMap$app$brivivik$BriviVikViewModel$LoadState = new int[BriviVikViewModel.LoadState.values().length];
        try {
            $SwitchMap$app$brivivik$BriviVikViewModel$LoadState[BriviVikViewModel.LoadState.IN_PROGRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$brivivik$BriviVikViewModel$LoadState[BriviVikViewModel.LoadState.END_SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$brivivik$BriviVikViewModel$LoadState[BriviVikViewModel.LoadState.END_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
