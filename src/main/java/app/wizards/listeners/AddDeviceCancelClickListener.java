/*
 * Debounced click handler for the add-device wizard's cancel button that hands each accepted click
 * to the activity's cancel handling, keeping the view binding alongside the activity.
 */
package app.wizards.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.activities.wizards.AddDeviceActivity;
import com.dorvovex.internetbox.activities.wizards.AddDeviceActivity_ViewBinding;

public class AddDeviceCancelClickListener extends DebouncingOnClickListener
{
    public final AddDeviceActivity_ViewBinding viewBinding;
    public final AddDeviceActivity activity;

    public AddDeviceCancelClickListener(AddDeviceActivity_ViewBinding viewBinding, AddDeviceActivity activity)
    {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        // The debouncing base class calls doClick only for clicks it has not dropped as rapid
        // repeats, so a quick double tap triggers cancel once.
        activity.cancelButtonClicked();
    }
}
