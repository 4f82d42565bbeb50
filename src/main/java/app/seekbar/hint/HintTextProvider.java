/*
 * Contract for objects that supply hint text for a given position and also receive the seek bar's
 * change callbacks.
 */
package app.seekbar.hint;

import android.widget.SeekBar;

import com.weldenor.seekbarhint.SeekBarHint;

public interface HintTextProvider extends SeekBar.OnSeekBarChangeListener{
    String getHintText(SeekBarHint seekBarHint, int currPos);
    @Override
    void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    @Override
    void onStartTrackingTouch(SeekBar seekBar);
    @Override
    void onStopTrackingTouch(SeekBar seekBar);
}
