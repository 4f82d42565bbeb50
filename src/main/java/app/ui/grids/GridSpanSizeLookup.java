/*
 * Gives each grid position the column span its item reports, read from the owner's live items list
 * at layout time.
 */
package app.ui.grids;

import androidx.recyclerview.widget.GridLayoutManager;

public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final BaseRecyclerGridView owner;

    public GridSpanSizeLookup(BaseRecyclerGridView owner) {
        this.owner = owner;
    }

    @Override
    public int getSpanSize(int position) {
        return owner.items.get(position).getSizeInColumns();
    }
}
