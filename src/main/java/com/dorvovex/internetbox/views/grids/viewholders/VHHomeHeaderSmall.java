/*
 * Shows a small header row with a title and a divider. The divider is shown only when the item
 * asks for it; otherwise it is GONE and takes no space.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeHeaderItemSmall;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHHomeHeaderSmall extends AbstractRecyclerItemView {
    public TextView headerTitle;
    public View divider;

    public VHHomeHeaderSmall(final View itemView) {
        super(itemView);
    }

    public static VHHomeHeaderSmall create(final ViewGroup viewGroup) {
        final View view = AppHolder.getLayoutInflater().inflate(R.layout.view_summary_header_small, viewGroup, false);
        return new VHHomeHeaderSmall(view);
    }

    @Override
    public void bindView(final int position, final AbstractRecyclerItem item) {
        final HomeHeaderItemSmall rvItem = (HomeHeaderItemSmall) item;
        headerTitle.setText(rvItem.getTitle());
        divider.setVisibility(rvItem.isShowDivider() ? View.VISIBLE : View.GONE);
    }
}
