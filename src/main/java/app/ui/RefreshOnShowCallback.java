package app.ui;

import d.b.a.m;

public final class RefreshOnShowCallback extends m.b_2
{
    /**
     * Same body as ReloadOnShowCallback: both go to the main screen.
     */
    @Override
    public void d(m dialog)
    {
        NavigationUtils.navigateToMain();
    }
}
