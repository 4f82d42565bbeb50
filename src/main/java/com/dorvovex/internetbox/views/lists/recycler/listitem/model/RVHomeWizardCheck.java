/*
 * Checkbox-style row for a home wizard. It keeps a label, a checked flag and a click listener, and
 * pushes all three to the holder on every bind. The label is read once from the content in the
 * constructor, so later label changes in the content are not picked up.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model;

import android.view.View;

import com.dorvovex.internetbox.views.lists.ListItemContent;
import com.dorvovex.internetbox.views.lists.recycler.adapter.RecyclerViewListItemType;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHHomeWizardCheck;

public class RVHomeWizardCheck extends BaseRecyclerViewItem {

    protected String text;
    protected boolean checked;
    protected View.OnClickListener clickListener;

    public RVHomeWizardCheck(ListItemContent content) {
        super(content);
        viewType = RecyclerViewListItemType.TYPE_HOME_WIZARD_CHECK;
        // Content must be non-null here, unlike in the base constructor, because its label is read
        // directly.
        this.text = content.getLabel();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    protected void updateHolder(VHBase vhBase) {
        // There is no null check, so the adapter must pass a VHHomeWizardCheck for this view type.
        // The setters only store values, which the holder sees at the next bind.
        VHHomeWizardCheck vh = (VHHomeWizardCheck) vhBase;
        vh.setText(text);
        vh.setClickListener(clickListener);
        vh.setChecked(checked);
    }
}
