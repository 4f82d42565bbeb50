package app.ui;

import android.app.Activity;

import d.b.a.m;

/**
 * Finishes the activity in its a callback, but only when finishOnDone is set; otherwise the
 * callback does nothing.
 */
public final class FinishActivityCallback extends m.b_2
{
    public final boolean finishOnDone;
    public final Activity activity;

    public FinishActivityCallback(boolean finishOnDone, Activity activity)
    {
        this.finishOnDone = finishOnDone;
        this.activity = activity;
    }

    @Override
    public void a(m dialog)
    {
        if (finishOnDone)
        {
            activity.finish();
        }
    }
}
