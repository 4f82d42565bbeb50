/*
 * Passes a debounced click on to the list view's empty-state discover handler.
 * DebouncingOnClickListener decides whether a click reaches doClick, which then calls
 * onEmptyViewDiscoverButtonClicked on the stored view.
 */
package app.home.sections;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.views.lists.HomeScenesRulesListView;
import com.dorvovex.internetbox.views.lists.HomeScenesRulesListView_ViewBinding;

public class EmptyDiscoverClickListener extends DebouncingOnClickListener {
    public final HomeScenesRulesListView_ViewBinding binding;
    public final HomeScenesRulesListView view;

    public EmptyDiscoverClickListener(final HomeScenesRulesListView_ViewBinding binding, final HomeScenesRulesListView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(final View clickedView) {
        // The clicked view argument is ignored; only the view passed to the constructor is
        // notified.
        view.onEmptyViewDiscoverButtonClicked();
    }
}
