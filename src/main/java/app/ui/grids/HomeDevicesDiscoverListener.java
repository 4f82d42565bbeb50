/*
 * Routes a debounced tap on the home grid's empty-state discover button to the grid view. Butter
 * Knife's base class passes on only the first click of a quick burst.
 */
package app.ui.grids;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.grids.HomeDevicesGridView;
import com.dorvovex.internetbox.views.grids.HomeDevicesGridView_ViewBinding;

public class HomeDevicesDiscoverListener extends DebouncingOnClickListener {
    public final HomeDevicesGridView_ViewBinding binding;
    public final HomeDevicesGridView view;

    public HomeDevicesDiscoverListener(HomeDevicesGridView_ViewBinding binding, HomeDevicesGridView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View p0) {
        // The clicked view is unused; the grid view handles the action.
        view.onEmptyViewDiscoverButtonClicked();
    }
}
