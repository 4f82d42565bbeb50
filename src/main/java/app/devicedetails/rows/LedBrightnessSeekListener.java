/*
 * Passes each seek bar move made by the user on to the brightness listener of a
 * LedBrightnessModel, scaled by ten; touch start and stop do nothing.
 */
package app.devicedetails.rows;

import android.widget.SeekBar;

import com.dorvovex.internetbox.ngti.internal.devicedetails.models.LedBrightnessModel;

public class LedBrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final LedBrightnessModel model;

    public LedBrightnessSeekListener(LedBrightnessModel model) {
        this.model = model;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean byUser) {
        // Progress set from code is dropped, so only user drags reach the listener.
        if (!byUser) return;

        // For example, progress 7 is reported as 70.
        model.brightnessListener.onBrightnessChanged(i * 10);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Nothing to do.
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Nothing to do.
    }
}
