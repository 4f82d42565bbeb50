/*
 * Fills a wizard check row that carries a start and an end time picker, both shown only while the
 * row is checked. Callers register callbacks through the two setters, and bindTimes then loads the
 * times and attaches the picker listeners. Those listeners forward to whichever callback is stored
 * when the user changes a picker. The picker and layout fields must be filled before bindTimes
 * runs, because it uses all four at once.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import com.dorvovex.internetbox.R;

import java.util.Calendar;

public class VHHomeWizardTimePickerCheck extends VHHomeWizardCheck {

    public FrameLayout startTimePickerLayout;
    public FrameLayout endTimePickerLayout;
    public TimePicker startTimePicker;
    public TimePicker endTimePicker;

    /**
     * The caller's callbacks are read each time a picker fires, so a later setter call takes
     * effect without binding again. While one is null, changes from that picker are ignored.
     */
    public TimePicker.OnTimeChangedListener startTimeChangedListener;
    public TimePicker.OnTimeChangedListener endTimeChangedListener;

    public VHHomeWizardTimePickerCheck(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.rv_list_item_time_picker_check, inflater, parent);
    }

    public void setStartTimeChangedListener(TimePicker.OnTimeChangedListener listener) {
        this.startTimeChangedListener = listener;
    }

    public void setEndTimeChangedListener(TimePicker.OnTimeChangedListener listener) {
        this.endTimeChangedListener = listener;
    }

    public void bindTimes(boolean isChecked, long startTime, long endTime) {
        this.startTimePicker.setIs24HourView(true);
        this.endTimePicker.setIs24HourView(true);

        // Listeners are detached before the times are set because setting the hour and minute
        // triggers onTimeChanged. Without this, the bound values would be reported to the
        // callbacks as if the user had picked them.
        this.startTimePicker.setOnTimeChangedListener(null);
        this.endTimePicker.setOnTimeChangedListener(null);

        // Only hour and minute are used, in the device's default time zone, and the date is
        // dropped. A time of 08:15 on any day gives 8 and 15.
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();

        startCal.setTimeInMillis(startTime);
        endCal.setTimeInMillis(endTime);

        // setHour and setMinute exist only from API 23 (M), so older releases use the
        // setCurrentHour and setCurrentMinute pair.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.startTimePicker.setCurrentHour(startCal.get(Calendar.HOUR_OF_DAY));
            this.startTimePicker.setCurrentMinute(startCal.get(Calendar.MINUTE));

            this.endTimePicker.setCurrentHour(endCal.get(Calendar.HOUR_OF_DAY));
            this.endTimePicker.setCurrentMinute(endCal.get(Calendar.MINUTE));
        } else {
            this.startTimePicker.setHour(startCal.get(Calendar.HOUR_OF_DAY));
            this.startTimePicker.setMinute(startCal.get(Calendar.MINUTE));

            this.endTimePicker.setHour(endCal.get(Calendar.HOUR_OF_DAY));
            this.endTimePicker.setMinute(endCal.get(Calendar.MINUTE));
        }

        // The lambda wraps the stored field rather than passing the callback directly, so a null
        // callback is handled here and a replaced one is picked up.
        this.startTimePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            if (startTimeChangedListener != null) {
                startTimeChangedListener.onTimeChanged(view, hourOfDay, minute);
            }
        });

        this.endTimePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            if (endTimeChangedListener != null) {
                endTimeChangedListener.onTimeChanged(view, hourOfDay, minute);
            }
        });

        // GONE, not INVISIBLE, so an unchecked row takes no space for the pickers.
        if (isChecked) {
            this.startTimePickerLayout.setVisibility(View.VISIBLE);
            this.endTimePickerLayout.setVisibility(View.VISIBLE);
        } else {
            this.startTimePickerLayout.setVisibility(View.GONE);
            this.endTimePickerLayout.setVisibility(View.GONE);
        }
    }
}
