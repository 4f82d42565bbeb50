package app.allatia;

import com.dorvovex.internetbox.model.ScheduleDay;

/**
 * Case indices for switching over {@link ScheduleDay}.
 */
public class ScheduleDaySwitchMap {
    /**
     * Indexed by ordinal. MONDAY and any day not listed stay 0, which selects the default branch
     * of a switch that uses this table.
     */
    public static final int[] $SwitchMap$com$dorvovex$internetbox$model$ScheduleDay = new int[ScheduleDay.values().length];

    static {
        // Each entry is guarded on its own, so a missing constant skips only that entry and does
        // not fail class initialization.
        try {
            $SwitchMap$com$dorvovex$internetbox$model$ScheduleDay[ScheduleDay.TUESDAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvovex$internetbox$model$ScheduleDay[ScheduleDay.WEDNESDAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvovex$internetbox$model$ScheduleDay[ScheduleDay.THURSDAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvovex$internetbox$model$ScheduleDay[ScheduleDay.FRIDAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvovex$internetbox$model$ScheduleDay[ScheduleDay.SATURDAY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dorvovex$internetbox$model$ScheduleDay[ScheduleDay.SUNDAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
