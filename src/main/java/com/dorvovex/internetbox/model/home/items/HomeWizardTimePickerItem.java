/*
 * Wizard time-picker row backed by a Calendar, reading and writing only its hour of day and
 * minute.
 */
package com.dorvovex.internetbox.model.home.items;

import java.util.Calendar;

public class HomeWizardTimePickerItem extends AbstractHomeWizardItem {
    public static final int COLUMNS_SIZE = 2;

    public final Calendar time;

    public HomeWizardTimePickerItem(Calendar time) {
        super(HomeWizardViewType.TimePicker);

        this.time = time;
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }

    public Calendar getTime() {
        return time;
    }

    public int getHour() {
        return time.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return time.get(Calendar.MINUTE);
    }

    /**
     * Mutates the Calendar passed to the constructor, since only the reference was stored; the
     * date and seconds are kept, so setTime(14, 5) on 09:30:45 gives 14:05:45.
     */
    public void setTime(int hour, int minute) {
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
    }
}
