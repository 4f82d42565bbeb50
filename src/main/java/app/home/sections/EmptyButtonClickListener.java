package app.home.sections;

import android.view.View;

import c.a.b_2;

import com.dorvovex.internetbox.views.lists.HomeScenesRulesListView;
import com.dorvovex.internetbox.views.lists.HomeScenesRulesListView_ViewBinding;

/**
 * Forwards the click to the view's empty-state button handler. The clicked view argument is
 * ignored.
 */
public class EmptyButtonClickListener extends b_2 {
    public final HomeScenesRulesListView_ViewBinding binding;
    public final HomeScenesRulesListView view;

    public EmptyButtonClickListener(final HomeScenesRulesListView_ViewBinding binding, final HomeScenesRulesListView view) {
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void a(final View clickedView) {
        view.onEmptyViewButtonClicked();
    }
}
