/*
 * Extends the wizard check row with a start and an end time, two time-change listeners and an
 * enabled flag. All of these are handed to the time picker holder on bind.
 */
package app.home.listitem;

import android.widget.TimePicker;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHHomeWizardTimePickerCheck;

import app.home.sections.ListItemContent;
import app.home.recycler.adapters.HomeListItemType;
import app.camera.events.ListItemViewHolder;

public class HomeWizardTimePickerItem2 extends HomeWizardCheckItem2 {

    public TimePicker.OnTimeChangedListener primaryTimeListener;
    public TimePicker.OnTimeChangedListener secondaryTimeListener;
    public long startMillis;
    public long endMillis;
    /**
     * Defaults to false. Like the millis fields, which default to 0, it is only passed to
     * bindTimes.
     */
    public boolean enabled;

    public HomeWizardTimePickerItem2(ListItemContent content) {
        super(content);
        this.viewType = HomeListItemType.TYPE_HOME_WIZARD_TIME_PICKER_CHECK;
    }

    public void setSecondaryTimeListener(TimePicker.OnTimeChangedListener listener) {
        this.secondaryTimeListener = listener;
    }

    public void setPrimaryTimeListener(TimePicker.OnTimeChangedListener listener) {
        this.primaryTimeListener = listener;
    }

    @Override
    public void updateHolder(ListItemViewHolder holder) {
        // The base binding of title, click listener and checked state runs first, so this holder
        // must also pass the cast in HomeWizardCheckItem2.
        super.updateHolder(holder);
        VHHomeWizardTimePickerCheck controller = (VHHomeWizardTimePickerCheck) holder;
        controller.setStartTimeChangedListener(primaryTimeListener);
        controller.setEndTimeChangedListener(secondaryTimeListener);
        // The setters only store values, so times and the enabled flag reach the view on the next
        // bind.
        controller.bindTimes(enabled, startMillis, endMillis);
    }

    public void setEndMillis(long endMillis) {
        this.endMillis = endMillis;
    }

    public void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
