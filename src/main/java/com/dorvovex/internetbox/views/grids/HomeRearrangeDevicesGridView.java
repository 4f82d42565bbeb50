/*
 * Shows the home devices as a grid grouped under room headers and lets the user reorder them.
 * Device tiles are dragged through an ItemTouchHelper, whole rooms move through the header up and
 * down callbacks, and Done writes the result back. buildItems fills items from the room grouping;
 * when onPause has left a snapshot, it merges that snapshot back in so the user's unsaved order
 * survives a pause. Every reorder edits the shared items list first and then notifies the adapter
 * with matching moves. After any change of header order, updateHeaderPositions must run so each
 * header knows whether it is first, middle, last or alone.
 */
package com.dorvovex.internetbox.views.grids;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeDeviceItem;
import com.dorvovex.internetbox.model.home.items.HomeEmptySpaceItem;
import com.dorvovex.internetbox.model.home.items.HomeRearrangeDeviceItem;
import com.dorvovex.internetbox.model.home.items.HomeRearrangeHeaderItem;
import com.dorvovex.internetbox.model.home.items.HomeViewType;
import com.dorvovex.internetbox.tabs.newdesign.base.BaseRequiredView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.redisconnectionlibrary.models.devices.Device;

import app.animation.ViewRevealAnimator;
import app.home.adapters.RearrangeHomeAdapter;
import app.home.device.callbacks.ViewHolderListener;
import app.home.device.viewholders.RearrangeHomeDeviceViewHolder;
import app.home.icons.RoomUtils;
import app.ui.AppAccessor;
import app.ui.MobileUtils;
import app.ui.grids.BaseRecyclerGridView;
import app.ui.grids.RearrangeAnimationListener;
import app.ui.grids.RearrangeSpanSizeLookup;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Observable;

import org.json.JSONArray;

public class HomeRearrangeDevicesGridView extends BaseRecyclerGridView implements ViewRevealAnimator.AnimationCallback, HomeRearrangeHeaderItem.RoomRearrangeListener, ViewHolderListener {

