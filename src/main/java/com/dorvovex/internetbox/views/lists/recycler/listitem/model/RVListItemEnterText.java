/*
 * Backs a text input row. Label and analytics name are read once from the content in the
 * constructor; text, hint and editing listener are set afterwards. Each bind pushes all five
 * values onto a VHListItemEnterText.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import com.dorvovex.internetbox.interfaces.UserEditingListener;
import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemEnterText;

public class RVListItemEnterText extends BaseRecyclerViewItem {


    private UserEditingListener editingListener;

    /**
     * Stores only; the bound view shows the new text at the next bind.
     */
    public void setText(String text) {
        this.text = text;
    }

    public void setEditingListener(UserEditingListener editingListener) {
        this.editingListener = editingListener;
    }

    private String text;
    private String label;
    private String analyticsName;
    private String hintText;

    public RVListItemEnterText(ListItemContent content) {
        super(content);

        viewType = RecyclerViewListItemType.LIST_ITEM_ENTER_TEXT;
        // The content is dereferenced here, so a null content throws in the constructor.
        label = content.getLabel();
        analyticsName = content.getAnalyticsInfo();

    }

    public void setHintText(String hintText) {
        this.hintText = hintText;
    }

    @Override
    protected void updateHolder(VHBase viewHolder) {

        VHListItemEnterText holder = ((VHListItemEnterText) viewHolder);
        if (holder != null) {

            // No value is skipped: nulls are passed on too, so a recycled holder gets this item's
            // values, including null ones.
            holder.setLabel(label);
            holder.setHintText(hintText);
            holder.setText(text);
            holder.setAnalyticsName(analyticsName);
            holder.setEditingListener(editingListener);

        }

    }
}
