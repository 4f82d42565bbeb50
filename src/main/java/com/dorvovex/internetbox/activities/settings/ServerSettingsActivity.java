/*
 * Settings screen for choosing the NAS and Qbee servers and the server address, built on a logs
 * preference fragment. On each fragment resume the activity first wires the preference listeners
 * through bindSendLogsPref, then redraws the values with resetServerPreferences. That order
 * matters because the redraw writes to addressPreference, which is only assigned during binding.
 * Choices in the two server lists are checked and stored through ServerSettings by
 * applyServerValue. The address field goes to ServerSettings.switchServerUrl, and the
 * restore-default item reapplies the application's server settings.
 */
package com.dorvovex.internetbox.activities.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.BaseActivity;

import app.preferences.LogsPreferenceFragment;
import app.api.InternetBoxConfig;
import app.ui.AppAccessor;
import app.ui.ServerSettings;

import java.util.Arrays;
import java.util.List;

public class ServerSettingsActivity extends BaseActivity {

    public ServerSettingsFragment settingsFragment;

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, R.layout.settings);
        settingsFragment = new ServerSettingsFragment();
        getFragmentManager().beginTransaction().replace(R.id.settings_fragment, settingsFragment).commit();
    }

    @Override
    public void onResumeFragments() {
        settingsFragment.bindSendLogsPref();
        ServerSettingsFragment.refreshFragment(settingsFragment);
        super.onResumeFragments();
    }


    public static class ServerSettingsFragment extends LogsPreferenceFragment {

        public EditTextPreference addressPreference;

        public static void refreshFragment(ServerSettingsFragment settingsFragment) {
            settingsFragment.resetServerPreferences();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.settings_server);
        }

        @Override
        public void bindSendLogsPref() {
            super.bindSendLogsPref();
            // Both list listeners turn the new value into a string and return applyServerValue's
            // result. A value missing from its array is therefore rejected by the preference
            // rather than stored.
            CustomListPreference serverPreference = (CustomListPreference) findPreference("Server");
            serverPreference.setOnPreferenceChangeListener((preference, value) -> applyServerValue("" + value, true));
            ListPreference qbeeServerPreference = (ListPreference) findPreference("QbeeServer");
            qbeeServerPreference.setOnPreferenceChangeListener((preference, value) -> applyServerValue("" + value, false));
            // The lambda reads addressPreference only when clicked, so it works even though the
            // field is assigned a few lines below.
            findPreference("NPRestoreDefault").setOnPreferenceClickListener(preference -> {
                AppAccessor.getApp().applyServerSettings(true);
                addressPreference.setText(InternetBoxConfig.getHomeIp());
                return true;
            });
            addressPreference = (EditTextPreference) findPreference("NPAddress");
            addressPreference.setOnPreferenceChangeListener((preference, value) -> {
                ServerSettings.switchServerUrl("" + value);
                return true;
            });
        }

        public final void resetServerPreferences() {
            setListPreference("Server", ServerSettings.getServerLabel(),
                    ServerSettings.getServerIndex());
            setListPreference("QbeeServer", ServerSettings.getQbeeServerLabel(),
                    ServerSettings.getQbeeServerIndex());
            addressPreference.setText(InternetBoxConfig.getHomeIp());
        }

        /**
         * setValueIndex runs after setValue, so the stored value ends up as the entry value at
         * index, while the summary shows the label passed in as value.
         */
        public final void setListPreference(String preferencesKey, String value, int index) {
            ListPreference pref = (ListPreference) findPreference(preferencesKey);
            pref.setDefaultValue(value);
            pref.setValue(value);
            pref.setValueIndex(index);
            pref.setSummary(value);
        }

        /**
         * Looks value up in server_values when nas is true, otherwise in qbee_server_values. If it
         * is the third entry, index 2 is saved and every preference is redrawn from
         * ServerSettings. A value not in the array returns false and changes nothing.
         */
        public final boolean applyServerValue(String value, boolean nas) {
            List<String> values = Arrays.asList(getResources().getStringArray(
                    nas ? R.array.server_values : R.array.qbee_server_values));
            int index = values.indexOf(value);
            if (index != -1) {
                if (nas) {
                    ServerSettings.setNasServerIndex(index);
                } else {
                    ServerSettings.setQbeeServerIndex(index);
                }
                resetServerPreferences();
                return true;
            } else {
                return false;
            }
        }

    }
}
