/*
 * Binds a click handler to the SendLogsPref preference that shows an alert with the LogsSended
 * text and reports the click as handled.
 */
package app.preferences;

import android.preference.PreferenceScreen;

import com.dorvovex.internetbox.R;

import app.schedule.PreferenceListFragment;
import app.ui.DialogFactory;
public class LogsPreferenceFragment extends PreferenceListFragment {

    public void bindSendLogsPref() {
        final PreferenceScreen preferenceScreen = (PreferenceScreen) findPreference("SendLogsPref");
        // findPreference returns null when the key is not on the screen, and binding is then
        // skipped.
        if (preferenceScreen != null) {
            preferenceScreen.setOnPreferenceClickListener(preference -> {
                DialogFactory.showAlertDialog(getString(R.string.LogsSended));
                return true;
            });
        }
    }
}
