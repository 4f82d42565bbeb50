/*
 * Holds optional resource IDs, a click listener and a visibility flag for a button row, and copies
 * them onto a VHListItemButton when bound. The setters only store values and never refresh the
 * list, so a change after binding shows only at the next bind.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.view.View;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemButton;

public class RVListItemButton extends BaseRecyclerViewItem {

    /**
     * The resource IDs are boxed so that null means "not set". updateHolder skips null ones, and
     * the holder keeps whatever it last showed for them, which may come from another item on a
     * recycled holder.
     */
    private Integer titleResId;
    private Integer subtitleResId;
    private Integer iconResId;
    private Integer badgeResId;
    private Integer hintResId;
    private View.OnClickListener clickListener;
    /**
     * Defaults to true, so a button is shown unless setVisible(false) is called.
     */
    private boolean visible = true;

    public void setTitleResId(Integer titleResId) {
        this.titleResId = titleResId;
    }

    public void setSubtitleResId(Integer subtitleResId) {
        this.subtitleResId = subtitleResId;
    }

    public void setIconResId(Integer iconResId) {
        this.iconResId = iconResId;
    }

    public void setBadgeResId(Integer badgeResId) {
        this.badgeResId = badgeResId;
    }

    public void setHintResId(Integer hintResId) {
        this.hintResId = hintResId;
    }

    public RVListItemButton(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.LIST_ITEM_BUTTON;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void updateHolder(VHBase viewHolder) {
        VHListItemButton holder = (VHListItemButton) viewHolder;
        if (holder != null) {
            if (this.titleResId != null) {
                holder.setTitleResId(this.titleResId.intValue());
            }
            if (this.subtitleResId != null) {
                holder.setSubtitleResId(this.subtitleResId);
            }
            if (this.iconResId != null) {
                holder.setIconResId(this.iconResId);
            }
            // A background color ID of 0 counts as unset and is skipped, the same way null
            // resource IDs are.
            if (content != null && content.getBackgroundColorId() != 0) {
                holder.setBackgroundColorId(content.getBackgroundColorId());
            }
            if (this.badgeResId != null) {
                holder.setBadgeResId(this.badgeResId);
            }
            if (this.hintResId != null) {
                holder.setHintResId(this.hintResId);
            }
            // The listener and visibility are passed on every bind, even when null or false, so
            // they overwrite what a recycled holder carried.
            holder.setClickListener(clickListener);
            holder.setVisible(visible);
        }
    }
}
