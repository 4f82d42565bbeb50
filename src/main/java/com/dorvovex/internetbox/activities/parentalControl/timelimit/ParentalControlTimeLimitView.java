/*
 * Callbacks the time-limit presenter calls: two error messages, the time form and day display, the
 * two limit switches, the loading state and closing the screen.
 */
package com.dorvovex.internetbox.activities.parentalControl.timelimit;

import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.AllaTiaEntry;

interface ParentalControlTimeLimitView {

    void showLoadError();

    void showSaveError();

    void showTimeForm(AllaTiaEntry.TimeForm timeForm);

    void showDay(boolean allDays, ScheduleDay scheduleDay);

    void setLimitEnabled(boolean logic);

    void setDayLimitEnabled(boolean logic);

    void finish();

    void setLoading(boolean logic);
}
