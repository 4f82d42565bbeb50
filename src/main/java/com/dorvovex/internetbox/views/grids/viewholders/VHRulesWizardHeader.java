/*
 * Binds a rules wizard header row by putting the item's title into its single text view.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVRulesWizzardHeader;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHRulesWizardHeader extends AbstractRecyclerItemView {


    public TextView headerTitle;

    public VHRulesWizardHeader(View view) {
        super(view);
    }


    public static VHRulesWizardHeader create(ViewGroup parent) {
        // attachToRoot is false: the parent's layout params are used, but the RecyclerView adds
        // the row itself.
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_rules_wizzard_header, parent, false);
        return new VHRulesWizardHeader(view);
    }


    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        // The cast throws ClassCastException if the adapter binds any other item type to this
        // holder.
        RVRulesWizzardHeader rvItem = (RVRulesWizzardHeader) item;
        headerTitle.setText(rvItem.getTitle());
    }
}
