/*
 * Shows one button row in a recycler list. The button field is assigned by
 * VHHomeButton_ViewBinding after inflation, and bindView copies the item's title, click listener
 * and inactive flag onto the button.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVHomeButton;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHHomeButton extends AbstractRecyclerItemView {
    public Button button;

    public VHHomeButton(final View itemView) {
        super(itemView);
    }

    public static VHHomeButton create(final ViewGroup viewGroup) {
        final View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_grid_button, viewGroup, false);
        return new VHHomeButton(view);
    }

    /**
     * Any layout passed here must still contain the button id that the binding class looks up.
     */
    public static VHHomeButton createWithLayout(final ViewGroup viewGroup, final int layoutId) {
        final View view = AppHolder.getLayoutInflater().inflate(layoutId, viewGroup, false);
        return new VHHomeButton(view);
    }

    @Override
    public void bindView(final int position, final AbstractRecyclerItem item) {
        final RVHomeButton rvItem = (RVHomeButton) item;
        button.setText(rvItem.getTitle());
        button.setOnClickListener(rvItem.getOnClickListener());
        // An inactive item yields a disabled button, which shows its text but does not respond to
        // the listener set above.
        button.setEnabled(!rvItem.isInactive());
    }
}
