/*
 * Binds a wizard row that shows a title, an autosized subtitle and a chevron, and decides from the
 * item whether the row reacts to taps.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVHomeWizardSelect;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;
import com.weldenor.commonutilityandroid.utils.TextViewUtils;

public class VHHomeWizardSelect extends AbstractRecyclerItemView
{
    public View parent;
    public TextView title;
    public TextView subtitle;
    public View chevron;

    public VHHomeWizardSelect(View view)
    {
        super(view);
    }

    public static VHHomeWizardSelect create(ViewGroup parent)
    {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_wizard_select, parent, false);
        return new VHHomeWizardSelect(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item)
    {
        RVHomeWizardSelect typedItem = (RVHomeWizardSelect) item;
        title.setText(typedItem.getTitle());
        // The subtitle's text size is capped by the wizard_select_view_max_size integer resource,
        // while TextViewUtils does the resizing.
        TextViewUtils.setTextAndAutoresizeWithMaxTextSize(subtitle, typedItem.getSubtitle(), AppHolder.getInteger(R.integer.wizard_select_view_max_size));

        // Holders are reused across items, so both branches set the chevron and the listener
        // explicitly; skipping either would leave the previous item's state in place.
        if (typedItem.isClicksAreDisabled())
        {
            chevron.setVisibility(View.GONE);
            // Clearing the listener stops a disabled row from invoking a listener left by an
            // earlier binding.
            parent.setOnClickListener(null);
        }
        else
        {
            chevron.setVisibility(View.VISIBLE);
            parent.setOnClickListener(typedItem.getOnClickListener());
        }
    }


}
