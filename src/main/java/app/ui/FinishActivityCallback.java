/*
 * Dialog button callback that finishes the given activity after a button press, but only when it
 * was constructed with finishOnDone true.
 */
package app.ui;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

public final class FinishActivityCallback extends MaterialDialog.ButtonCallback
{
    public final boolean finishOnDone;
    public final Activity activity;

    public FinishActivityCallback(boolean finishOnDone, Activity activity)
    {
        this.finishOnDone = finishOnDone;
        this.activity = activity;
    }

    @Override
    public void onAny(MaterialDialog dialog)
    {
        // onAny runs for positive, negative and neutral buttons alike; with false the press has no
        // effect here.
        if (finishOnDone)
        {
            activity.finish();
        }
    }
}
