/*
 * Backs the rearrange grid, where device tiles can be dragged. Each bind of a device holder
 * installs a touch listener on its item view. That listener timestamps the press in the holder's
 * stored value. Once a move comes more than 100 ms after the press, it asks the drag listener
 * given to setDragListener to start the drag. Headers, separators and other types get no touch
 * handling.
 */
package com.dorvovex.internetbox.views.grids.adapters;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.views.grids.listeners.OnStartDragListener;
import com.dorvovex.internetbox.views.grids.viewholders.HomeEmptySpaceView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeRearrangeHeaderView;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSeparatorView;
import com.dorvovex.internetbox.views.grids.viewholders.VHHomeRearrangeDeviceView;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class HomeRearrangeGridAdapter extends AbstractRecyclerAdapter {
    /**
     * Must be set before any device tile sees a qualifying move, because handleDragTouch calls it
     * without a null check.
     */
    private OnStartDragListener dragListener;

    public void setDragListener(OnStartDragListener dragListener) {
        this.dragListener = dragListener;
    }

    public HomeRearrangeGridAdapter(ArrayList<AbstractRecyclerItem> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(AbstractRecyclerItemView holder, int position) {
        super.onBindViewHolder(holder, position);
        // Reinstalled on every bind because a recycled holder may now show a different item;
        // setOnTouchListener replaces the earlier listener.
        attachDragTouchListener(holder);
    }

    private void attachDragTouchListener(AbstractRecyclerItemView holder) {
        // Only device tiles are draggable; other holders are returned to untouched.
        if (!(holder instanceof VHHomeRearrangeDeviceView)) return;
        final VHHomeRearrangeDeviceView deviceView = (VHHomeRearrangeDeviceView) holder;
        deviceView.itemView.setOnTouchListener((view, event) -> handleDragTouch(deviceView, holder, view, event));
    }

    /**
     * DOWN stores the press time, and a MOVE more than 100 ms after the time returned by
     * getStoredId() starts the drag. For example, a press at 1000 and a move at 1150 give 150 >
     * 100. Any other action resets the stored value to 0.
     */
    private boolean handleDragTouch(VHHomeRearrangeDeviceView deviceView, AbstractRecyclerItemView holder, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            deviceView.setStoredId(System.currentTimeMillis());
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            long startTime = deviceView.getStoredId();
            // The 0 check blocks a second drag start in the same gesture, since the stored value
            // is cleared right after the first one.
            if (System.currentTimeMillis() - startTime > 100 && 0 != startTime) {
                dragListener.onStartDrag(holder);
                deviceView.setStoredId(0);
            }
        } else deviceView.setStoredId(0);
        // Returning true consumes every event, so the item view's own onTouchEvent, and with it
        // any click handling, does not see these touches.
        return true;
    }

    @Override
    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (HomeViewType.values()[viewType]) {
            case Header:
                return HomeRearrangeHeaderView.create(parent);
            case Device:
                return VHHomeRearrangeDeviceView.create(parent);
            case Separator:
                return HomeSeparatorView.create(parent);
            default:
                return HomeEmptySpaceView.create(parent);
        }
    }
}
