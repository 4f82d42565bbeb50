/*
 * Navigation row whose click is handed to the content's container as a web link, passing the
 * content id, its URL and the clicked view; with no container the click does nothing.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.view.View;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;

public class RVListItemWebLink extends RVListItemNavigation {

    public RVListItemWebLink(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.LIST_ITEM_WEBLINK;
    }

    @Override
    protected void handleClick(View view) {
        ListItemContent.ListContainerInterface container = content.getContainer();
        if (container != null) {
            container.handleWebLinkClick(content.getId(), content.getUrl(), view);
        }
    }
}
