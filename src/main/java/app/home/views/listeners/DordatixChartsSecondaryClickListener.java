/*
 * Debounced click handler for a second view bound to the Dordatix charts action. ButterKnife's
 * debounce drops taps until the main thread re-enables the listener.
 */
package app.home.views.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.home.DordatixView;
import com.dorvovex.internetbox.views.home.DordatixView_ViewBinding;

/**
 * Same target as DordatixChartsClickListener; passes the clicked view to onChartsClick.
 */
public class DordatixChartsSecondaryClickListener extends DebouncingOnClickListener {

    public final DordatixView_ViewBinding binding;
    public final DordatixView view;

    public DordatixChartsSecondaryClickListener(DordatixView_ViewBinding binding, DordatixView view) {
        super();
        this.binding = binding;
        this.view = view;
    }

    /**
     * The view argument is the one the click landed on.
     */
    @Override
    public void doClick(View v) {
        view.onChartsClick(v);
    }

}
