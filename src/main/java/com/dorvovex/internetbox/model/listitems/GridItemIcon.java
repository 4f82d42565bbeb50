/*
 * Grid list item that shows a single icon whose tint marks whether it is selected. The icon id
 * goes into the ListItemContent handed to the parent, and an analytics label is read from a string
 * resource when the item is built. The nested view holder, whose iconView is set by the generated
 * binding, loads the icon from the content in init and tints it with the active or inactive color
 * according to selected. A change made through setSelected therefore appears only after init runs
 * again.
 */
package com.dorvovex.internetbox.model.listitems;

import android.view.View;
import android.widget.ImageView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.home.sections.ListItem;
import app.home.sections.ListItemContent;

public class GridItemIcon extends ListItem {

    /**
     * Both tint colors are resolved once per instance, when the item is constructed.
     */
    public final int activeColor = AppHolder.getColor(R.color.water_blue);
    public final int inactiveColor = AppHolder.getColor(R.color.main_gray_color);
    public final String analytics;

    public boolean selected;

    public GridItemIcon(int iconId, int analyticsId) {
        super(new ListItemContent().setIconId(iconId));
        // analyticsId is a string resource id, and the resolved text is what gets stored.
        analytics = AppHolder.getString(analyticsId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.icon_grid_item;
    }

    @Override
    public ItemViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Class<? extends ItemViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    public int getIconId() {
        return content.getIconId();
    }

    public String getAnalytics() {
        return analytics;
    }

    /**
     * Only the field is updated, and the view is not refreshed here.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    protected static class ViewHolder extends ItemViewHolder {

        public ImageView iconView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void init(View view) {
            // The image comes from the content's icon id, the same value that getIconId returns.
            iconView.setImageResource(item.getContent().getIconId());
            GridItemIcon gridItem = (GridItemIcon) item;
            // The tint is chosen on every bind, so a reused view always takes the current item's
            // selection state.
            iconView.setColorFilter(gridItem.selected ? gridItem.activeColor : gridItem.inactiveColor);
        }
    }
}
