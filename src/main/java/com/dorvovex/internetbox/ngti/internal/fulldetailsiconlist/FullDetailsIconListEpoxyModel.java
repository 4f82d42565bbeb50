/*
 * Epoxy model for one selectable icon. Bind loads the drawable for iconResId, tints it when tinted
 * is set, and attaches clickListener. Unbind removes both, so a recycled view keeps neither the
 * old image nor the old listener.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.dorvovex.internetbox.R;

import app.devicedetails.rows.ButterKnifeEpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;

public abstract class FullDetailsIconListEpoxyModel extends EpoxyModelWithHolder<FullDetailsIconListEpoxyModel.FullDetailsIconList> {

    public int iconResId;
    public boolean tinted;

    public View.OnClickListener clickListener;

    @Override
    public void unbind(FullDetailsIconList holder) {
        holder.iconImageView.setOnClickListener(null);
        holder.iconImageView.setImageDrawable(null);
    }

    @Override
    public void bind(FullDetailsIconList holder) {
        // mutate() gives this drawable its own state, so the colour filter below does not tint
        // other drawables loaded from the same resource, such as unselected icons.
        Drawable icon = holder.iconImageView.getResources().getDrawable(iconResId).mutate();
        if (tinted) {
            icon.setColorFilter(androidx.core.content.ContextCompat.getColor(holder.iconImageView.getContext(), R.color.colorBlueButton),
                    PorterDuff.Mode.SRC_IN);
        }
        holder.iconImageView.setImageDrawable(icon);
        holder.iconImageView.setOnClickListener(clickListener);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.row_full_details_list_icon_list;
    }

    public static class FullDetailsIconList extends ButterKnifeEpoxyModel {

        public ImageView iconImageView;
    }
}
