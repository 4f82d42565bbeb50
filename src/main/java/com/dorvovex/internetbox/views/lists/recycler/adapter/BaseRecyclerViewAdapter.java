/*
 * Drives a swipe-capable RecyclerView from a list of BaseRecyclerViewItem objects, where each item
 * chooses its row type and binds its own data. An item's view type is the ordinal of its
 * RecyclerViewListItemType, and createViewHolderForType turns that ordinal back into a VHBase
 * holder. Binding hands the holder to the item, then tags the row view with its position. The
 * id-based helpers find items by comparing getId() with a string or a ListItemID name. They change
 * the shared list in place and send the matching notify call, so RecyclerView's positions stay in
 * step with the list.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRoomItem;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHAdditionalOptions;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHAppRating;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBase;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBatteryLevel;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraSettings;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHDeviceTileIcon;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHDevicesLoading;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHGigasetLive;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHHomeWizardCheck;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHHomeWizardTimePickerCheck;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemButton;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemCheckable;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemColorList;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemEnterText;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemIconList;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemImageHolder;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemLiveDevicesNavigation;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemMyCloud;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemNavigationWithDescription;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemOnOffNavigation;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemState;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemToggle;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHLiveDevicesGroup;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHDordatixLive;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHQbeeLiveFeed;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHQrCode;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHRecommendations;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHRoomItem;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHRoomState;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSeparatorDescription;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSeparatorDevice;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSeparatorEmpty;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSeparatorFooter;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSeparatorHeader;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSeparatorItem;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSeparatorLine;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSimpleTextWithoutBackground;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest.VHSimpleText;

import java.util.Iterator;
import java.util.List;

/**
 * Every row is treated as swipeable through RecyclerSwipeAdapter; getSwipeLayoutResourceId gives
 * the same id for all positions.
 */
public class BaseRecyclerViewAdapter extends RecyclerSwipeAdapter {

    /**
     * A single inflater, passed to every holder constructor.
     */
    private LayoutInflater inflater;
    /**
     * The caller's list object is stored by reference, so the caller and this adapter see each
     * other's changes. Most methods treat a null list as empty.
     */
    private List<BaseRecyclerViewItem> items;

