package app.ui;

import d.b.a.m;

public final class ReloadOnShowCallback extends m.b_2
{
    /**
     * Same body as RefreshOnShowCallback: both go to the main screen.
     */
    @Override
    public void d(m dialog)
    {
        NavigationUtils.navigateToMain();
    }
}
