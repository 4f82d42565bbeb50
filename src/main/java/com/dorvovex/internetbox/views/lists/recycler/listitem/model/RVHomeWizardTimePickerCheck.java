/*
 * Home wizard check row that adds start and end times with their change listeners. Its
 * updateHolder first lets the parent bind the text, click listener and checked flag. It then binds
 * the two time listeners, and the times together with the enabled flag.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.widget.TimePicker;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHHomeWizardTimePickerCheck;

public class RVHomeWizardTimePickerCheck extends RVHomeWizardCheck {

    protected TimePicker.OnTimeChangedListener startTimeListener;
    protected TimePicker.OnTimeChangedListener endTimeListener;

    protected boolean timeEnabled;
    
    /**
     * Stored as given and passed through unchanged; nothing in this class converts or checks the
     * values.
     */
    private long startTime;
    private long endTime;

    public RVHomeWizardTimePickerCheck(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_HOME_WIZARD_TIME_PICKER_CHECK;
    }

    public void setStartTimeListener(TimePicker.OnTimeChangedListener timeListener) {
        this.startTimeListener = timeListener;
    }

    public void setEndTimeListener(TimePicker.OnTimeChangedListener timeListener) {
        this.endTimeListener = timeListener;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setTimeEnabled(boolean timeEnabled) {
        this.timeEnabled = timeEnabled;
    }

    @Override
    protected void updateHolder(VHBase vhBase) {
        // The parent and this class cast the same holder, so it must be a
        // VHHomeWizardTimePickerCheck that the parent's VHHomeWizardCheck cast also accepts.
        super.updateHolder(vhBase);
        VHHomeWizardTimePickerCheck vh = (VHHomeWizardTimePickerCheck) vhBase;
        vh.setStartTimeListener(startTimeListener);
        vh.setEndTimeListener(endTimeListener);
        // The enabled flag travels in the same call as both times, so the holder receives them as
        // one update.
        vh.setTimes(timeEnabled, startTime, endTime);
    }

}
