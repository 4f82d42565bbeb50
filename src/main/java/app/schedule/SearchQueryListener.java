/*
 * Query listener for the entry list's search view: a submit searches with the submit flag set to
 * true, and a text change searches with the flag set to false.
 */
package app.schedule;

import androidx.appcompat.widget.SearchView;

import com.dorvovex.internetbox.views.SimpleEntryListView;

public class SearchQueryListener implements SearchView.OnQueryTextListener {

    public final SimpleEntryListView view;
    /**
     * Starts true, so the first text-change callback is swallowed without searching; every later
     * change searches.
     */
    public boolean ignoreNext;

    public SearchQueryListener(SimpleEntryListView view) {
        this.view = view;
        this.ignoreNext = true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        view.searchText(query, true);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        if (ignoreNext) {
            ignoreNext = false;
            return true;
        }
        view.searchText(query, false);
        // Returning false leaves the search view free to apply its default handling of the change.
        return false;
    }
}
