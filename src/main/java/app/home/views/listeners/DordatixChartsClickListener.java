/*
 * Debounced click handler that passes the clicked view to DordatixView.onChartsClick.
 */
package app.home.views.listeners;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.home.DordatixView;
import com.dorvovex.internetbox.views.home.DordatixView_ViewBinding;

public class DordatixChartsClickListener extends DebouncingOnClickListener {

    public final DordatixView_ViewBinding binding;
    public final DordatixView view;

    public DordatixChartsClickListener(DordatixView_ViewBinding binding, DordatixView view) {
        super();
        this.binding = binding;
        this.view = view;
    }

    /**
     * The clicked view is passed through, so onChartsClick receives whichever bound view fired.
     */
    @Override
    public void doClick(View v) {
        view.onChartsClick(v);
    }

}
