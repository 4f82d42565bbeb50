/*
 * List row with a label, an optional icon and an on/off switch whose state lives in the content.
 * On each bind, init shows the content's checked state without triggering the callback, then
 * installs a listener that writes the user's change back into the content before telling the
 * container. The generated binding supplies the views before init uses them.
 */
package com.dorvovex.internetbox.model.listitems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.ViewUtils;

import app.home.sections.ListItem;
import app.home.sections.ListItemContent;

public class ListItemToggle extends ListItem {

    public ListItemToggle(ListItemContent content) {
        super(content);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_toggle;
    }

    @Override
    public ItemViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public Class<? extends ItemViewHolder> getViewHolderClass() {
        return ViewHolder.class;
    }

    protected static class ViewHolder extends ItemViewHolder {

        public TextView labelView;

        public SwitchCompat switchButton;

        public ImageView iconView;

        public View topLineView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void init(View view) {
            ListItemContent content = item.getContent();
            labelView.setText(content.getLabel());
            // The switch's content description is set from the analytics text.
            switchButton.setContentDescription(content.getAnalyticsInfo());

            // The old listener is removed first so that setChecked, which applies the stored state
            // to a possibly reused switch, does not report a toggle the user never made.
            switchButton.setOnCheckedChangeListener(null);
            switchButton.setChecked(content.isOn());
            // A new listener is installed on every bind, so it always writes to the content of the
            // item currently shown.
            switchButton.setOnCheckedChangeListener((v, isChecked) -> {
                content.setOn(isChecked);
                ListItemContent.ListItemListener listener = content.getContainer();
                // The content's state is updated first, so it is current even when no container
                // listener exists.
                if (listener != null) {
                    listener.handleToggle(content.getId(), v, isChecked);
                }
            });

            // Only big icons are resized; other icons keep the size set in their layout.
            if (content.isBigIcon()) {
                ViewUtils.updateViewSize(iconView, (int) AppHolder.getDimension(R.dimen.big_icon_size));
            }
            // A color id of 0 passes 0 to setColorFilter, which clears a tint left from an earlier
            // bind.
            iconView.setColorFilter(content.getIconColorId() != 0 ? AppHolder.getColor(content.getIconColorId()) : 0);
            iconView.setVisibility(content.hasIconId() ? View.VISIBLE : View.GONE);
            iconView.setImageResource(content.getIconId());
            // The top line is shown or hidden from the content flag.
            topLineView.setVisibility(content.isShowTopLine() ? View.VISIBLE : View.GONE);
        }
    }
}
