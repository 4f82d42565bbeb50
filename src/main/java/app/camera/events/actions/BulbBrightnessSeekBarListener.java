/*
 * Seek-bar listener for a bulb brightness row. While the user drags, it stores the progress as the
 * action's command value. When the thumb is released, it reports the final brightness, selects the
 * row if it is not already selected and records an analytics action. The seek-bar hint shows the
 * value as a percent.
 */
package app.camera.events.actions;

import android.widget.SeekBar;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHActionBulbBrightness;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.seekbarhint.SeekBarHint;

import app.seekbar.hint.HintTextProvider;
import app.seekbar.hint.HintUtils;

public class BulbBrightnessSeekBarListener implements HintTextProvider {

    public final VHActionBulbBrightness action;

    public BulbBrightnessSeekBarListener(VHActionBulbBrightness action) {
        this.action = action;
    }

    @Override
    public void onProgressChanged(SeekBar seek, int i, boolean b) {
        // only user-driven changes update the command value
        if (b) {
            // accessAction returns the holder's action model, and the raw progress integer is
            // stored on it unchanged.
            VHActionBulbBrightness.accessAction(this.action).setActionCommandValue(i);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seek) {
        // The bar's progress is read at release, so the brightness is reported once per drag
        // rather than once for each step.
        VHActionBulbBrightness.accessNotifyBrightnessChanged(action, seek.getProgress());
        // Selection is triggered only when the action is not already selected, so later
        // adjustments to a selected row don't notify selection again.
        if (!VHActionBulbBrightness.accessAction(action).getSelected()) {
            action.notifyItemSelected();
        }
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Brightness));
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
