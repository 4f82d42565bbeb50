/*
 * Callbacks from a bulb colour picker, wired to one picker row holder. Colour changes are passed
 * straight to the holder. When the bulb view is created, the row is set up from its action:
 * capability, segmented group, saved colours, palette type, and current colour and brightness. It
 * then measures the extra height the row needs and posts a delayed toggle-state update. When a
 * touch ends, the holder selects itself if needed.
 */
package app.camera.events.actions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.actions.VHActionBulbColorPicker;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.model.color.BulbColor;
import app.ui.callback.ProgressCallbacks;
import app.ui.MobileUtils;

import java.util.List;

public class BulbColorPickerListener implements ProgressCallbacks {

    public final VHActionBulbColorPicker picker;

    public BulbColorPickerListener(VHActionBulbColorPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onColorChanged(BulbColor color) {
        VHActionBulbColorPicker.accessNotifyColorChanged(picker, color);
    }

    @Override
    public void onBulbViewCreated() {
        // The cast requires the item view's direct parent to be a RecyclerView; any other parent
        // throws ClassCastException.
        RecyclerView       rv = (RecyclerView) picker.itemView.getParent();
        picker.palette.setDisallowTouchInterceptionTarget(rv);

        VHActionBulbColorPicker.accessApplyCapability(picker, VHActionBulbColorPicker.accessAction(picker).getCapability());
        VHActionBulbColorPicker.accessUpdateSegmentedGroup(picker);
        List<BulbColor> savedColors = VHActionBulbColorPicker.accessAction(picker).getMixedColors();
        picker.savedColors.setSavedColors(savedColors);
        picker.savedColors.setRetrieveColorInterface(picker);
        // The palette type is applied after the saved colours are set up, so the picker area below
        // already has its final palette when it receives the current colour.
        VHActionBulbColorPicker.accessApplyPaletteType(picker, VHActionBulbColorPicker.accessPaletteType(picker));

        // The bulb colour is read twice, once for the colour itself and once for its brightness.
        picker.colorPickerArea.setBulbColorAndBrightness(VHActionBulbColorPicker.accessAction(picker).getBulbColor(), VHActionBulbColorPicker.accessAction(picker).getBulbColor().getBrightness());

        int widthSpec  = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED specs let the container report its natural height without limits from the
        // parent.
        picker.container.measure(widthSpec, heightSpec);

        int measuredHeight = picker.container.getMeasuredHeight();
        int savedColorsBottom = picker.savedColors.getBottom();

        // extraHeight equals the saved-colours bottom minus the measured height plus 23dp in
        // pixels; for example, bottom 600 px, measured 500 px and 23dp at density 2 (46 px) give
        // 146. getBottom comes from the last layout pass, not from the measure above.
        int popupHeight = savedColorsBottom - measuredHeight + (int) MobileUtils.dpToPx(23f, AppHolder.getContext());

        picker.extraHeight = popupHeight;

        // apply height change in the UI thread with some delay.
        picker.container.postDelayed(() -> {
            picker.applyToggleState();
        }, 100);
    }

    @Override
    public void onUserTouchFinished() {
        picker.selectIfNeeded();
    }
}
