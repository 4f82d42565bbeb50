/*
 * Epoxy row model that shows one icon with an optional blue tint and a click listener. bind loads
 * the drawable for iconResId and either applies an SRC_IN color filter or clears it, depending on
 * tinted. It then sets the image and the listener. unbind removes both, so a recycled view keeps
 * no click handler from an earlier row.
 */
package nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListIconBottomEpoxyModel extends EpoxyModelWithHolder<FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom> {
    /**
     * Must name a drawable resource, because bind passes it straight to getDrawable.
     */
    int iconResId;
    boolean tinted;
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_icon_bottom;
    }

    @Override public void bind(FullDetailsListIconBottom holder) {
        Drawable drawable = holder.iconImageView.getResources().getDrawable(iconResId);
        // SRC_IN repaints the icon's visible pixels in colorBlueButton while keeping its
        // transparent areas.
        if (tinted) {
            drawable.setColorFilter(ContextCompat.getColor(holder.iconImageView.getContext(), R.color.colorBlueButton), PorterDuff.Mode.SRC_IN);
        } else {
            // The untinted branch explicitly sets the filter to null rather than leaving whatever
            // filter the drawable already carries.
            drawable.setColorFilter(null);
        }
        holder.iconImageView.setImageDrawable(drawable);
        holder.iconImageView.setOnClickListener(clickListener);
    }

    @Override public void unbind(FullDetailsListIconBottom holder) {
        holder.iconImageView.setOnClickListener(null);
        holder.iconImageView.setImageDrawable(null);
    }

    static class FullDetailsListIconBottom extends BaseEpoxyHolder {
        @BindView(R.id.full_icon_bottom) ImageView iconImageView;
    }
}
