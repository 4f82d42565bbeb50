package app.home.sections;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.views.lists.HomeScenesRulesListView;
import com.dorvovex.internetbox.views.lists.HomeScenesRulesListView_ViewBinding;

/**
 * Forwards the click to the view's empty-state discover handler. The clicked view argument is not
 * used here.
 */
public class EmptyDiscoverClickListener extends b_2 {
    public final HomeScenesRulesListView_ViewBinding binding;
    public final HomeScenesRulesListView view;

    public EmptyDiscoverClickListener(final HomeScenesRulesListView_ViewBinding binding, final HomeScenesRulesListView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void a(final View clickedView) {
        view.onEmptyViewDiscoverButtonClicked();
    }
}
