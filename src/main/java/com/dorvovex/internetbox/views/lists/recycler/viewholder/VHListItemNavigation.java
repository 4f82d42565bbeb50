/*
 * A navigation row with a label, an optional additional description, state text, a leading icon,
 * an arrow and a state icon. bind() fills all of them from a ListItemContent and sets visibility
 * in both branches, so a reused row drops its previous item's views. The arrow and state icons
 * come from arrowIconRes and stateIconRes, so their setters must run before bind() to show.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.ViewUtils;

import app.camera.events.ListItemViewHolder;
import app.home.sections.ListItemContent;

public class VHListItemNavigation extends ListItemViewHolder {

    public TextView labelView;

    public TextView stateView;

    public TextView descriptionView;

    public ImageView iconView;

    public ImageView arrowView;

    public View spaceLeft;

    public ImageView stateIconView;

    /**
     * Drawable ids for the arrow and the state icon. The default, 0, hides the view.
     */
    public int arrowIconRes;
    public int stateIconRes;


    public VHListItemNavigation(LayoutInflater inflater, ViewGroup parent) {
        super(R.layout.list_item_navigation, inflater, parent);

        // Stores a string resource on the row view under the divider_rule_tag key; nothing in this
        // class reads it back.
        itemView.setTag(R.id.divider_rule_tag, AppHolder.getString(R.string.list_row_with_divider_padding_tag));
    }

    /**
     * A resource id of 0 means no icon, so the view is removed from the layout instead of showing
     * an empty image.
     */
    public final void setIconOrHide(ImageView iconView, int icon) {
        if (icon != 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(icon);
        } else {
            iconView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(ListItemContent listItemContent) {
        super.bind(listItemContent);

        labelView.setText(listItemContent.getLabel());
        labelView.setTextColor(AppHolder.getColor(listItemContent.getLabelColorId() != 0 ? listItemContent.getLabelColorId() : R.color.black));

        if (TextUtils.isEmpty(listItemContent.getAdditionalDescription())) {
            descriptionView.setVisibility(View.GONE);
        } else {
            descriptionView.setVisibility(View.VISIBLE);
            descriptionView.setText(listItemContent.getAdditionalDescription());
        }

        if (TextUtils.isEmpty(listItemContent.getDescription())) {
            // INVISIBLE rather than GONE keeps the state view's space in the layout even when it
            // has no text.
            stateView.setVisibility(View.INVISIBLE);
        } else {
            stateView.setVisibility(View.VISIBLE);
            stateView.setText(listItemContent.getDescription());
        }

        boolean hasIcon = listItemContent.hasIconId();
        // Only rows with an icon are resized to list_item_navigation_big_icon_width; rows without
        // one hide the view below.
        if (hasIcon) {
            ViewGroup.LayoutParams params = iconView.getLayoutParams();
            int size = (int) AppHolder.getDimension(R.dimen.list_item_navigation_big_icon_width);
            params.height = params.width = size;
        }

        // Color.TRANSPARENT is set when no icon color id is given, which replaces any filter left
        // by the previous item. The same filter also goes to the state icon.
        int colorFilter = listItemContent.getIconColorId() != 0
                ? AppHolder.getColor(listItemContent.getIconColorId())
                : Color.TRANSPARENT;
        iconView.setColorFilter(colorFilter);
        iconView.setVisibility(hasIcon ? View.VISIBLE : View.GONE);
        iconView.setImageResource(listItemContent.getIconId());

        setIconOrHide(arrowView, arrowIconRes);
        stateIconView.setColorFilter(colorFilter);
        setIconOrHide(stateIconView, stateIconRes);
        ViewUtils.setLeftMargin(spaceLeft, listItemContent.getCustomLeftMargin());
    }

    public void setArrowIconRes(int arrowIconRes) {
        this.arrowIconRes = arrowIconRes;
    }

    public void setStateIconRes(int stateIconRes) {
        this.stateIconRes = stateIconRes;
    }

}
