/*
 * Generic navigation row. Binding sets icon, label and content on a VHListItemNavigation and sends
 * clicks through dispatchClick. A click calls the optional View listener, then the optional
 * RVNavigationClickListener with this item, then handleClick. By default, handleClick forwards the
 * content ID and view to the content's container. Subclasses override handleClick to change only
 * that last step.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.view.View;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemNavigation;

public class RVListItemNavigation extends BaseRecyclerViewItem {

    private int iconResId;

    /**
     * Stays 0 unless setLabelResId is called, and is passed to the holder as is.
     */
    private int labelResId;

    private View.OnClickListener clickListener;

    private RVNavigationClickListener navigationClickListener;

    public RVListItemNavigation(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.LIST_ITEM_NAVIGATION;
        // The default icon resource; setIconResId replaces it before the next bind.
        iconResId = 2131231171;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setNavigationClickListener(RVNavigationClickListener navigationClickListener) {
        this.navigationClickListener = navigationClickListener;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public void setLabelResId(int labelResId) {
        this.labelResId = labelResId;
    }

    protected void handleClick(View v) {
        ListItemContent.ListContainerInterface lc = content.getContainer();
        // Without a container, the click ends here after any listeners have run.
        if (lc != null) {
            lc.handleClick(content.getId(), v);
        }
    }

    @Override
    protected void updateHolder(VHBase viewHolder) {
        VHListItemNavigation holder = (VHListItemNavigation) viewHolder;
        if (holder != null) {
            holder.setClickListener(this::dispatchClick);
            holder.setIconResId(iconResId);
            holder.setLabelResId(labelResId);
            holder.bindContent(getContent());
        }
    }

    /**
     * Both listeners run before handleClick, so their side effects happen before the container or
     * an overriding subclass handles the click.
     */
    private void dispatchClick(View v) {
        if (this.clickListener != null) {
            this.clickListener.onClick(v);
        }
        if (this.navigationClickListener != null) {
            this.navigationClickListener.onClick(this);
        }
        handleClick(v);
    }

    /**
     * Lets a caller receive the clicked item itself rather than the View.
     */
    public interface RVNavigationClickListener {
        void onClick(RVListItemNavigation item);
    }
}
