/*
 * Shows a wizard label and its value. bindView sets the title directly and passes the subtitle to
 * a helper that resizes the text up to a maximum size read from an integer resource.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardLabelValue;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.commonutilityandroid.utils.TextViewUtils;

public class VHHomeWizardLabelValue extends AbstractRecyclerItemView {
    public View parent;
    public TextView title;
    public TextView subtitle;

    public VHHomeWizardLabelValue(View itemView) {
        super(itemView);
    }

    public static VHHomeWizardLabelValue create(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_wizard_label_value, parent, false);
        return new VHHomeWizardLabelValue(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem abstractRecyclerItem) {
        RVHomeWizardLabelValue item = (RVHomeWizardLabelValue) abstractRecyclerItem;
        title.setText(item.getTitle());

        // The size cap is read from resources on every bind rather than stored in the holder.
        TextViewUtils.setTextAndAutoresizeWithMaxTextSize(subtitle,
                item.getSubtitle(),
                AppHolder.getInteger(R.integer.wizard_select_view_max_size));
    }
}
