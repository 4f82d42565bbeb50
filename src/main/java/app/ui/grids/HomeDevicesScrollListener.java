package app.ui.grids;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.views.grids.HomeDevicesGridView;
import com.dorvovex.internetbox.views.grids.HomeDevicesGridView.ScrollHost;

/**
 * One-shot listener that reports the first idle state after a scroll.
 */
public class HomeDevicesScrollListener extends RecyclerView.OnScrollListener {
    public final ScrollHost holder;


    public HomeDevicesScrollListener(ScrollHost holder) {
        this.holder = holder;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Removes itself on idle, so onScrollIdle runs once per registration.
            recyclerView.removeOnScrollListener(this);
            HomeDevicesGridView.onScrollIdle(holder.outer);
        }
    }
}
