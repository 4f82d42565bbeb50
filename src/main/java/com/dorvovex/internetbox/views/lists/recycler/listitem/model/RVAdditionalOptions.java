/*
 * List row for an additional-options entry. Besides the base binding, it binds the content on the
 * options holder. When the content has a URL, a click opens that URL in an external app or its
 * store page.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.view.View;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHAdditionalOptions;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

public class RVAdditionalOptions extends BaseRecyclerViewItem {

    public RVAdditionalOptions(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_ADDITIONAL_OPTIONS;
    }

    /********************
     * UPDATE ITEM
     ********************/

    @Override
    protected void updateHolder(VHBase vhBase) {
        // The cast requires the adapter to pass a VHAdditionalOptions for this view type. Without
        // a URL, no click listener is set here.
        VHAdditionalOptions vh = (VHAdditionalOptions) vhBase;
        if (vh != null) {
            vh.bind(getContent());
            if (content.getUrl() != null) {
                vh.setClickListener(v -> openExternalApp(v));
            }
        }
    }

    private void openExternalApp(View view) {
        AndroidUtils.openExternalAppOrGooglePlayAppDetails(content.getUrl(), null);
    }
}
