/*
 * Supplies the home grid header row. It reuses VHHomeHeader's behaviour with the large header
 * layout.
 */
package app.home.device.viewholders;

import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeHeader;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class HomeHeaderViewHolder extends VHHomeHeader {

    public HomeHeaderViewHolder(View itemView) {
        super(itemView);
    }

    public static HomeHeaderViewHolder create(ViewGroup viewGroup) {
        // The view is inflated without attaching so the RecyclerView can add it itself.
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_grid_header_large, viewGroup, false);
        return new HomeHeaderViewHolder(view);
    }

}
