/*
 * Debounced click handler for the rearrange header's up arrow. It forwards each accepted click to
 * onArrowUpClicked on the given view.
 */
package app.home.device.viewholders;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.grids.viewholders.HomeRearrangeHeaderView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeRearrangeHeaderView_ViewBinding;

public class RearrangeHeaderArrowUpListener extends DebouncingOnClickListener {

    public final HomeRearrangeHeaderView_ViewBinding binding;
    public final HomeRearrangeHeaderView view;

    public RearrangeHeaderArrowUpListener(HomeRearrangeHeaderView_ViewBinding binding, HomeRearrangeHeaderView view) {
        super();
        this.binding = binding;
        this.view = view;
    }

    /**
     * Taps dropped by the debounce until the main thread re-enables the listener never reach
     * onArrowUpClicked.
     */
    @Override
    public void doClick(View v) {
        view.onArrowUpClicked();
    }

}
