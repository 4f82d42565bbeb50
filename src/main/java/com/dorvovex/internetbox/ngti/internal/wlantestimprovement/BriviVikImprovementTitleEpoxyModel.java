/*
 * Binds the title row layout to a plain string. The holder finds the text view once per inflated
 * row, and bind copies title into it each time the model is shown.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;

/**
 * Title row of the improvement list: the node's name as plain text.
 */
public abstract class BriviVikImprovementTitleEpoxyModel extends EpoxyModelWithHolder<BriviVikImprovementTitleEpoxyModel.BriviVikImprovementTitle> {
    /**
     * A null title shows as empty text, because TextView.setText treats null as an empty string.
     */
    public String title;

    @Override
    public void bind(@NonNull BriviVikImprovementTitle holder) {
        holder.titleTextView.setText(title);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_wlan_test_improvement_title;
    }

    public static class BriviVikImprovementTitle extends EpoxyHolder {
        public TextView titleTextView;

        @Override
        protected void bindView(@NonNull View itemView) {
            titleTextView = itemView.findViewById(R.id.wlan_test_improvement_title);
        }
    }
}
