/*
 * The positive button calls NavigationUtils.navigateToMain; other buttons do nothing here.
 */
package app.ui;

import com.afollestad.materialdialogs.MaterialDialog;

public final class ReloadOnShowCallback extends MaterialDialog.ButtonCallback
{
    @Override
    public void onPositive(MaterialDialog dialog)
    {
        NavigationUtils.navigateToMain();
    }
}
