/*
 * Handles the ringtone choice dialog opened from VoipSettingsView. Each selection change stores
 * the chosen index through setRingerVolume and writes that ringtone's display name into the
 * settings row identified by key. Analytics are sent only when the index differs from the one
 * already stored.
 */
package app.ui.content;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.AnalyticsAction;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.callbacks.ItemCallback;
import app.ui.AppAccessor;
import app.ui.AudioController;
import app.ui.TextFormatter;
import com.afollestad.materialdialogs.MaterialDialog;

public class RingtonePickerListener implements ItemCallback {
    public final String key;
    public final VoipSettingsView settingsView;

    public RingtonePickerListener(VoipSettingsView settingsView, String key) {
        this.settingsView = settingsView;
        this.key = key;
    }

    @Override
    public void onItemClicked(MaterialDialog handle) {
    }

    @Override
    public void onItemChanged(MaterialDialog handle, int position) {
        if (position != AppAccessor.getApp().getRingerVolume()) {
            String trackingName = TextFormatter.toDisplayName(AudioController.ringtones[position].getFileName(), true);
    AnalyticsAction.build(R.string.analytics_RingTone)
    .addLevel(trackingName)
    .send();
            TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_RingToneChange));
        }
        AppAccessor.getApp().setRingerVolume(position);
        VoipSettingsView.setItemContentOf(this.settingsView, this.key, AppHolder.getString(
                AudioController.ringtones[position].getNameId()));
    }
}
