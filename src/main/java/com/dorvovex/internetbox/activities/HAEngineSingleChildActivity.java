/*
 * Keeps the important-message dialog in step with the screen: showIfSameActivity runs when the
 * layout is prepared and on each resume, and any showing dialog is dismissed on pause.
 */
package com.dorvovex.internetbox.activities;

import app.dialogs.ImportantMessageDialog;

public abstract class HAEngineSingleChildActivity extends SingleChildActivity
{
    @Override
    public void onPrepareLayout()
    {
        ImportantMessageDialog.showIfSameActivity();
    }

    @Override
    public void onPause()
    {
        super.onPause();

        ImportantMessageDialog.dismissIfShowing();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        ImportantMessageDialog.showIfSameActivity();
    }
}
