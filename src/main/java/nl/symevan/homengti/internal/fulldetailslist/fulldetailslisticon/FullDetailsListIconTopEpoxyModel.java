/*
 * Epoxy row model for the top icon row. Its only state is a click listener, attached to the row
 * container on bind and removed on unbind so that a recycled view drops it.
 */
package nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListIconTopEpoxyModel extends EpoxyModelWithHolder<FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop> {
    /**
     * Applied to the whole row container. When null, bind leaves the row without a listener.
     */
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_icon_top;
    }

    @Override public void bind(FullDetailsListIconTop holder) {
        holder.rowView.setOnClickListener(clickListener);
    }

    @Override public void unbind(FullDetailsListIconTop holder) {
        holder.rowView.setOnClickListener(null);
    }

    static class FullDetailsListIconTop extends BaseEpoxyHolder {
        @BindView(R.id.full_icon_top) ConstraintLayout rowView;
    }
}
