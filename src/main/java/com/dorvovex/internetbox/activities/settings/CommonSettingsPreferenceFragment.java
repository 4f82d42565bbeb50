/*
 * Makes tapping the send-logs preference show a message that logs are no longer sent, and nothing
 * else.
 */
package com.dorvovex.internetbox.activities.settings;

import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.DialogUtils;
import app.schedule.PreferenceListFragment;

public class CommonSettingsPreferenceFragment extends PreferenceListFragment {

    /**
     * Call this after the preference hierarchy is loaded. If no SendLogsPref entry exists yet, no
     * listener is attached and a later tap does nothing.
     */
    public void setupSendLogsPreference() {
        PreferenceScreen preference = (PreferenceScreen) findPreference("SendLogsPref");
        if (preference != null) {
            preference.setOnPreferenceClickListener(preference1 -> onSendLogsClicked(preference1));
        }
    }

    private boolean onSendLogsClicked(Preference preference) {
        DialogUtils.showMessage(getString(R.string.logs_no_longer_sent));
        return true;
    }

}
