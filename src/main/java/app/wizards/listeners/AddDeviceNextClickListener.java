/*
 * Debounced click handler for the add-device wizard's next button that hands each accepted click
 * to the activity's next-step handling, keeping the view binding alongside the activity.
 */
package app.wizards.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.activities.wizards.AddDeviceActivity;
import com.dorvovex.internetbox.activities.wizards.AddDeviceActivity_ViewBinding;

public class AddDeviceNextClickListener extends DebouncingOnClickListener
{
    public final AddDeviceActivity_ViewBinding viewBinding;
    public final AddDeviceActivity activity;

    public AddDeviceNextClickListener(AddDeviceActivity_ViewBinding viewBinding, AddDeviceActivity activity)
    {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view)
    {
        // The debouncing base class calls doClick only for clicks it has not dropped as rapid
        // repeats, so a quick double tap advances the wizard once.
        activity.nextButtonClicked();
    }
}
