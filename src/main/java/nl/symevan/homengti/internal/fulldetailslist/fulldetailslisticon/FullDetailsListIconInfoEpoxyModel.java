/*
 * Epoxy row model for an info icon. bind makes the whole row clickable and shows the icon from
 * iconResourceId. unbind only detaches the listener, leaving the image in place until the next
 * bind replaces it.
 */
package nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListIconInfoEpoxyModel extends EpoxyModelWithHolder<FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo> {
    /**
     * Written through the setters of the concrete model, which record the mutation first.
     */
    int iconResourceId;
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_icon_info;
    }

    @Override public void bind(FullDetailsListIconInfo holder) {
        // The listener goes on the row container, so a tap anywhere in the row triggers it, not
        // only on the image.
        holder.rowView.setOnClickListener(clickListener);
        holder.iconImageView.setImageResource(iconResourceId);
    }

    @Override public void unbind(FullDetailsListIconInfo holder) {
        holder.rowView.setOnClickListener(null);
    }

    static class FullDetailsListIconInfo extends BaseEpoxyHolder {
        @BindView(R.id.full_details_icon_info) ConstraintLayout rowView;
        @BindView(R.id.full_details_icon_info_image) ImageView iconImageView;
    }
}
