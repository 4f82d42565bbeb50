/*
 * Shows seven day buttons from a data-binding layout and keeps exactly one of them selected.
 * initView inflates the layout, passes it this widget and preselects Monday without notifying.
 * onDayButtonClicked maps a clicked button's day value to a ScheduleDay and calls selectDay, which
 * moves the selected state between buttons and reports the old and new day values. The selected
 * day is saved to and restored from a Bundle alongside the superclass state.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvovex.internetbox.model.ScheduleDay;

import app.ui.binding.SelectDaysBaseBinding;

public class WidgetSelectDay extends LinearLayout {

    public interface SelectDayListener {
        void onDaySelected(int previousDay, int day);
    }

    public SelectDayListener selectDayListener;

    /**
     * Never null after construction, because initView selects Monday; getSelectedDay relies on
     * this.
     */
    public WidgetSelectDayButton selectedButton;

    public SelectDaysBaseBinding binding;

    public WidgetSelectDay(Context context) {
        super(context);
        initView(context);
    }

    public WidgetSelectDay(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WidgetSelectDay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // With attachToParent set to true, the buttons are placed inside this LinearLayout.
        binding = SelectDaysBaseBinding.inflate(LayoutInflater.from(context), this, true);
        binding.setDay(this);
        selectDay(ScheduleDay.MONDAY, false);
    }

    public int getSelectedDay() {
        // Returns the button's own day attribute; onDayButtonClicked and onRestoreInstanceState
        // use it as a ScheduleDay ordinal, so each button's value must be a valid ordinal.
        return selectedButton.getDay();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle savedState = (Bundle) state;
            // Restores the parent's state from the nested entry first, then selects the saved day
            // again without notifying the listener.
            super.onRestoreInstanceState(savedState.getParcelable(superStateKey));
            selectDay(ScheduleDay.values()[savedState.getInt(dayKey)], false);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    public static String dayKey = "DAY";
    public static String superStateKey = "SUPER_STATE";

    @Override
    public Parcelable onSaveInstanceState() {
        // The state is wrapped in a Bundle so onRestoreInstanceState can recognise it by type and
        // unpack the superclass state.
        Bundle bundle = new Bundle();
        bundle.putInt(dayKey, getSelectedDay());
        bundle.putParcelable(superStateKey, super.onSaveInstanceState());
        return bundle;
    }

    public void onDayButtonClicked(View view) {
        // Clicks on the already selected button are ignored, and so are all clicks while no
        // listener is set, so the selection does not change from a click without a listener.
        if (view != selectedButton && selectDayListener != null) {
            // The cast requires the clicked view to be a WidgetSelectDayButton.
            final ScheduleDay day = ScheduleDay.values()[((WidgetSelectDayButton) view).getDay()];
            selectDay(day, true);
        }
    }

    public void setSelectDayListener(SelectDayListener selectDayListener) {
        this.selectDayListener = selectDayListener;
    }

    public final void selectDay(ScheduleDay scheduleDay, boolean notify) {

        // A null day is ignored and the current selection is kept.
        if (scheduleDay == null) {
            return;
        }

        WidgetSelectDayButton button;
        // Each day maps to a fixed button in the layout; the day reported afterwards comes from
        // that button's day attribute, not from scheduleDay.
        switch (scheduleDay) {
            case TUESDAY:
                button = binding.dayButton6;
                break;
            case WEDNESDAY:
                button = binding.dayButton7;
                break;
            case THURSDAY:
                button = binding.dayButton5;
                break;
            case FRIDAY:
                button = binding.dayButton1;
                break;
            case SATURDAY:
                button = binding.dayButton3;
                break;
            case SUNDAY:
                button = binding.dayButton4;
                break;
            case MONDAY:
            default:
                button = binding.dayButton2;
                break;
        }

        // 0 is reported as the previous day when no button was selected before, as in the first
        // call from initView.
        int previousDay = 0;
        if (selectedButton != null) {
            previousDay = selectedButton.getDay();
            selectedButton.setSelected(false);
        }
        selectedButton = button;
        int day = selectedButton.getDay();
        selectedButton.setSelected(true);

        // With notify set to true a listener must be present; onDayButtonClicked checks this
        // before passing true.
        if (notify) {
            selectDayListener.onDaySelected(previousDay, day);
        }
    }
}