    public BaseRecyclerViewAdapter(LayoutInflater inflater, List<BaseRecyclerViewItem> items) {
        this.inflater = inflater;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolderForType(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createViewHolderForType only produces VHBase subclasses.
        bindItem((VHBase) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // The payload overload is sent to a separate method so that partial updates can be handled
        // apart from full binds.
        bindItemWithPayloads((VHBase) holder, position, payloads);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe_layout;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        handleViewAttached((VHBase) holder);
    }

    /**
     * Returns the enum ordinal, which createViewHolderForType reverses with values()[viewType].
     * For example, an item whose type is the third declared constant reports 2, and values()[2]
     * gives that constant back.
     */
    @Override
    public int getItemViewType(int position) {
        return getItemAt(position).getViewType().ordinal();
    }

    /**
     * Two switches run in sequence. The first covers the separator types, and a type it does not
     * match falls through to the second, which covers content rows.
     */
    public VHBase createViewHolderForType(ViewGroup parent, int viewType) {
        RecyclerViewListItemType itemType = RecyclerViewListItemType.values()[viewType];

        switch (itemType) {
            case SEPARATOR_EMPTY:
                return new VHSeparatorEmpty(inflater, parent);
            case SEPARATOR_HEADER:
                return new VHSeparatorHeader(inflater, parent);
            case SEPARATOR_FOOTER:
                return new VHSeparatorFooter(inflater, parent);
            case SEPARATOR_DESCRIPTION:
                return new VHSeparatorDescription(inflater, parent);
            case SEPARATOR_ITEM:
                return new VHSeparatorItem(inflater, parent);
            case SEPARATOR_DEVICE:
                return new VHSeparatorDevice(inflater, parent);
            case SEPARATOR_LINE:
                return new VHSeparatorLine(inflater, parent);
        }

        switch (itemType) {
            case LIST_ITEM_STATE:
                return new VHListItemState(inflater, parent);
            case LIST_ITEM_ENTER_TEXT:
                return new VHListItemEnterText(inflater, parent);
            // These four types share one navigation holder and differ only in how their items bind
            // it.
            case TYPE_LIVE_MISSED_CALLS:
            case LIST_ITEM_NAVIGATION:
            case LIST_ITEM_WEBLINK:
            case LIST_ITEM_EXTERNAL_APP_LINK:
                return new VHListItemNavigation(inflater, parent);
            case LIST_ITEM_NAVIGATION_DESCRIPTION:
                return new VHListItemNavigationWithDescription(inflater, parent);
            case LIST_ITEM_BUTTON:
                return new VHListItemButton(inflater, parent);
            case LIST_ITEM_TOGGLE:
                return new VHListItemToggle(inflater, parent);
            case LIST_ITEM_DEVICE_TILE_ICON:
                return new VHDeviceTileIcon(inflater, parent);
            case LIST_ITEM_ROOM_SELECTION:
                return new VHRoomState(inflater, parent);
            case TYPE_EDITABLE_ROOM:
                return new VHRoomItem(inflater, parent);
            case LIST_ITEM_ICON_LIST:
                return new VHListItemIconList(inflater, parent);
            case LIST_ITEM_CAMERA_SETTINGS:
                return new VHCameraSettings(inflater, parent);
            case TYPE_COLOR_LIST:
                return new VHListItemColorList(inflater, parent);
            case TYPE_QBEE_LIVE_FEED:
                return new VHQbeeLiveFeed(inflater, parent);
            case TYPE_GIGASET_LIVE:
                return new VHGigasetLive(inflater, parent);
            case TYPE_DORDATIX_LIVE:
                return new VHDordatixLive(inflater, parent);
            case TYPE_LIVE_DEVICES_GROUP:
                return new VHLiveDevicesGroup(inflater, parent);
            case TYPE_ON_OFF_NAVIGATION:
                return new VHListItemOnOffNavigation(inflater, parent);
            case TYPE_LIVE_DEVICES_NAVIGATION:
                return new VHListItemLiveDevicesNavigation(inflater, parent);
            case TYPE_DEVICES_LOADING:
                return new VHDevicesLoading(inflater, parent);
            case TYPE_ADOBE_TARGET:
                return new VHListItemImageHolder(inflater, parent);
            case TYPE_APP_RATING:
                return new VHAppRating(inflater, parent);
            case TYPE_ADDITIONAL_OPTIONS:
                return new VHAdditionalOptions(inflater, parent);
            case TYPE_BATTERY_LEVEL:
                return new VHBatteryLevel(inflater, parent);
            case TYPE_RECOMMENDATIONS:
                return new VHRecommendations(inflater, parent);
            case TYPE_QRCODE:
                return new VHQrCode(inflater, parent);
            case TYPE_SIMPLE_TEXT:
                return new VHSimpleText(inflater, parent);
            case TYPE_SIMPLE_TEXT_WITHOUT_BACKGROUND:
                return new VHSimpleTextWithoutBackground(inflater, parent);
            case TYPE_MY_CLOUD_BANNER:
                return new VHListItemMyCloud(inflater, parent);
            case TYPE_CHECKABLE_SIZE_OF_TILES:
                return new VHListItemCheckable(inflater, parent);
            case TYPE_HOME_WIZARD_CHECK:
                return new VHHomeWizardCheck(inflater, parent);
            case TYPE_HOME_WIZARD_TIME_PICKER_CHECK:
                return new VHHomeWizardTimePickerCheck(inflater, parent);
        }
        return null;
    }

    /**
     * Order matters here. The room post is queued first, the item then fills the holder, and last
     * the row view's tag is set to the position seen at bind time, so the tag is renewed each time
     * a recycled view is rebound.
     */
    public void bindItem(VHBase holder, int position) {
        BaseRecyclerViewItem item = getItemAt(position);
        postRoomItemBinding(item, holder.itemView, position);
        item.onBindViewHolder(holder);
        holder.itemView.setTag(position);
    }

    /**
     * Runs the same steps as bindItem; the payload list is not read, so a payload update rebinds
     * the whole row.
     */
    public void bindItemWithPayloads(VHBase holder, int position, List<Object> payloads) {
        BaseRecyclerViewItem item = getItemAt(position);
        postRoomItemBinding(item, holder.itemView, position);
        item.onBindViewHolder(holder);
        holder.itemView.setTag(position);
    }

    // Room items are updated once the view has been laid out
    private void postRoomItemBinding(BaseRecyclerViewItem item, final View itemView, final int adapterPosition) {
        if (item instanceof RVRoomItem) {
            itemView.post(() -> attachViewPosition(itemView, adapterPosition));
        }
    }

    private void attachViewPosition(View view, int position) {
        RoomItemViewUpdater.update(view, position);
    }

    /**
     * The superclass is called first so the swipe adapter's own attach handling runs. The item is
     * then looked up by the holder's current adapter position and told that its row is on screen.
     */
    public void handleViewAttached(VHBase holder) {
        super.onViewAttachedToWindow(holder);
        BaseRecyclerViewItem item = getItemAt(holder.getAdapterPosition());
        item.onViewHolderAttachedToWindow();
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so RecyclerView never asks for a position.
        return items == null ? 0 : items.size();
    }

    public BaseRecyclerViewItem getItemAt(int position) {
        // Gives null when the list is null or the index is out of range. For a list of 3,
        // positions 0 to 2 return items, while 3 or -1 return null.
        return items == null || position < 0 || position > items.size() - 1 ? null : items.get(position);
    }

    public List<BaseRecyclerViewItem> getItems() {
        return items;
    }

    /**
     * Sends the payload true as a partial change. deselectItemById sends false.
     */
    public void selectItemById(String id) {
        notifyItemById(id, true);
    }

    public void deselectItemById(String id) {
        notifyItemById(id, false);
    }

    public void refreshItem(ListItemID itemId) {
        // The null payload makes notifyItemById send a full change, not a partial one.
        notifyItemById(itemId.name(), null);
    }

    /**
     * Does nothing if the list is null or no item has this id. A null payload causes a full
     * rebind; any other payload goes to the payload overload of onBindViewHolder.
     */
    private void notifyItemById(String id, Object payload) {
        if (items == null)
            return;
        int index = indexOfId(id);
        if (index == -1)
            return;
        if (payload == null)
            notifyItemChanged(index);
        else
            notifyItemChanged(index, payload);
    }

    /**
     * Returns the first matching index. Items with a null id never match.
     */
    private int indexOfId(String id) {
        for (int i = 0; i < items.size(); i++) {
            String listItemId = items.get(i).getId();
            if (listItemId != null && id.equals(listItemId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Inserts the whole batch right after the first item whose id equals afterItemId's name. For
     * example, an anchor at index 2 with 3 new items puts them at 3 to 5 and calls
     * notifyItemRangeInserted(3, 3). If the anchor is missing, the list is unchanged.
     */
    public void insertItemsAfter(List<BaseRecyclerViewItem> itemsToInsert, ListItemID afterItemId) {
        if (items == null)
            return;
        if (CollectionUtils.isEmpty(itemsToInsert))
            return;

        int index = 0;
        String targetId = afterItemId.name();
        for (BaseRecyclerViewItem item : items) {
            if (targetId.equals(item.getId())) {
                // The list has to support indexed addAll. Returning straight after the change
                // avoids advancing the for-each iterator over a list it no longer matches.
                items.addAll(index + 1, itemsToInsert);
                notifyItemRangeInserted(index + 1, itemsToInsert.size());
                return;
            }
            index++;
        }
    }

    public void insertItemBefore(BaseRecyclerViewItem item, ListItemID beforeItemId) {
        insertItem(item, beforeItemId, true);
    }

    public void insertItemAfter(BaseRecyclerViewItem item, ListItemID afterItemId) {
        insertItem(item, afterItemId, false);
    }

    /**
     * With before set, the item takes the anchor's index and pushes the anchor down one; otherwise
     * it goes one past the anchor. For an anchor at 4, before inserts at 4 and moves the anchor to
     * 5, while after inserts at 5.
     */
    public void insertItem(BaseRecyclerViewItem item, ListItemID listItemId, boolean before) {
        if (items == null || listItemId == null)
            return;

        int index = 0;
        String targetId = listItemId.name();
        for (BaseRecyclerViewItem rvItem : items) {
            if (targetId.equals(rvItem.getId())) {
                items.add(index + (before ? 0 : 1), item);
                notifyItemInserted(index + (before ? 0 : 1));
                return;
            }
            index++;
        }
    }

    /**
     * Appends to the end; after add, the last index is size - 1, and that index is what gets
     * announced.
     */
    public void addItem(BaseRecyclerViewItem item) {
        if (items == null || item == null)
            return;
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Returns -1 when the list is null or no item has id's name.
     */
    public int indexOfItem(ListItemID id) {
        if (items == null)
            return -1;

        int index = 0;
        for (BaseRecyclerViewItem item : items) {
            String itemId = item.getId();
            if (id.name().equals(itemId))
                return index;
            index++;
        }

        return -1;
    }

    /**
     * The anchor item stays in place. The notified range starts just after it and covers
     * itemsToRemove.size() rows, so an anchor at index 1 with 2 items gives
     * notifyItemRangeRemoved(2, 2). Returning right after removeAll avoids iterating on after the
     * change.
     */
    public void removeItems(List<BaseRecyclerViewItem> itemsToRemove, ListItemID listItemId) {
        if (items == null)
            return;
        if (CollectionUtils.isEmpty(itemsToRemove))
            return;

        int index = 0;
        String targetId = listItemId.name();
        for (BaseRecyclerViewItem item : items) {
            if (targetId.equals(item.getId())) {
                items.removeAll(itemsToRemove);
                notifyItemRangeRemoved(index + 1, itemsToRemove.size());
                return;
            }
            index++;
        }
    }

    /**
     * Reads through getItems() and returns the first item whose non-null id equals the enum name,
     * or null if none does.
     */
    public BaseRecyclerViewItem findItem(ListItemID id) {
        String targetId = id.name();
        for (BaseRecyclerViewItem item : getItems()) {
            String itemId = item.getId();
            if (itemId != null && targetId.equals(itemId))
                return item;
        }
        return null;
    }

    /**
     * Only swaps the reference; no notify call is made here, so the RecyclerView is not told about
     * the new list by this method.
     */
    public void setItems(List<BaseRecyclerViewItem> items) {
        this.items = items;
    }

    /**
     * Works like findItem but takes a raw string id.
     */
    public BaseRecyclerViewItem findItemById(String tag) {
        for (BaseRecyclerViewItem item : getItems()) {
            final String itemId = item.getId();
            if (itemId != null && tag.equals(itemId)) {
                return item;
            }
        }
        return null;
    }

    public void removeItemById(String tag) {
        if (items == null || tag == null)
            return;
        int index = 0;
        // An explicit iterator is used so the item can be removed during the loop without a
        // ConcurrentModificationException. index still holds the removed item's old position when
        // it is announced.
        for (Iterator<BaseRecyclerViewItem> iterator = items.iterator(); iterator.hasNext(); ) {
            BaseRecyclerViewItem item = iterator.next();
            if (tag.equals(item.getId())) {
                iterator.remove();
                notifyItemRemoved(index);
                return;
            }
            index++;
        }
    }

    /**
     * Calls clear on each item; the list keeps its size and no notify call is sent.
     */
    public void clearItems() {
        if (items == null)
            return;
        items.stream().forEach(BaseRecyclerViewItem::clear);
    }
}
