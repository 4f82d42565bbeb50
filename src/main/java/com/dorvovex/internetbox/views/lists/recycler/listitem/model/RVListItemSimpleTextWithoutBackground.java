/*
 * Text row like RVListItemSimpleText, but bound to a VHSimpleTextWithoutBackground and taking a
 * CharSequence, so styled text with spans can be passed through.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSimpleTextWithoutBackground;

public class RVListItemSimpleTextWithoutBackground extends BaseRecyclerViewItem {


    public RVListItemSimpleTextWithoutBackground(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_SIMPLE_TEXT_WITHOUT_BACKGROUND;
    }

    /**
     * Stores only; there is no refresh, so the change shows at the next bind.
     */
    public void setText(CharSequence text) {
        this.text = text;
    }

    private CharSequence text;

    @Override
    protected void updateHolder(VHBase viewHolder) {
        VHSimpleTextWithoutBackground holder = (VHSimpleTextWithoutBackground) viewHolder;
        // Null text is skipped, so a recycled holder keeps its previous text.
        if (text != null) {
            holder.setText(text);
        }
    }
}
