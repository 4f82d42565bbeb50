/*
 * Describes one icon row for the Epoxy list. It holds the drawable resource id, whether the icon
 * is selected and the click listener, and bind copies these onto the holder's ImageView. The
 * holder reaches that ImageView through its @BindView field.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsIconListEpoxyModel extends EpoxyModelWithHolder<FullDetailsIconListEpoxyModel.FullDetailsIconList> {

    /**
     * Package-private, so the setters in the subclass can write these fields directly.
     */
    int iconResourceId;
    boolean iconSelected;

    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_icon_list;
    }

    @Override
    public void bind(FullDetailsIconList holder) {
        // mutate() gives this row its own drawable state, so tinting the selected icon does not
        // tint the same drawable where it is shown elsewhere.
        Drawable drawable = holder.iconImageView.getResources().getDrawable(iconResourceId).mutate();
        // Tint the icon of the currently selected device type
        if (iconSelected)
            drawable.setColorFilter(ContextCompat.getColor(holder.iconImageView.getContext(), R.color.colorBlueButton), PorterDuff.Mode.SRC_IN);
        holder.iconImageView.setImageDrawable(drawable);
        holder.iconImageView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(FullDetailsIconList holder) {
        // Clearing the listener and the image keeps a recycled row from showing or reacting for
        // its previous icon.
        holder.iconImageView.setOnClickListener(null);
        holder.iconImageView.setImageDrawable(null);
    }

    static class FullDetailsIconList extends BaseEpoxyHolder {
        @BindView(R.id.full_icon_list)
        ImageView iconImageView;
    }
}
