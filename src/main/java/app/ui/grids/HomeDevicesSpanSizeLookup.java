/*
 * Gives each home grid position the column span its item reports, read from the view's live items
 * list at layout time.
 */
package app.ui.grids;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorvovex.internetbox.views.grids.HomeDevicesGridView;

public class HomeDevicesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HomeDevicesGridView view;

    public HomeDevicesSpanSizeLookup(HomeDevicesGridView view) {
        this.view = view;
    }

    @Override
    public int getSpanSize(int position) {
        return view.items.get(position).getSizeInColumns();
    }
}
