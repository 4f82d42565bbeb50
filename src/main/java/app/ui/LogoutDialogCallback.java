package app.ui;

import d.b.a.m;

public final class LogoutDialogCallback extends m.b_2
{
    /**
     * The loading dialog is shown before logout starts, and LogoutCallback gets this callback as
     * owner.
     */
    @Override
    public void d(m dialog)
    {
        DialogFactory.showLoadingDialog();
        AppAccessor.getApp().logout(new LogoutCallback(this));
    }
}
