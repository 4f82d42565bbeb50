/*
 * A debounced click handler that hands a Dordatix view's charts button click to that view, so
 * several fast taps produce one onChartsClick call.
 */
package app.home.views.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.home.DordatixView;
import com.dorvovex.internetbox.views.home.DordatixView_ViewBinding;

/**
 * Passes the clicked view on to dordatixView.onChartsClick. The binding and view are fixed at
 * construction.
 */
public class DordatixChartsButtonListener extends DebouncingOnClickListener {

    public final DordatixView_ViewBinding viewBinding;
    public final DordatixView dordatixView;

    public DordatixChartsButtonListener(DordatixView_ViewBinding viewBinding, DordatixView dordatixView) {
        this.viewBinding = viewBinding;
        this.dordatixView = dordatixView;
    }

    @Override
    public void doClick(View p0) {
        // The clicked view is passed along unchanged, unlike the button listeners here that drop
        // it.
        dordatixView.onChartsClick(p0);
    }
}
