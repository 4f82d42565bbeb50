/*
 * Routes a debounced tap on the add/remove grid's empty-state button to the grid view. Butter
 * Knife's base class passes on only the first click of a quick burst.
 */
package app.ui.grids;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.grids.AddRemoveDevicesGridView;
import com.dorvovex.internetbox.views.grids.AddRemoveDevicesGridView_ViewBinding;

public class AddRemoveGridEmptyViewListener extends DebouncingOnClickListener {
    public final AddRemoveDevicesGridView_ViewBinding binding;
    public final AddRemoveDevicesGridView view;

    public AddRemoveGridEmptyViewListener(AddRemoveDevicesGridView_ViewBinding binding, AddRemoveDevicesGridView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View p0) {
        // The clicked view is unused; the grid decides what the empty-state button does.
        view.onEmptyViewButtonClicked();
    }
}
