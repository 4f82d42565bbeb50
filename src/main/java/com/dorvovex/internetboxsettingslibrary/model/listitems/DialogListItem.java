/*
 * Presents one radio-button choice with a label for a selection list. getView binds the item to a
 * row, tags the row's radio button with this item and remembers that button; setSelected later
 * uses the tag to update the button only while it still belongs to this item, since rows can be
 * reused for other items.
 */
package com.dorvovex.internetboxsettingslibrary.model.listitems;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorvovex.internetboxsettingslibrary.R;
import com.dorvovex.internetboxsettingslibrary.interfaces.BaseListItem;

public class DialogListItem implements BaseListItem {
    String label;
    boolean selected;
    /**
     * Last radio button bound in getView; another item may since have retagged it.
     */
    RadioButton rb;

    public DialogListItem(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    public View getView(View recycleView, ViewGroup parentView, Context context) {
        if (recycleView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            recycleView = inflater.inflate(R.layout.dialog_list_item, parentView, false);
        }

        TextView tv = (TextView) recycleView.findViewById(R.id.dialog_list_label);
        tv.setText(this.label);

        rb = (RadioButton) recycleView.findViewById(R.id.dialog_list_radio_button);
        // Tagging lets setSelected tell whether this reused button still belongs to this item.
        rb.setTag(this);
        rb.setChecked(selected);
        return recycleView;
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Updates the flag, and the last bound button while it still shows this item; call only after
     * getView, since rb is null before that.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        // Example: after recycling, item B's getView retags the same button; A.setSelected(true)
        // then changes only A's flag and leaves B's check mark alone.
        if (rb.getTag() == this) {
            rb.setChecked(selected);
        }
    }

    @Override
    public int getType() {
        return 0;
    }

}
