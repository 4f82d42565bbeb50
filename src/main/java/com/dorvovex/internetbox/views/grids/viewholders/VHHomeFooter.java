/*
 * Shows a footer title in a recycler list. bindView sets the text, then shrinks or restores the
 * title's margins depending on whether the text is empty, and last applies an optional custom
 * bottom margin from the item.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeFooterItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHHomeFooter extends AbstractRecyclerItemView {
    public TextView title;
    /**
     * The layout's own margins in left, top, right, bottom order, captured once on the first bind
     * before any change. Because they are never re-read, later binds always restore these original
     * values.
     */
    private int[] defaultMargins;

    public VHHomeFooter(final View itemView) {
        super(itemView);
    }

    public static VHHomeFooter create(final ViewGroup viewGroup) {
        final View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_grid_footer, viewGroup, false);
        return new VHHomeFooter(view);
    }

    @Override
    public void bindView(final int position, final AbstractRecyclerItem item) {
        final HomeFooterItem rvItem = (HomeFooterItem) item;
        final String titleText = rvItem.getTitle();
        title.setText(titleText);
        // An empty or null title zeroes all margins, so the footer takes no extra space. The
        // layout's margins are put back when this view is later bound to an item that has a title.
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
        if (defaultMargins == null) {
            defaultMargins = new int[]{marginLayoutParams.leftMargin, marginLayoutParams.topMargin,
                    marginLayoutParams.rightMargin, marginLayoutParams.bottomMargin};
        }
        if (TextUtils.isEmpty(titleText)) {
            marginLayoutParams.setMargins(0, 0, 0, 0);
        } else {
            marginLayoutParams.setMargins(defaultMargins[0], defaultMargins[1], defaultMargins[2], defaultMargins[3]);
        }
        title.setLayoutParams(marginLayoutParams);

        // This runs after the zero-or-restore step, so a custom bottom margin overrides it.
        // Example: an empty title with a custom bottom margin of 24 ends with margins 0, 0, 0, 24.
        if (rvItem.getCustomBottomMargin() != null) {
            final ViewGroup.MarginLayoutParams marginLayoutParamsMod = (ViewGroup.MarginLayoutParams) title.getLayoutParams();
            marginLayoutParamsMod.bottomMargin = rvItem.getCustomBottomMargin();
            title.setLayoutParams(marginLayoutParamsMod);
        }
    }
}
