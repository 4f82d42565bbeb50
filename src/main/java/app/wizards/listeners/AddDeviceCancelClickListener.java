package app.wizards.listeners;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.activities.wizards.AddDeviceActivity;
import com.dorvovex.internetbox.activities.wizards.AddDeviceActivity_ViewBinding;

public class AddDeviceCancelClickListener extends b_2
{
    public final AddDeviceActivity_ViewBinding viewBinding;
    public final AddDeviceActivity activity;

    public AddDeviceCancelClickListener(AddDeviceActivity_ViewBinding viewBinding, AddDeviceActivity activity)
    {
        this.viewBinding = viewBinding;
        this.activity = activity;
    }

    /**
     * The view argument is ignored, so any view wired to this listener cancels the same add-device
     * activity instance it holds.
     */
    @Override
    public void a(View view)
    {
        activity.cancelButtonClicked();
    }
}
