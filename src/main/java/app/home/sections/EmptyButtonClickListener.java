/*
 * Passes a debounced click on to the list view's empty-state button handler.
 * DebouncingOnClickListener decides whether a click reaches doClick, which then calls
 * onEmptyViewButtonClicked on the stored view.
 */
package app.home.sections;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.lists.HomeScenesRulesListView;
import com.dorvovex.internetbox.views.lists.HomeScenesRulesListView_ViewBinding;

public class EmptyButtonClickListener extends DebouncingOnClickListener {
    public final HomeScenesRulesListView_ViewBinding binding;
    public final HomeScenesRulesListView view;

    public EmptyButtonClickListener(final HomeScenesRulesListView_ViewBinding binding, final HomeScenesRulesListView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(final View clickedView) {
        // The clicked view argument is ignored; only the view passed to the constructor is
        // notified.
        view.onEmptyViewButtonClicked();
    }
}
