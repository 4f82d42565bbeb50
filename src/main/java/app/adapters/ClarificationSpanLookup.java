/*
 * Gives each grid position its width in columns. ClarificationGridViewAdapter.CellData items take
 * one column, and any other item spans the full row.
 */
package app.adapters;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvovex.internetbox.adapters.ClarificationGridViewAdapter;

public class ClarificationSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final int spanCount;
    public final ClarificationGridViewAdapter adapter;

    public ClarificationSpanLookup(ClarificationGridViewAdapter adapter, int maxSpans) {
        super();
        this.adapter = adapter;
        spanCount = maxSpans;
    }

    @Override
    public int getSpanSize(int position) {
        // Example: with maxSpans 3, three consecutive cells share a row, and any non-cell item
        // sits on a row of its own. position must be a valid index into adapter.items.
        return adapter.items.get(position) instanceof ClarificationGridViewAdapter.CellData ? 1 : spanCount;
    }
}
