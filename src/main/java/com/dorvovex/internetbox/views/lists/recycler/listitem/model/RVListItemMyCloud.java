/*
 * Banner row that, on each bind, attaches a click listener which opens the app for the content's
 * URL, or its store page, through AndroidUtils. The item keeps no state besides the inherited
 * content.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.view.View;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemMyCloud;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

public class RVListItemMyCloud extends BaseRecyclerViewItem {

    public RVListItemMyCloud(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_MY_CLOUD_BANNER;
    }

    @Override
    protected void updateHolder(VHBase viewHolder) {
        VHListItemMyCloud holder = (VHListItemMyCloud) viewHolder;
        if (holder != null) {
            // A fresh method reference is attached on every bind, so a recycled holder always
            // calls back into the item currently bound to it.
            holder.setClickListener(this::openMyCloudApp);
        }
    }

    private void openMyCloudApp(View v) {
        // The URL is read at click time, not at bind time.
        AndroidUtils.openExternalAppOrGooglePlayAppDetails(content.getUrl(), null);
    }

}
