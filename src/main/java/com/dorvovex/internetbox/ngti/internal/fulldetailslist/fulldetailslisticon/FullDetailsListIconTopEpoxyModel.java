/*
 * Epoxy row model in which the whole row layout, not a single icon, takes clicks. bind attaches
 * clickListener to rowView, and unbind detaches it so a recycled view keeps no stale handler.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListIconTopEpoxyModel
        extends EpoxyModelWithHolder<FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop> {

    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.full_details_list_icon_top;
    }

    @Override
    public void bind(FullDetailsListIconTop holder) {
        // A null clickListener simply leaves the row with no click handler.
        holder.rowView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(FullDetailsListIconTop holder) {
        holder.rowView.setOnClickListener(null);
    }

    /**
     * rowView is filled by the generated ViewBinding from R.id.full_icon_top.
     */
    static class FullDetailsListIconTop extends BaseEpoxyHolder {
        @BindView(R.id.full_icon_top) ConstraintLayout rowView;
    }
}
