/*
 * Binds one clickable improvement row: the title text from titleResId, the divider's left margin
 * and the row's click listener. unbind removes the listener again, so a recycled row keeps no
 * listener from an earlier model.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;

/**
 * One improvement the user can open: a title from a string resource and a divider below it. The
 * last row's divider runs from the start edge (noStartMargin).
 */
public abstract class BriviVikImprovementInfoEpoxyModel extends EpoxyModelWithHolder<BriviVikImprovementInfoEpoxyModel.BriviVikImprovementInfo> {
    public int titleResId;
    public boolean noStartMargin;
    public View.OnClickListener clickListener;

    @Override
    public void bind(@NonNull BriviVikImprovementInfo holder) {
        holder.titleTextView.setText(titleResId);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.divider.getLayoutParams();
        // dividerStartMargin starts at -1 and takes the layout's own margin on the holder's first
        // bind, so a reused holder whose margin was set to 0 can get it back. Example: with a
        // layout margin of 16, a first bind with noStartMargin sets 0, and a later bind without it
        // restores 16 from the cache rather than 0 from the params.
        if (holder.dividerStartMargin < 0) {
            holder.dividerStartMargin = params.leftMargin;
        }
        params.setMargins(noStartMargin ? 0 : holder.dividerStartMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        // Setting the params again is what makes the divider lay out with the new margin.
        holder.divider.setLayoutParams(params);
        holder.row.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(@NonNull BriviVikImprovementInfo holder) {
        holder.row.setOnClickListener(null);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_wlan_test_improvement_info;
    }

    public static class BriviVikImprovementInfo extends EpoxyHolder {
        public View row;
        public TextView titleTextView;
        public View divider;
        int dividerStartMargin = -1;

        @Override
        protected void bindView(@NonNull View itemView) {
            row = itemView;
            titleTextView = itemView.findViewById(R.id.wlan_test_improvement_info_title);
            divider = itemView.findViewById(R.id.wlan_test_improvement_info_border);
        }
    }
}
