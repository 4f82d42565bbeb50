/*
 * Shows a horizontal row of two-coloured circle tiles, one per ThemeColor, and tracks which one is
 * selected. Tiles can only be built once the view has a positive height and a colour list, so
 * construction posts a delayed refresh and registers a layout listener, and setColors refreshes at
 * once. Each tile stores its colour name as a tag; a click maps that name back to a ThemeColor,
 * selects its index and passes the colour to the optional callback.
 */
package com.dorvovex.internetbox.views.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.callbacks.RecommendationCallback;
import app.camera.feed.DeviceColorsLayoutListener;
import app.home.icons.FuelTypeLookup;
import app.ui.palette.ThemeColor;

import java.util.List;

public class WidgetDeviceColorsSelector extends LinearLayout {
    public List<ThemeColor> colors;
    public int selectedIndex;
    /**
     * Height read by the last refresh; tiles are sized from it.
     */
    public int measuredHeight;
    public TileClickListener clickListener = new TileClickListener();
    public RecommendationCallback onTileColorChosenListener;

    public WidgetDeviceColorsSelector(Context context) {
        super(context);
        init();
    }

    public WidgetDeviceColorsSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WidgetDeviceColorsSelector(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(21)
    public WidgetDeviceColorsSelector(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public final void init() {
        // The refresh runs 150 ms after construction, when the view may already be laid out; if
        // height or colours are still missing it returns without building.
        postDelayed(this::refreshColors, 150);
        observeLayout();
    }

    public final void buildColorViews() {
        // Each rebuild starts from an empty row, so repeated refreshes never duplicate tiles.
        removeAllViews();
        Context context = getContext();
        setOrientation(HORIZONTAL);
        int margin = (int) AppHolder.getDimension(R.dimen.color_selector_right_margin);
        for (ThemeColor themeColor : colors) {
            int pc = FuelTypeLookup.getPrimaryColor(themeColor.getIndex());
            int sc = FuelTypeLookup.getSecondaryColor(themeColor.getIndex());
            View tile = new TwoColoredCircle(context, pc, sc);
            // Tiles are height plus margin wide and height tall: height 48 and margin 8 give 56 by
            // 48. TwoColoredCircle sizes its disc from the height alone, so the disc spans x 4 to
            // 43 and the rest of the tile is the gap.
            tile.setLayoutParams(new LinearLayout.LayoutParams(measuredHeight + margin, measuredHeight));
            tile.setOnClickListener(clickListener);
            // The click listener reads this tag back and casts it to String, and
            // FuelTypeLookup.fromKey must recognise it.
            tile.setTag(themeColor.getColorName());
            addView(tile);
        }
        updateSelection();

    }

    public final void updateSelection() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View tile = getChildAt(i);
            // Selection compares a child's position with selectedIndex, while clicks set it from
            // ThemeColor.getIndex, so tile order must match the colour indexes, starting at 0.
            tile.setSelected(selectedIndex == i);
        }
    }

    public void setOnTileColorHasBeenChosenListener(RecommendationCallback listener) {
        onTileColorChosenListener = listener;
    }

    public void setColors(List<ThemeColor> colors) {
        this.colors = colors;
        refreshColors();
    }

    public final void observeLayout() {
        ViewTreeObserver viewTreeObserver = getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new DeviceColorsLayoutListener(this));
    }

    public final void refreshColors() {
        measuredHeight = getHeight();

        // Returns early before layout (height 0) or before colours are set; such a call builds
        // nothing and leaves any existing tiles in place.
        if (measuredHeight <= 0 || colors == null || colors.size() <= 0)
            return;

        buildColorViews();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Before any tiles exist this marks nothing; buildColorViews applies the stored index once
        // it runs.
        updateSelection();
    }

    private class TileClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag();
            ThemeColor color = FuelTypeLookup.fromKey(tag);
            // Selection is updated before the callback, so the callback sees the newly selected
            // tile.
            setSelectedIndex(color.getIndex());
            if (onTileColorChosenListener != null) {
                onTileColorChosenListener.onRecommendation(color);
            }
        }
    }
}
