/*
 * Binds a row of colour tiles. The tile colours come from the content parameter, the highlighted
 * tile from the index of colorSelection, and tile picks are reported to the palette callback.
 */
package app.home.listitem;

import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemColorList;

import app.callbacks.RecommendationCallback;
import app.ui.palette.ThemeColor;
import app.home.sections.ListItemContent;
import app.home.recycler.adapters.HomeListItemType;
import app.camera.events.ListItemViewHolder;

import java.util.List;

public class ColorListItem extends ListItem {

    public RecommendationCallback palette;
    public ThemeColor colorSelection;

    public ColorListItem(ListItemContent content) {
        super(content);
        this.viewType = HomeListItemType.TYPE_COLOR_LIST;
    }

    public void setPalette(RecommendationCallback palette) {
        this.palette = palette;
    }

    @Override
    public void updateHolder(ListItemViewHolder holder) {
        VHListItemColorList colorListViewHolder = ((VHListItemColorList) holder);
        if (colorListViewHolder != null) {
            bindPalette(colorListViewHolder);
            // The content parameter must be a List of ThemeColor for this cast, and the holder's
            // use of it, to work.
            colorListViewHolder.setColors((List<ThemeColor>) getContent().getParameter());
            // With no selection, the setSelectedColor call is skipped.
            if (colorSelection != null) {
                colorListViewHolder.setSelectedColor(colorSelection.getIndex());
            }
        }
    }

    public void setColorSelection(ThemeColor colorSelection) {
        this.colorSelection = colorSelection;
    }

    public final void bindPalette(VHListItemColorList holder) {
        if (holder != null) {
            holder.setOnTileColorChosenListener(palette);
        }
    }

}
