/*
 * Drives a SeekBarHint's hint popup from seek bar callbacks, first forwarding each callback to the
 * view's registered text provider when one exists. Progress changes set the hint text and, for
 * popup style 0, reposition the popup; touch start swaps in the tracking thumb and shows the
 * popup, and touch stop restores the saved default thumb and hides the popup.
 */
package app.seekbar.hint;

import android.graphics.Rect;
import android.widget.SeekBar;

import com.weldenor.commonutilityandroid.utils.ViewUtils;
import com.weldenor.seekbarhint.SeekBarHint;

public class SeekBarHintListener implements HintTextProvider {
    public final SeekBarHint seekBarHint;
    public SeekBarHintListener(SeekBarHint seekBarHint) {
        this.seekBarHint = seekBarHint;
    }
    @Override
    public String getHintText(SeekBarHint seekBarHint, int currPos) {
        if (SeekBarHint.getHintTextProvider(this.seekBarHint)!=null) {
            return SeekBarHint.getHintTextProvider(this.seekBarHint).getHintText(seekBarHint, currPos);
        } else {
            return null;
        }
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Text comes from the view's current progress, not the progress argument; with no
        // provider, or a null result, the number itself is shown, so 37 displays as "37".
        String hint = null;
        if (SeekBarHint.getHintTextProvider(seekBarHint)!=null) {
            hint = SeekBarHint.getHintTextProvider(seekBarHint).getHintText(seekBarHint, seekBarHint.getProgress());
        }
        // The provider's own progress callback runs after its hint text has been read.
        if (SeekBarHint.getHintTextProvider(seekBarHint)!=null) {
            SeekBarHint.getHintTextProvider(seekBarHint).onProgressChanged(seekBar, progress, fromUser);
        }
        SeekBarHint.getHintTextView(seekBarHint).setText(hint==null ? String.valueOf(progress) : hint);
        // Move the hint popup along with the thumb
        if (SeekBarHint.getPopupStyle(seekBarHint)==0) {
            Rect rect = ViewUtils.locateView(seekBarHint);
            // Without a screen position the popup stays where it is, though the text above has
            // already changed.
            if (rect==null) {
                return;
            }
            // Places the popup above the view: with rect.top 300, hint height 40 and offset 10, y
            // is 250.
            SeekBarHint.getHintPopup(seekBarHint).update((int)(seekBarHint.getX()+(int)SeekBarHint.getHintXPosition(seekBarHint, seekBar)),
                    rect.top-SeekBarHint.getHintHeight(seekBarHint)-SeekBarHint.getHintYOffset(seekBarHint),-1,-1);
        }
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (SeekBarHint.getHintTextProvider(seekBarHint)!=null) {
            SeekBarHint.getHintTextProvider(seekBarHint).onStartTrackingTouch(seekBar);
        }
        if (SeekBarHint.getTrackingThumb(seekBarHint)!=null) {
            // Store the current thumb as the one to restore, unless the tracking thumb is already
            // showing, so a repeated start doesn't overwrite it.
            if (SeekBarHint.getDefaultThumb(seekBarHint)==null || !seekBarHint.getThumb().equals(SeekBarHint.getTrackingThumb(seekBarHint))) {
                SeekBarHint.setDefaultThumb(seekBarHint, seekBarHint.getThumb());
            }
            seekBarHint.setThumb(SeekBarHint.getTrackingThumb(seekBarHint));
        }
        SeekBarHint.showHintPopup(seekBarHint);
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (SeekBarHint.getHintTextProvider(seekBarHint)!=null) {
            SeekBarHint.getHintTextProvider(seekBarHint).onStopTrackingTouch(seekBar);
        }
        if (SeekBarHint.getDefaultThumb(seekBarHint)!=null && !seekBarHint.getThumb().equals(SeekBarHint.getDefaultThumb(seekBarHint))) {
            seekBarHint.setThumb(SeekBarHint.getDefaultThumb(seekBarHint));
        }
        SeekBarHint.hideHintPopup(seekBarHint);
    }
}
