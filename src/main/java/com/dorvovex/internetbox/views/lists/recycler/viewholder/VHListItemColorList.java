package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.WidgetDeviceColorsSelector;

import app.callbacks.RecommendationCallback;
import app.ui.palette.ThemeColor;
import app.home.sections.ListItemContent;
import app.camera.events.ListItemViewHolder;

import java.util.List;

/**
 * Shows a labelled row holding a color selector widget. bind sets only the label. The colors are
 * passed to the selector once, and the selection index and chosen-color callback are handed
 * straight to it.
 */
public class VHListItemColorList extends ListItemViewHolder {

    public WidgetDeviceColorsSelector colorsContainer;
    public TextView labelView;

    public VHListItemColorList(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_colors_list, inflater, parent);
    }

    /**
     * Overridden with an empty body, so no setup runs here when the view is created.
     */
    @Override
    public void onViewCreated() {
    }

    @Override
    public void bind(ListItemContent itemContent) {
        // Only the label is set; the colors come separately through setColors.
        labelView.setText(itemContent.getLabel());
    }

    public void setColors(List<ThemeColor> colorses) {
        // the colors are only handed to the selector once
        if (checked) return;

        colorsContainer.setColors(colorses);
        checked = true;
    }

    public void setOnTileColorChosenListener(RecommendationCallback listener) {
        colorsContainer.setOnTileColorHasBeenChosenListener(listener);
    }

    public void setSelectedColor(int position) {
        // position is an index into the list last passed to setColors.
        colorsContainer.setSelectedIndex(position);
    }
}
