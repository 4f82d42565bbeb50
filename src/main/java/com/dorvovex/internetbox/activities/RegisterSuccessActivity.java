/*
 * Shows the registered username after sign-up and offers a button that opens PairAccountActivity.
 * It also provides a settings menu entry and disables action bar back navigation.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.settings.SettingsActivity;
import com.dorvovex.internetboxsettingslibrary.util.NavigationUtils;

public class RegisterSuccessActivity extends HMActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.register_success);

        TextView emailText = (TextView)findViewById(R.id.txt_email);
        String email = app.getUsername();
        // When no username is stored, the email view keeps the text from its layout.
        if (email != null) {
            emailText.setText(email);
        }
        setButtonListener(R.id.button_pair_account, new ChangeActivityListener(PairAccountActivity.class));

        NavigationUtils.setActionBarBackDisabled(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.settings_menu, menu);

        return true;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {
        case R.id.item_settings:
            NavigationUtils.changeActivity(this, SettingsActivity.class);
            break;
        default:
            // Items other than settings fall through to the superclass, and its answer is
            // returned.
            handled = super.onMenuItemSelected(featureId, item);
            break;
        }

        return handled;
    }

    @Override
    public void onBackPressed() {
        // The back key is handed to NavigationUtils.exit instead of the default back behaviour.
        NavigationUtils.exit(this);
    }
}
