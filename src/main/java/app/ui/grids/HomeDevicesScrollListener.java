/*
 * Waits until the home grid's scrolling settles, then starts rearrange mode on the held grid view.
 */
package app.ui.grids;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.views.grids.HomeDevicesGridView;

public class HomeDevicesScrollListener extends RecyclerView.OnScrollListener {
    public final HomeDevicesGridView holder;


    public HomeDevicesScrollListener(HomeDevicesGridView holder) {
        this.holder = holder;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Only SCROLL_STATE_IDLE acts here; dragging and settling states pass through without
        // effect.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Removes itself on idle, so the rearrange screen opens once per registration.
            recyclerView.removeOnScrollListener(this);
            // The listener is removed before the launch, so a scroll that ends during the launch
            // cannot trigger it again.
            HomeDevicesGridView.launchRearrange(holder);
        }
    }
}
