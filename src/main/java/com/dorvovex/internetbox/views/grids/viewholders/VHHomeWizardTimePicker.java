/*
 * Shows a 24-hour time picker set from a wizard item and writes each time the user picks back into
 * that item.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeWizardTimePickerItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHHomeWizardTimePicker extends AbstractRecyclerItemView
{
    public TimePicker timePicker;

    public VHHomeWizardTimePicker(View view)
    {
        super(view);
    }

    public static VHHomeWizardTimePicker create(ViewGroup parent)
    {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_wizard_time_picker, parent, false);
        return new VHHomeWizardTimePicker(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item)
    {
        HomeWizardTimePickerItem typedItem = (HomeWizardTimePickerItem) item;

        int h = typedItem.getHour();
        int m = typedItem.getMinute();
        // The old listener is removed first, so setting the values below does not report them to
        // the item bound earlier.
        timePicker.setOnTimeChangedListener(null);
        timePicker.setIs24HourView(true);
        // setHour and setMinute exist only from API 23 (M), so older devices use setCurrentHour
        // and setCurrentMinute.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            timePicker.setCurrentHour(h);
            timePicker.setCurrentMinute(m);
        }
        else
        {
            timePicker.setHour(h);
            timePicker.setMinute(m);
        }
        // typedItem is captured, so changes only reach the item of this binding.
        timePicker.setOnTimeChangedListener((view, hourOfDay, minute) -> typedItem.setTime(hourOfDay, minute));
    }
}
