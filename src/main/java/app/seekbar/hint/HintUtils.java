/*
 * Static helpers for hint text; formatPercent ignores the provider and the view, so 42 becomes
 * "42%".
 */
package app.seekbar.hint;

import android.widget.SeekBar;

import com.weldenor.seekbarhint.SeekBarHint;

public final class HintUtils {

    public static String formatPercent(HintTextProvider provider, SeekBarHint seekBarHint, int currPos) {
        return currPos+"%";
    }

    public static void clearHint(HintTextProvider provider, SeekBar seekBar) {
    }
}
