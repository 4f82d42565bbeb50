/*
 * Gives each position of the rearrange grid the column span its item reports, read from the view's
 * live items list at layout time.
 */
package app.ui.grids;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvovex.internetbox.views.grids.HomeRearrangeDevicesGridView;

public class RearrangeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HomeRearrangeDevicesGridView view;

    public RearrangeSpanSizeLookup(HomeRearrangeDevicesGridView view) {
        this.view = view;
    }

    @Override
    public int getSpanSize(int position) {
        return view.items.get(position).getSizeInColumns();
    }
}
