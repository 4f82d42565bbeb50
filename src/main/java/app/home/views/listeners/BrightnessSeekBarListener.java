/*
 * Reacts to a bulb view's brightness slider. Moving it asks the bulb view to schedule a colour
 * apply, letting go records an analytics action, and the hint bubble shows the slider position as
 * a percent, which is cleared when a drag starts.
 */
package app.home.views.listeners;

import android.widget.SeekBar;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.home.BulbView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.seekbarhint.SeekBarHint;

import app.seekbar.hint.HintTextProvider;
import app.seekbar.hint.HintUtils;
import app.model.color.BulbColor;

public class BrightnessSeekBarListener implements HintTextProvider {

    public final BulbView bulbView;

    public BrightnessSeekBarListener(BulbView bulbView) {
        this.bulbView = bulbView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // The progress is a percent and is converted to the device's brightness scale before
        // comparing, so a progress that maps to the brightness the device already has schedules no
        // apply.
        boolean colorChanged = bulbView.device.getBrightness() != BulbColor.percentToValue(i);
        if (colorChanged) {
            bulbView.scheduleColorApply();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Brightness));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        HintUtils.clearHint(this, seekBar);
    }

    @Override
    public String getHintText(SeekBarHint seekBar, int progress) {
        return HintUtils.formatPercent(this, seekBar, progress);
    }
}
