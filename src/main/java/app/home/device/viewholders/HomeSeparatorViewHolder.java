/*
 * Holds a static separator row in the home grid. create inflates its layout, and nothing is bound
 * per item.
 */
package app.home.device.viewholders;

import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class HomeSeparatorViewHolder extends AbstractRecyclerItemView {

    public HomeSeparatorViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The separator shows no item data, so binding leaves the view unchanged for any index or
     * item.
     */
    @Override
    public void bindView(int index, AbstractRecyclerItem item) {
    }

    public static HomeSeparatorViewHolder create(ViewGroup viewGroup) {
        // The view is not attached on inflate because the RecyclerView adds it itself.
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_grid_separator, viewGroup, false);
        return new HomeSeparatorViewHolder(view);
    }

}
