/*
 * Drives a rearrangeable home list. onBindViewHolder binds each row through the base class, then
 * attachDragListener gives device rows a touch listener. That listener reports a press followed by
 * a late enough move to callback, so a drag can start. setCallback must have been called before
 * any device row is touched and moved, because the listener invokes the callback directly.
 */
package app.home.adapters;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeEmptySpaceView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeRearrangeHeaderView;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import app.home.device.callbacks.ViewHolderListener;
import app.home.device.viewholders.HomeSeparatorViewHolder;
import app.home.device.viewholders.RearrangeHomeDeviceViewHolder;

import java.util.ArrayList;

public class RearrangeHomeAdapter extends AbstractRecyclerAdapter {

    public ViewHolderListener callback;

    public RearrangeHomeAdapter(ArrayList<AbstractRecyclerItem> data) {
        super(data);
    }

    public void setCallback(ViewHolderListener callback) {
        this.callback = callback;
    }

    public final void attachDragListener(AbstractRecyclerItemView holder) {
        // Only device rows get the drag listener; headers, separators and empty space are left
        // untouched.
        if (!(holder instanceof RearrangeHomeDeviceViewHolder)) return;
        RearrangeHomeDeviceViewHolder rearrangeHolder = (RearrangeHomeDeviceViewHolder) holder;
        // A move more than 100 ms after touch-down hands the holder to the callback to start dragging.
        rearrangeHolder.itemView.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                // Touch-down records the start time; a timestamp of 0 means no drag is pending.
                rearrangeHolder.setTimestamp(System.currentTimeMillis());
            } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                long startDrag = rearrangeHolder.getTimestamp();
                // Example: down at t and a move at t+150 ms gives 150 > 100, so the callback fires
                // once. The timestamp then resets to 0, blocking further calls until the next
                // down. A move at t+80 ms does nothing.
                if (System.currentTimeMillis() - startDrag > 100 && startDrag != 0L) {
                    callback.onViewHolderReady(holder);
                    rearrangeHolder.setTimestamp(0L);
                }
            } else {
                // Up, cancel and any other action clear the pending drag.
                rearrangeHolder.setTimestamp(0L);
            }
            // Returning true consumes every event, so the row view's own touch handling, such as
            // clicks, does not run.
            return true;
        });
    }

    @Override
    public void onBindViewHolder(AbstractRecyclerItemView holder, int position) {
        super.onBindViewHolder(holder, position);
        // Installed on every bind, replacing any listener left on a reused holder.
        attachDragListener(holder);
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (HomeViewType.values()[viewType]) {
            case Header: return HomeRearrangeHeaderView.create(parent);
            case Device: return RearrangeHomeDeviceViewHolder.createHolder(parent);
            case Separator: return HomeSeparatorViewHolder.create(parent);
            // Every other type, including the ones other adapters map to buttons or options,
            // becomes empty space.
            default: return HomeEmptySpaceView.create(parent);
        }
    }

}
