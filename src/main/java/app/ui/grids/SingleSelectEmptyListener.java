/*
 * Routes a debounced tap on the single-select grid's empty-state button to the grid view. Butter
 * Knife's base class passes on only the first click of a quick burst.
 */
package app.ui.grids;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.grids.SingleSelectDeviceGridView;
import com.dorvovex.internetbox.views.grids.SingleSelectDeviceGridView_ViewBinding;

public class SingleSelectEmptyListener extends DebouncingOnClickListener {
    public final SingleSelectDeviceGridView_ViewBinding binding;
    public final SingleSelectDeviceGridView view;

    public SingleSelectEmptyListener(SingleSelectDeviceGridView_ViewBinding binding, SingleSelectDeviceGridView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View p0) {
        // The clicked view is unused; the grid view handles the action.
        view.onEmptyViewButtonClicked();
    }
}
