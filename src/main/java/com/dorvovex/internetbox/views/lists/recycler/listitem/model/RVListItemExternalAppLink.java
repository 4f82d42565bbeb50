/*
 * Navigation row whose click opens the app for the content's URL, or its store page, through
 * AndroidUtils. Binding, icon, label and listeners stay as in RVListItemNavigation; only the view
 * type and the last click step change.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.view.View;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

public class RVListItemExternalAppLink extends RVListItemNavigation {

    public RVListItemExternalAppLink(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.LIST_ITEM_EXTERNAL_APP_LINK;
    }

    @Override
    protected void handleClick(View view) {
        // This runs after the parent's dispatchClick has called any click and navigation listeners
        // that are set.
        AndroidUtils.openExternalAppOrGooglePlayAppDetails(content.getUrl(), null);
    }
}
