/*
 * Settings screen for about and help information, hosting a preference fragment loaded from
 * settings_info_help. onCreate installs the fragment. Each time fragments resume, setupPreferences
 * sets the version summary and attaches click handlers that open the online help address or switch
 * to the license and open source screens.
 */
package com.dorvovex.internetbox.activities.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;
import com.dorvovex.internetbox.activities.OpenSourceActivity;
import com.dorvovex.internetbox.activities.licenses.LicenseActivity;

import app.schedule.PreferenceListFragment;
import app.ui.NavigationUtils;

public class InfoHelpActivity extends BaseActivity {

    public InfoHelpFragment settingsFragment;

    /**
     * Every key looked up here must exist in the preference XML, because the findPreference
     * results are used without a null check. Each click listener returns true, so the preference
     * framework treats the click as handled.
     */
    public void setupPreferences() {
        Preference versionPref = settingsFragment.findPreference("AboutPrefVersion");
        versionPref.setSummary("11.2.1");

        Preference onlineHelp = settingsFragment.findPreference("OnlineHelp");
        onlineHelp.setOnPreferenceClickListener(preference -> {
            NavigationUtils.openUrl(getString(R.string.online_help_uri));
            return true;
        });
        PreferenceScreen termsAndConditions = (PreferenceScreen) settingsFragment.findPreference("LegalAspectsPrefTermsAndConditions");
        termsAndConditions.setOnPreferenceClickListener(preference -> {
            NavigationUtils.changeActivity(LicenseActivity.class);
            return true;
        });
        PreferenceScreen openSource = (PreferenceScreen) settingsFragment.findPreference("OpenSource");
        openSource.setOnPreferenceClickListener(preference -> {
            NavigationUtils.changeActivity(OpenSourceActivity.class);
            return true;
        });
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, R.layout.settings);
        settingsFragment = new InfoHelpFragment();
        getFragmentManager().beginTransaction().replace(R.id.settings_fragment, settingsFragment).commit();

    }

    @Override
    public void onResumeFragments() {
        // Runs here rather than in onCreate because fragment transactions commit asynchronously,
        // so the fragment's preferences are not loaded yet when onCreate returns. Calling it again
        // on every resume only replaces the same listeners.
        setupPreferences();
        super.onResumeFragments();
    }


    public static class InfoHelpFragment extends PreferenceListFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.settings_info_help);
        }
    }
}
