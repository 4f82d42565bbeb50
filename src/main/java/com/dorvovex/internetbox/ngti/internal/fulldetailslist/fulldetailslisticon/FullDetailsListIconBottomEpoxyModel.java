/*
 * Epoxy row model that shows a clickable icon, optionally tinted. bind loads the drawable named by
 * iconResId, sets or clears its color filter depending on tinted, then sets the image and the
 * click listener. unbind removes both again, so a recycled view keeps neither the old image nor
 * the old listener.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListIconBottomEpoxyModel
        extends EpoxyModelWithHolder<FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom> {

    int iconResId;
    boolean tinted;
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.full_details_list_icon_bottom;
    }

    @Override
    public void bind(FullDetailsListIconBottom holder) {
        // iconResId must name a drawable resource, because the drawable is loaded from it with no
        // check.
        Drawable drawable = holder.iconImageView.getResources().getDrawable(iconResId);
        if (tinted) {
            // With SRC_IN the filter color replaces the drawable's colors wherever the drawable is
            // not transparent, so the icon keeps its shape but takes the tint color.
            drawable.setColorFilter(ContextCompat.getColor(holder.iconImageView.getContext(), R.color.full_details_list_icon_bottom_a_color_filter), PorterDuff.Mode.SRC_IN);
        } else {
            // An untinted row explicitly sets the filter to null instead of leaving whatever
            // filter the drawable carried.
            drawable.setColorFilter(null);
        }
        holder.iconImageView.setImageDrawable(drawable);
        holder.iconImageView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(FullDetailsListIconBottom holder) {
        holder.iconImageView.setOnClickListener(null);
        holder.iconImageView.setImageDrawable(null);
    }

    static class FullDetailsListIconBottom extends BaseEpoxyHolder {
        @BindView(R.id.full_icon_bottom) ImageView iconImageView;
    }
}
