/*
 * Creates the row views for a list of home rules by reading the view type as a HomeViewType
 * ordinal and mapping it to a rule row, a button row or, for every other type, a separator. The
 * item list goes unchanged to AbstractRecyclerAdapter, and onCreateViewHolder only forwards to
 * createItemView.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSeparatorView;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeButton;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeRule;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class HomeRulesAdapter extends AbstractRecyclerAdapter {

    public HomeRulesAdapter(ArrayList<AbstractRecyclerItem> listItems) {
        super(listItems);
    }

    public AbstractRecyclerItemView createItemView(ViewGroup parent, int viewType) {
        // viewType must be a valid HomeViewType ordinal; a negative or too large value throws
        // ArrayIndexOutOfBoundsException.
        HomeViewType homeViewType = HomeViewType.values()[viewType];

        switch (homeViewType) {

            case Rule:
                return VHHomeRule.create(parent);
            case Button:
                return VHHomeButton.create(parent);
            // Any HomeViewType other than Rule or Button, including Scene, gets a separator rather
            // than an error.
            default:
                return HomeSeparatorView.create(parent);
        }
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemView(viewGroup,viewType);
    }
}
