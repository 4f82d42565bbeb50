/*
 * Plain text row that passes its stored string to a VHSimpleText on bind.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest.VHSimpleText;

public class RVListItemSimpleText extends BaseRecyclerViewItem {


    public RVListItemSimpleText(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_SIMPLE_TEXT;
    }

    /**
     * Stores only; the row shows the new text at the next bind.
     */
    public void setText(String text) {
        this.text = text;
    }

    private String text;

    @Override
    protected void updateHolder(VHBase viewHolder) {
        VHSimpleText holder = (VHSimpleText) viewHolder;
        // Null text is skipped: setText(null) does not clear the view, and a recycled holder keeps
        // the text it last showed.
        if (text != null) {
            holder.setText(text);
        }
    }
}
