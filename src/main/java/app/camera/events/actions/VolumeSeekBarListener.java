/*
 * Seek-bar listener for a volume row. While the user drags, it stores the progress as a string
 * command value on the volume item. When the thumb is released, it reports the final volume,
 * selects the item if it is not already selected and records an analytics action. The seek-bar
 * hint shows the value as a percent.
 */
package app.camera.events.actions;

import android.widget.SeekBar;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHSeekbarItemAction;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.seekbarhint.SeekBarHint;

import app.seekbar.hint.HintTextProvider;
import app.seekbar.hint.HintUtils;

public class VolumeSeekBarListener implements HintTextProvider {

    public final VHSeekbarItemAction action;

    public VolumeSeekBarListener(VHSeekbarItemAction action) {
        this.action = action;
    }

    @Override
    public void onProgressChanged(SeekBar seek, int i, boolean b) {
        // only user-driven changes update the command value
        if (b) {
            // The command value is stored as a decimal string, so a progress of 42 becomes "42".
            this.action.volumeItem.setActionCommandValue(String.valueOf(i));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seek) {
        // The bar's progress is read at release, so the volume is reported once per drag rather
        // than once for each step.
        action.notifyVolumeChanged(seek.getProgress());
        // Selection is triggered only when the volume item is not already selected.
        if (!action.volumeItem.getSelected()) {
            action.notifyItemSelected();
        }
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Volume));
    }

    @Override
    public String getHintText(SeekBarHint seekBarHint, int i) {
        return HintUtils.formatPercent(this, seekBarHint, i);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seek) {
        HintUtils.clearHint(this, seek);
    }
}
