/*
 * Filters a SectionedArrayAdapter's full list by the text constraint on the Filter's worker
 * thread, then hands the matches to the adapter on the UI thread.
 */
package app.adapters;

import android.widget.Filter;

import java.util.ArrayList;

public class AdapterFilter extends Filter {

    public final SectionedArrayAdapter adapter;

    public AdapterFilter(SectionedArrayAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        FilterResults filterResults = new FilterResults();
        adapter.filterText = constraint;
        filterResults.values = adapter.filterItems(adapter.allItems);
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // Passing false replaces only the displayed list, so allItems stays the unfiltered source
        // for the next query.
        adapter.setItems((ArrayList) results.values, false);
        adapter.notifyDataSetChanged();
    }
}