    //<editor-fold desc="Variables">
    public FrameLayout parent;
    /**
     * Attached in initView. Its callback gives movement flags only to device tiles and disables
     * swiping. Long-press dragging is off, so a drag starts only through onViewHolderReady.
     */
    public ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new RearrangeTouchCallback());

    public static BaseRequiredView create() {
        return new BaseRequiredView(new HomeRearrangeDevicesGridView());
    }
    //</editor-fold>

    @Override
    public void buildItems() {
        // Appends the current room grouping to items without clearing it first.
        populateItems();
        // A merge runs only when both a paused snapshot and fresh items exist; otherwise the fresh
        // grouping stays as built.
        if (!savedItems.isEmpty() && !items.isEmpty()) {
            final List<AbstractRecyclerItem> remainingItems = new ArrayList<>();
            // First pass collects snapshot entries that are absent from the fresh list. A vanished
            // header also takes along every snapshot device whose room equals its id, so removing
            // a room also removes its tiles from the snapshot.
            for (AbstractRecyclerItem savedItem : savedItems) {
                if (!items.contains(savedItem)) {
                    if (savedItem instanceof HomeRearrangeHeaderItem) {
                        HomeRearrangeHeaderItem headerItem = (HomeRearrangeHeaderItem) savedItem;
                        remainingItems.add(headerItem);
                        for (AbstractRecyclerItem item : savedItems) {
                            if (item instanceof HomeRearrangeDeviceItem) {
                                HomeDeviceItem device = (HomeRearrangeDeviceItem) item;
                                if (headerItem.getRoomId().equals(device.getDevice().getRoom())) {
                                    remainingItems.add(device);
                                }
                            }
                        }
                    } else if (savedItem instanceof HomeRearrangeDeviceItem) {
                        remainingItems.add((HomeRearrangeDeviceItem) savedItem);
                    }
                }
            }
            // What remains in the snapshot is the entries still present, in the user's order.
            savedItems.removeAll(remainingItems);
            // Headers of new rooms that are not yet in the snapshot are appended at the end.
            for (AbstractRecyclerItem info : items) {
                if (info instanceof HomeRearrangeHeaderItem && !savedItems.contains(info)) {
                    savedItems.add(info);
                }
            }
            // A new device goes right after the first header of its room. Because each insert
            // lands at i + 1, two new devices in one room end up in the reverse of their fresh
            // order.
            for (AbstractRecyclerItem info : items) {
                if (info instanceof HomeRearrangeDeviceItem && !savedItems.contains(info)) {
                    HomeDeviceItem device = (HomeRearrangeDeviceItem) info;
                    String deviceRoom = device.getDevice().getRoom();
                    for (int i = 0; i < savedItems.size(); i++) {
                        AbstractRecyclerItem item = savedItems.get(i);
                        if (item instanceof HomeRearrangeHeaderItem && ((HomeRearrangeHeaderItem) item).getRoomId().equals(deviceRoom)) {
                            savedItems.add(i + 1, device);
                            break;
                        }
                    }
                    // A device whose room has no header in the snapshot is placed at the very top.
                    if (!savedItems.contains(info)) {
                        savedItems.add(0, info);
                    }
                }
            }

            // The merged snapshot replaces items, so a fresh empty-space item is kept only if the
            // snapshot already holds an equal one.
            items.clear();
            items.addAll(savedItems);
        }
        // Runs on both paths, since the merge may have reordered headers.
        updateHeaderPositions();
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void createLayoutManager() {
        // Passes a scroll speed of 100 instead of the manager's default of 50. The delayed scrolls
        // after room moves go through this manager.
        layoutManager = new SmoothGridLayoutManager(getContext(), getSpanCount(), 100f);
        layoutManager.setSpanSizeLookup(new RearrangeSpanSizeLookup(this));
    }

    public void showWithAnimation() {
        // Grows the side padding. The method reference serves as the finish listener and marks
        // every device tile's scale animation done.
        animatePadding(true, this::markScaleAnimationDone);
    }

    /**
     * Appends one block per non-empty room from RoomUtils.groupDevicesByRoom. An empty room key
     * gets a HomeEmptySpaceItem instead of a header. Other rooms get a header titled with the
     * display name, or with the raw id when no name exists. Each tile gets its index within the
     * room, starting at 0. Returns whether items holds anything afterwards, including entries that
     * were already there.
     */
    public final boolean populateItems() {

        // build item info list
        final Map<String, List<Device>> orderedDeviceMap = RoomUtils.groupDevicesByRoom(true);
        if (!orderedDeviceMap.isEmpty()) {
            for (String room : orderedDeviceMap.keySet()) {
                List<Device> devices = orderedDeviceMap.get(room);
                if (!devices.isEmpty()) {
                    if (TextUtils.isEmpty(room)) {
                        items.add(new HomeEmptySpaceItem());
                    } else {
                        String roomName = RoomUtils.getRoomDisplayNameById(room);
                        if (TextUtils.isEmpty(roomName)) {
                            roomName = room;
                        }
                        items.add(new HomeRearrangeHeaderItem(room, roomName, this));
                    }
                    for (int i = 0; i < devices.size(); i++) {
                        HomeRearrangeDeviceItem item = new HomeRearrangeDeviceItem(devices.get(i), i, this);
                        item.setShouldAnimateDown(true);
                        items.add(item);
                    }
                }
            }
        }

        return items.size() > 0;
    }

    /**
     * Walks items in display order and treats each header as closing the room before it. Example:
     * [H(a), d1, d2, H(b), d3]. At H(a) an empty list is flushed, so nothing is saved. At H(b), d1
     * and d2 go to a with indices 1 and 2. The final flush gives d3 to b with index 0. The saved
     * room order is a, b.
     */
    public void onDoneClicked() {
        final ArrayList<String> rooms = new ArrayList<>();
        final List<Device> devices = new LinkedList<>();
        String room = "";
        for (AbstractRecyclerItem item : items) {
            if (item instanceof HomeRearrangeHeaderItem) {
                HomeRearrangeHeaderItem headerItem = (HomeRearrangeHeaderItem) item;
                // Every header's current name is sent on each Done, whether or not it changed.
                persistRoomName(headerItem);
                assignDevicesToRoom(room, devices);
                room = headerItem.getRoomId();
                devices.clear();
                rooms.add(room);
            } else if (item instanceof HomeRearrangeDeviceItem) {
                devices.add(((HomeRearrangeDeviceItem) item).getDevice());
            }
        }
        // Flushes the devices after the last header, since no following header closes that room.
        assignDevicesToRoom(room, devices);
        saveRoomOrder(rooms);
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_Done));
    }

    public final void updateHeaderPositions() {
        final List<HomeRearrangeHeaderItem> headers = new ArrayList<>();
        for (AbstractRecyclerItem item : items) {
            if (item instanceof HomeRearrangeHeaderItem) {
                headers.add((HomeRearrangeHeaderItem) item);
            }
        }

        for (int i = 0; i < headers.size(); i++) {
            final HomeRearrangeHeaderItem headerItem = headers.get(i);
            // Three headers get FIRST, MIDDLE and LAST; two get FIRST and LAST; a single one gets
            // ONLY.
            if (i == 0 && headers.size() == 1) {
                headerItem.setHeaderPosition(HomeRearrangeHeaderItem.HeaderPosition.ONLY);
            } else if (i == 0) {
                headerItem.setHeaderPosition(HomeRearrangeHeaderItem.HeaderPosition.FIRST);
            } else if (i == headers.size() - 1) {
                headerItem.setHeaderPosition(HomeRearrangeHeaderItem.HeaderPosition.LAST);
            } else {
                headerItem.setHeaderPosition(HomeRearrangeHeaderItem.HeaderPosition.MIDDLE);
            }
        }
    }

    /**
     * Called when the entry padding animation finishes and again on resume.
     */
    public final void markScaleAnimationDone() {
        for (AbstractRecyclerItem info : items) {
            if (info instanceof HomeRearrangeDeviceItem) {
                ((HomeRearrangeDeviceItem) info).setScaleAnimationDone(true);
            }
        }
    }

    /**
     * Clears both flags on every device tile before the exit animation in finishRearrange.
     */
    public final void resetAnimationFlags() {
        for (AbstractRecyclerItem info : items) {
            if (info instanceof HomeRearrangeDeviceItem) {
                HomeRearrangeDeviceItem deviceItem = (HomeRearrangeDeviceItem) info;
                deviceItem.setScaleAnimationDone(false);
                deviceItem.setShouldAnimateDown(false);
            }
        }
    }

    /**
     * Moves a single entry and reports the same move to the adapter. Header positions are not
     * recomputed here; this path serves device drags.
     */
    public final void moveItem(int from, int to) {
        final AbstractRecyclerItem item = items.get(from);
        items.remove(from);
        items.add(to, item);
        adapter.notifyItemMoved(from, to);
    }

    /**
     * Returns the index of the first header strictly after position, or 0 when there is none.
     * Index 0 can never lie after position, so 0 means not found.
     */
    public final int findNextHeader(int position) {
        position++;
        while (position < items.size()) {
            AbstractRecyclerItem item = items.get(position);
            if (item instanceof HomeRearrangeHeaderItem) {
                return position;
            } else {
                position++;
            }
        }
        return 0;
    }

    /**
     * Returns the first header index at or after position. It gives 0 both when position itself
     * holds a header and when no header follows. Example with headers at 0 and 5: position 2 gives
     * 5, position 5 gives 0, position 7 gives 0.
     */
    public final int findHeaderAtOrAfter(int position) {
        for (int i = position; i < items.size(); i++) {
            if (items.get(i) instanceof HomeRearrangeHeaderItem) {
                return i == position ? 0 : i;
            }
        }
        return 0;
    }

    /**
     * Searches backwards from position - 1 and stops before index 0. It returns 0 both for a
     * header at index 0 and when no header is found; for position 0 or 1 the loop never runs.
     */
    public final int findPreviousHeader(int position) {
        position--;
        while (position > 0) {
            AbstractRecyclerItem item = items.get(position);
            if (item instanceof HomeRearrangeHeaderItem) {
                return position;
            } else {
                position--;
            }
        }
        return 0;
    }

    @Override
    public AbstractRecyclerAdapter getAdapter() {
        // The adapter shares the items list. Its callback routes onViewHolderReady back here so a
        // tile can start a drag.
        final RearrangeHomeAdapter rearrangeHomeAdapter = new RearrangeHomeAdapter(items);
        rearrangeHomeAdapter.setCallback(this);
        return rearrangeHomeAdapter;
    }

    public final void scrollToPositionDelayed(final int pos) {
        // Waits 400 ms, then refreshes the adapter and scrolls. The Handler posts on the looper of
        // the thread that calls this method.
        new Handler().postDelayed(() -> {
            notifyAdapter();
            recyclerView.smoothScrollToPosition(pos);
        }, 400);
    }

    //<editor-fold desc="Super methods">
    @Override
    public void initView() {
        super.initView();
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // A limit of 0 for the device view type keeps device holders out of the shared recycled
        // pool.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(HomeViewType.Device.ordinal(), 0);
        showWithAnimation();
    }

    @Override
    public void onDown(HomeRearrangeHeaderItem headerItem) {
        // Swaps this room with the next one by moving the next room's whole block up to this
        // header's index. Example: headers at 0 and 3 and a next block of two entries. Entries 3
        // and 4 move to indices 0 and 1.
        int from = items.indexOf(headerItem);
        int to = findNextHeader(from);
        final HomeRearrangeHeaderItem nextRoomItem = (HomeRearrangeHeaderItem) items.get(to);
        final ArrayList<AbstractRecyclerItem> itemsToMove = collectRoomItems(nextRoomItem);
        moveItems(itemsToMove, to, from);
        scrollToPositionDelayed(to);
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_MoveRoomDown));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Snapshots the current order for the merge in buildItems.
        savedItems.clear();
        savedItems.addAll(items);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tiles restored after a pause are flagged as already scaled.
        markScaleAnimationDone();
    }

	@Override
	public void update(Observable o, Object arg) {

	}

    @Override
    public void onUp(HomeRearrangeHeaderItem headerItem) {
        // Moves this room's block in front of the previous header. When findPreviousHeader finds
        // nothing, it returns 0, so the block goes to the top.
        final ArrayList<AbstractRecyclerItem> itemsToMove = collectRoomItems(headerItem);
        int from = items.indexOf(headerItem);
        int to = findPreviousHeader(from);
        moveItems(itemsToMove, from, to);
        scrollToPositionDelayed(to);
        TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_MoveRoomUp));
    }

    @Override
    public void onComplete() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_rearrange_devices;
    }
    //</editor-fold>

    public interface RearrangeFinishedListener {
        void onFinished();
    }

    /**
     * Clears the animation flags and refreshes the tiles before shrinking the padding. The
     * listener is passed on to the animation's listener together with this view.
     */
    public void finishRearrange(final RearrangeFinishedListener listener) {
        resetAnimationFlags();
        notifyAdapter();
        animatePadding(false, listener);
    }

    public final void persistRoomName(final HomeRearrangeHeaderItem item) {
        AppAccessor.getNetworkService().renameRoom(item.getRoomId(), item.getRoomName());
    }

    /**
     * Animates a fraction between 0 and 1 over 350 ms, rising when growing and falling when
     * shrinking. Each frame applies it as equal left and right padding and sets top and bottom to
     * 0. Full padding is 5% of half the screen width minus the vertical item spacing. With a 1080
     * px screen and 16 px spacing, (540 - 16) * 0.05 = 26.2, truncated to 26 px.
     */
    public final void animatePadding(final boolean shouldGrow, @Nullable final RearrangeFinishedListener listener) {
        final float start = shouldGrow ? 0f : 1f;
        final float end = shouldGrow ? 1f : 0f;
        final int space = (int) AppHolder.getResources().getDimension(R.dimen.item_grid_vertical_space);
        final float maxPadding = (MobileUtils.getScreenWidth(AppHolder.getContext()) / 2f - space) * 0.05f;
        final ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(animation -> {
            final int padding = (int) ((float) animation.getAnimatedValue() * maxPadding);
            recyclerView.setPadding(padding, 0, padding, 0);
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(350);
        animator.addListener(new RearrangeAnimationListener(this, listener));
        animator.start();
    }

    /**
     * Returns the header followed by every entry up to, but not including, the next header or the
     * end of the list. If the header is last, the result holds only the header.
     */
    public final ArrayList<AbstractRecyclerItem> collectRoomItems(final HomeRearrangeHeaderItem headerItem) {
        final ArrayList<AbstractRecyclerItem> itemsToMove = new ArrayList<>();
        int start = items.indexOf(headerItem);
        itemsToMove.add(headerItem);
        start++;
        if (start < items.size()) {
            for (int i = start; i < items.size(); i++) {
                AbstractRecyclerItem item = items.get(i);
                if (item instanceof HomeRearrangeHeaderItem) {
                    break;
                } else {
                    itemsToMove.add(item);
                }
            }
        }
        return itemsToMove;
    }

    /**
     * Removes the block by equality and reinserts it at to, which both callers pass as the smaller
     * index. If to were larger, the removal would shift the insertion point. One adapter move is
     * reported per entry, with the k-th entry going from from + k to to + k.
     */
    public final void moveItems(final ArrayList<AbstractRecyclerItem> items, int from, int to) {
        this.items.removeAll(items);
        this.items.addAll(to, items);

        updateHeaderPositions();

        for (int i = 0; i < items.size(); i++) {
            adapter.notifyItemMoved(from++, to++);
        }
    }

    public final void assignDevicesToRoom(final String room, final List<Device> devices) {
        // Numbering starts at 1 when the room holds more than one device and at 0 for a single
        // device. Three devices get 1, 2 and 3; a lone device gets 0. An empty list saves nothing.
        int index = devices.size() > 1 ? 1 : 0;
        for (Device device : devices) {
            device.setRoom(room);
            device.setIndexInRoom(index++);
            AppAccessor.getNetworkService().saveDeviceRoomInfo(device);
        }
    }

    public final void saveRoomOrder(final ArrayList<String> rooms) {
        // Room ids are stored as a single JSON array string, in header order.
        final String roomOrder = new JSONArray(rooms).toString();
        AppAccessor.getNetworkService().saveRoomsOrder(roomOrder);
    }

    @Override
    public void onViewHolderReady(RecyclerView.ViewHolder viewHolder) {
        // The only place drags begin, because long-press dragging is disabled.
        itemTouchHelper.startDrag(viewHolder);
    }

    //<editor-fold desc="Touch Helper">
    private class RearrangeTouchCallback extends ItemTouchHelper.SimpleCallback {
        public boolean dragged;

        public int fromPosition;
        public int toPosition;

        public RearrangeTouchCallback() {
            // Allows dragging in all four directions; the swipe flags of 0 disable swiping.
            super(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            // When a drag ends, it sends one analytics event and resets dragged, so the next drag
            // records its start again.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && dragged) {
                if (fromPosition != toPosition) {
                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_MoveDeviceToAnotherRoom));
                } else {
                    TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_ChangeDeviceTilePosition));
                }
                dragged = false;
            }
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // The first move of a drag records both the source and target markers; later moves
            // update only the target.
            if (dragged) {
                toPosition = findHeaderAtOrAfter(target.getAdapterPosition());
            } else {
                toPosition = findHeaderAtOrAfter(target.getAdapterPosition());
                fromPosition = findHeaderAtOrAfter(source.getAdapterPosition());
            }
            // Updates items and the adapter on every step; returning true accepts the move.
            moveItem(source.getAdapterPosition(), target.getAdapterPosition());
            dragged = true;
            return true;
        }

        @Override
        public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder viewHolder) {
            // Only device holders get movement flags, so headers and other rows cannot be dragged.
            return viewHolder instanceof RearrangeHomeDeviceViewHolder ? super.getMovementFlags(rv, viewHolder) : 0;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }
    //</editor-fold>
}
