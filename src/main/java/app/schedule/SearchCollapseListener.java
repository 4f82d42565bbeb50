/*
 * Action-expand listener for the entry list's search item. Expanding is always allowed. Collapsing
 * clears the query, submitting the empty text, and then restarts the view's player before allowing
 * the collapse.
 */
package app.schedule;

import android.view.MenuItem;

import com.dorvovex.internetbox.views.SimpleEntryListView;

public class SearchCollapseListener implements MenuItem.OnActionExpandListener {

    public final SimpleEntryListView view;

    public SearchCollapseListener(SimpleEntryListView view) {
        this.view = view;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem menuItem) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem menuItem) {
        view.searchView.setQuery("", true);
        SimpleEntryListView.restartPlayerOf(view);
        return true;
    }
}
