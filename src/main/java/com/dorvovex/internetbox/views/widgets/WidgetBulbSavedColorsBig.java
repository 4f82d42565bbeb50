/*
 * Large variant of the saved bulb colours widget, with three slots per row and its own layout.
 * loadColors decides once which list fills the slots. setColorForCurrentSelectedSlot writes one
 * colour into the selected slot, keeping the colour list and the circle views in step, then
 * notifies the listener.
 */
package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;

import app.ui.BulbColorUtils;
import app.model.color.BulbColor;

import java.util.List;

public class WidgetBulbSavedColorsBig extends BaseWidgetBulbSavedColors {

    public WidgetBulbSavedColorsBig(Context context) {
        super(context);
    }

    public WidgetBulbSavedColorsBig(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetBulbSavedColorsBig(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_bulb_saved_colors_big;
    }

    @Override
    public int getSlotsInRowNumber() {
        return 3;
    }

    @Override
    public int getGapBetweenCirclesSize() {
        return R.dimen.bulb_saved_slot_gap_between_items;
    }

    public void loadColors(List<BulbColor> savedColors, DeviceBulb.Capability capability) {
        // True only when both the current and the incoming list are empty or absent; the current
        // list is read without a null check, so it must be non-null here.
        boolean doNotUseSavedColors = this.savedColors.isEmpty() && (savedColors == null || savedColors.isEmpty());
        // With a capability, its presets replace the empty list: an empty current list, a null
        // incoming list and a capability yield that capability's presets. Neither branch replaces
        // a non-empty current list, and the circles are refreshed in every case.
        if (doNotUseSavedColors && capability != null) {
            // Without a capability, an empty current list takes the incoming one, even if that is
            // empty; a null one leaves it as it is.
            this.savedColors = BulbColorUtils.presetsByCapability.get(capability);
            convertIkeaColors();
        } else if (this.savedColors.isEmpty() && savedColors != null)
            this.savedColors = savedColors;

        updateCircleColors();
    }

    public void setColorForCurrentSelectedSlot(final BulbColor savedColor) {
        if (dataLoaded) {
            // All three guards must hold (data loaded, a non-empty list, a selected slot);
            // otherwise the call does nothing.
            if (savedColors != null && savedColors.size() > 0 && selectedColorIndex != null) {
                SavedColorCircle savedColorCircle = colorCircles.get(selectedColorIndex);
                Log.d(this, "<ENCODED>yNcNomTk+5kZg5yfc/bHh6Cl/B5uiT9hVYP9DyTjtSBiWALMvyCwoDT7lo9ojwdH</ENCODED>", selectedColorIndex, "<ENCODED>Nmyysn18vfZEX1tlV2LgH7itt+y6+pLIE7NOnOtZMz8=</ENCODED>", savedColor.serialize());
                // The same index addresses both the colour list and colorCircles, so the two must
                // stay parallel; an index beyond either one throws.
                savedColors.set(selectedColorIndex, savedColor);
                applyColor(savedColorCircle, savedColor);
                // The listener is told only after both the list and the circle have changed.
                if (retrieveColorInterface != null)
                    retrieveColorInterface.onSavedColorsChanged();
            }
        }
    }
}
