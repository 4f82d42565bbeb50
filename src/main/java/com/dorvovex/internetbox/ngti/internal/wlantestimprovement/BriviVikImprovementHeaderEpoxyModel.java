/*
 * Binds the header row layout to one string resource. The holder finds the title view once per
 * inflated row in bindView, and bind sets the text from titleResId each time the model is shown.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;

/**
 * Section header of the improvement list: one title text from a string resource.
 */
public abstract class BriviVikImprovementHeaderEpoxyModel extends EpoxyModelWithHolder<BriviVikImprovementHeaderEpoxyModel.BriviVikImprovementHeader> {
    /**
     * Must name a string resource when bind runs, since TextView.setText(int) looks the id up and
     * throws for an id that has none, such as 0.
     */
    public int titleResId;

    @Override
    public void bind(@NonNull BriviVikImprovementHeader holder) {
        holder.titleTextView.setText(titleResId);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_wlan_test_improvement_header;
    }

    public static class BriviVikImprovementHeader extends EpoxyHolder {
        public TextView titleTextView;

        @Override
        protected void bindView(@NonNull View itemView) {
            titleTextView = itemView.findViewById(R.id.wlan_test_improvement_header_title);
        }
    }
}
