/*
 * Screen that only shows a connection-error dialog when created, with a try-again button whose
 * result goes to a CommunicationProblemDialogListener bound to this activity; clearScreen has
 * nothing to clear.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.ui.listeners.CommunicationProblemDialogListener;
import app.ui.DialogFactory;
public class CommmunicationProblemActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogFactory.showMessageDialog(AppHolder.getString(R.string.ConnectionError), AppHolder.getString(R.string.CommunicationError), AppHolder.getString(R.string.TryAgain), new CommunicationProblemDialogListener(this));
    }

    @Override
    public void clearScreen() {
    }
}
