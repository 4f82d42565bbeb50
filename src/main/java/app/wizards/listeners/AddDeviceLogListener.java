/*
 * Error consumer for an add-device request whose success handler only writes a debug log entry
 * tagged with this listener and leaves the activity untouched.
 */
package app.wizards.listeners;

import com.dorvovex.internetbox.activities.wizards.AddDeviceActivity;
import com.weldenor.commonutilityandroid.log.Log;

import app.json.ErrorConsumer;

public class AddDeviceLogListener extends ErrorConsumer
{
    public final AddDeviceActivity activity;

    public AddDeviceLogListener(AddDeviceActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object params)
    {
        Log.d(this, "<ENCODED>EBtZ/lT2uM3QsgXoj1rQL2O8Er9Og8SZUaqeoTlXibd0QhGk8IshwIXUG0yL73h8</ENCODED>");
    }
}
