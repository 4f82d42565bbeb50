/*
 * Lays out clarification items in a grid of maxSpans columns with vertical scrolling turned off,
 * so the grid itself never scrolls. The adapter reference is only stored.
 */
package app.adapters;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvovex.internetbox.adapters.ClarificationGridViewAdapter;

public class ClarificationLayoutManager extends GridLayoutManager {

    public final ClarificationGridViewAdapter adapter;

    public ClarificationLayoutManager(ClarificationGridViewAdapter adapter, Context context, int maxSpans) {
        super(context, maxSpans);
        this.adapter = adapter;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
