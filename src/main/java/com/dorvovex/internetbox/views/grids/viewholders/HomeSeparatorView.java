/*
 * Separator row of the home grid. create inflates the separator layout, and binding changes
 * nothing, so every separator looks the same whatever item it is bound to.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class HomeSeparatorView extends AbstractRecyclerItemView {

    private HomeSeparatorView(View itemView) {
        super(itemView);
    }

    public static HomeSeparatorView create(ViewGroup parent){
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_separator, parent, false);
        return new HomeSeparatorView(view);
    }

    /**
     * Position and item are ignored; the inflated layout is shown as is.
     */
    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
    }
}
