/*
 * Tile for choosing devices: each tile shows a checkbox, and its highlight follows the item's
 * checked state instead of whether the device is on. bindView lets the inherited bind run, then
 * keeps the RVHomeDeviceCheckable item, shows its checkbox, applies its enabled state and hides
 * the box for initiator items. A click on the square background flips the checked state and
 * notifies the item's listener. refreshContent hides the subtitle and status icons, so only the
 * title, icon and selection stay visible.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVHomeDeviceCheckable;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

import app.data.AppDataManager;
import app.home.icons.FuelTypeLookup;
import app.home.device.viewholders.HomeDeviceViewHolder;

import java.util.Observer;

public class VHCheckableHomeDevice extends HomeDeviceViewHolder implements View.OnClickListener, Observer {
    @BindView(R.id.view_home_grid_device_checkbox_background)
    public ImageView checkboxBackground;

    @BindView(R.id.view_home_grid_device_checkbox)
    public ImageView checkBox;

    @BindView(R.id.view_home_grid_device_overlay)
    public View disabledOverlay;

    /**
     * Fixed when the holder is created; when false, the group label is not filled.
     */
    public final boolean showGroup;
    /**
     * Null until bindView runs; the methods that read it either check for null or are only reached
     * after a bind.
     */
    public RVHomeDeviceCheckable item2;

    public static VHCheckableHomeDevice createCheckableHolder(ViewGroup parent, boolean showGroup) {

        int layout = VHCheckableHomeDevice.getLayoutResource();
        View view = AppHolder.getLayoutInflater().inflate(layout, parent, false);

        return new VHCheckableHomeDevice(view, showGroup);
    }

    public static int getLayoutResource() {
        return AppDataManager.getInstance().isSmartHomeTilesSmallMode() ?
                R.layout.view_home_grid_device_checkable_tile_small :
                R.layout.view_home_grid_device_checkable_tile;
    }

    public VHCheckableHomeDevice(View itemView, boolean showGroup) {
        super(itemView);
        this.showGroup = showGroup;
    }

    @Override
    public void onIconReady() {
        if(item2 != null) {
            iconWrapper.setAlpha(item2.isChecked() ? 1.0f : 0.6f);
        }
    }

    @Override
    public void setHighlighted(boolean highlighted) {
        if(item2 != null) {
            boolean checked = item2.isChecked();
            int color = checked ? R.color.white : R.color.black;
            int textColor = AppHolder.getColor(color);

            onIconReady();

            title.setTextColor(textColor);
            subtitle.setTextColor(textColor);

            int originalColor = FuelTypeLookup.fromKey(device.getColor()).getIndex();
            int backgroundColor;
            if (checked) {
                backgroundColor = AppHolder.getColor(FuelTypeLookup.getPrimaryColor(originalColor));
            } else {
                backgroundColor = AppHolder.getColor(R.color.silver);
            }

            squareBackground.setBackgroundColor(backgroundColor);
            background.setColorSet(originalColor);

            background.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void bindView(int relativePosition, AbstractRecyclerItem item) {
        // item2 is assigned after the inherited bind, so updateCheckBox below reapplies the
        // highlight for the new item.
        super.bindView(relativePosition, item);
        item2 = (RVHomeDeviceCheckable) item;

        checkboxBackground.setVisibility(View.VISIBLE);
        updateCheckBox(item2.isChecked());
        // A disabled item blocks clicks, because onClick checks isEnabled, and is covered by the
        // overlay.
        itemView.setEnabled(item2.isEnabled());
        disabledOverlay.setVisibility(item2.isEnabled() ? View.GONE : View.VISIBLE);

        if (item2.isInitiator()) {
            checkboxBackground.setVisibility(View.INVISIBLE);
            checkBox.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void updateOnOffState(boolean isOn) {
        tileStaticIcon.setVisibility(View.VISIBLE);
        onIconReady();
    }

    public final void updateCheckBox(boolean isChecked) {
        checkBox.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        setHighlighted(isChecked);
    }

    /**
     * Nothing happens when the state already matches, so the listener fires only on a real change;
     * for example, setting true on an unchecked item checks it, shows the box, highlights it and
     * notifies.
     */
    public void setCheckedAndNotify(boolean isChecked) {
        if (item2.isChecked() != isChecked) {
            item2.setChecked(isChecked);
            updateCheckBox(item2.isChecked());

            if (item2.getOnTileInteractionListener() != null) {
                item2.getOnTileInteractionListener().onDeviceClicked(item2.getDevice());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (item2.isInitiator()) {
            return;
        }

        if (itemView.isEnabled() && R.id.view_home_grid_device_square == v.getId()) {
            setCheckedAndNotify(!item2.isChecked());
        }
    }

    @Override
    public void setupGroupView() {
        if (showGroup) {
            super.setupGroupView();
        }
    }

    @Override
    public void bindListener() {
        // Replaces the inherited listener setup, so tileInteractionListener is left unset and
        // clicks are reported through item2's listener instead.
        squareBackground.setOnClickListener(this);
    }

    @Override
    public void refreshContent() {
        // Runs after the inherited refresh, so the visibility set by updateStatusIcons is
        // overridden.
        super.refreshContent();

        applyVisualState(true);
        options.setVisibility(View.INVISIBLE);
        warning.setVisibility(View.INVISIBLE);
        subtitle.setVisibility(View.INVISIBLE);
        lockImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void applyVisualState(boolean isOn) {
        super.applyVisualState(isOn);
    }
}
