/*
 * Row holder that shows a ListItemContent label in a centered text view. When the item's link text
 * occurs in the label, its last occurrence is coloured and underlined.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.CharSequenceUtils;

import app.camera.events.ListItemViewHolder;
import app.home.sections.ListItemContent;

public class VHAdditionalOptions extends ListItemViewHolder {

    public TextView tvLabel;

    public VHAdditionalOptions(LayoutInflater inflater, ViewGroup container) {
        super(R.layout.list_item_centered_text, inflater, container);
    }

    @Override
    public void bind(ListItemContent item) {
        super.bind(item);

        // A colour id of 0 means unset and falls back to black.
        tvLabel.setTextColor(AppHolder.getColor((item.getLabelColorId() == 0) ? R.color.black : item.getLabelColorId()));

        CharSequence label = item.getLabel();
        String linkText = item.getLinkText();

        if (linkText != null) {
            // Only the last occurrence counts. For example, label "Read more or more" with link
            // text "more" gives start 13 and end 17.
            int linkStart = label.toString().lastIndexOf(linkText);

            // When the link text is absent, lastIndexOf gives -1 and the label is shown without
            // spans.
            if (linkStart > -1) {
                // Link colour id 0 falls back to water_blue. The underline is then applied on top
                // of the coloured result.
                label = CharSequenceUtils.applyForegroundColorSpan(label, linkStart, linkStart + linkText.length(), (item.getLinkColorId() == 0) ? R.color.water_blue : item.getLinkColorId());
                label = CharSequenceUtils.applyUnderlineSpan(label, linkStart, linkStart + linkText.length());
            }
        }

        tvLabel.setText(label);
    }
}
