/*
 * The positive button shows a loading dialog, then starts application logout with a LogoutCallback
 * handling completion.
 */
package app.ui;

import com.afollestad.materialdialogs.MaterialDialog;

public final class LogoutDialogCallback extends MaterialDialog.ButtonCallback
{
    @Override
    public void onPositive(MaterialDialog dialog)
    {
        DialogFactory.showLoadingDialog();
        AppAccessor.getApp().logout(new LogoutCallback(this));
    }
}
