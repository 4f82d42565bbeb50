/*
 * Builds the row views for a list of rules. Each view type number is turned back into a
 * HomeViewType and mapped to a rule row, a button row or a separator.
 */
package app.home.recycler.adapters;

import android.view.ViewGroup;

import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeButton;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeRule;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import app.home.device.viewholders.HomeSeparatorViewHolder;

import java.util.ArrayList;

public class HomeRuleAdapter extends AbstractRecyclerAdapter {

    public HomeRuleAdapter(ArrayList<AbstractRecyclerItem> items) {
        super(items);
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is used as an index into HomeViewType.values(), so it must be a valid
        // ordinal; any other number throws ArrayIndexOutOfBoundsException.
        switch (HomeViewType.values()[viewType]) {
            case Rule:
                return VHHomeRule.create(parent);
            case Button:
                return VHHomeButton.create(parent);
            default:
                return HomeSeparatorViewHolder.create(parent);
        }
    }
}
