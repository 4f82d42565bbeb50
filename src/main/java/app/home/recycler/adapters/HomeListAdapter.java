/*
 * Backs a mixed home list in which each ListItem supplies its own view type as a HomeListItemType
 * ordinal. onCreateViewHolder maps that ordinal back to a holder class, and binding is handed to
 * the item itself. Items are addressed by string id, usually an ItemKey name. The insert, add and
 * remove methods edit the shared list in place and send the matching range notifications, while
 * setItems and clearItems send none. Each bind also tags the row view with its position and posts
 * that position to editable room items.
 */
package app.home.recycler.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHAdditionalOptions;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHBatteryLevel;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraLiveFeed;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHCameraSettings;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHDeviceTileIcon;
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
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemState;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHListItemToggle;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHQrCode;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHRoomItem;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSeparatorDescription;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSeparatorFooter;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSeparatorHeader;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSeparatorItem;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.VHSimpleTextWithoutBackground;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest.VHSimpleText;

import app.recycler.BaseRecyclerAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import app.home.sections.ItemKey;
import app.camera.events.DeviceSeparatorViewHolder;
import app.camera.events.EmptySeparatorViewHolder;
import app.camera.events.LineSeparatorViewHolder;
import app.camera.events.ListItemViewHolder;
import app.camera.events.LiveDevicesGroupViewHolder;
import app.camera.events.NavigationViewHolder;
import app.camera.events.RoomStateViewHolder;
import app.home.listitem.EditableRoomItem;
import app.home.listitem.ListItem;

import java.util.List;

public class HomeListAdapter extends BaseRecyclerAdapter<ListItemViewHolder> {

    /**
     * Every holder constructor in onCreateViewHolder is given this inflater.
     */
    public LayoutInflater inflater;

    /**
     * The list is used in place: the insert and remove methods modify it directly, so a list
     * passed in by the caller changes too.
     */
    public List<ListItem> items;

    public HomeListAdapter(LayoutInflater inflater, List<ListItem> items) {
        this.inflater = inflater;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, int position) {
        // The item binds its own holder, so a new row type needs its binding logic in its
        // ListItem, not here.
        ListItem item = getItem(position);
        attachItemView(item, holder.itemView, position);
        item.onBindViewHolder(holder);
        setPositionTag(holder, position);
    }

    public final void setPositionTag(ListItemViewHolder holder, int position) {
        // Stores the bound position on the root view under R.id.position_tag, so code holding only
        // the View can find its row. The tag is rewritten on each bind because recycled views
        // change position.
        holder.itemView.setTag(R.id.position_tag, position);
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, int position, List<Object> payloads) {
        ListItem item = getItem(position);
        attachItemView(item, holder.itemView, position);
        item.onBindViewHolder(holder);
        setPositionTag(holder, position);
    }

    public List<ListItem> getItems() {
        return items;
    }

    public void resetItemFlag(String id) {
        // Sends Boolean false as the payload; an id that is not in the list is ignored.
        notifyItemChangedById(id, false);
    }

    public void setItemFlag(String id) {
        notifyItemChangedById(id, true);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The HomeListItemType ordinal serves as the view type, and onCreateViewHolder turns it
        // back into the enum with values()[viewType], so both depend on the same enum order.
        return getItem(position).getViewType().ordinal();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, whatever its position.
        return R.id.swipe_layout;
    }

    public ListItem getItem(int position) {
        // Out-of-range positions return null instead of throwing: with 5 items, position 5 or -1
        // (RecyclerView.NO_POSITION) gives null.
        return items == null || position < 0 || position > items.size() - 1 ? null : items.get(position);
    }

    public void refreshItem(ItemKey itemKey) {
        // The key's enum name serves as the item id, and a null flag sends a change notification
        // with no payload.
        notifyItemChangedById(itemKey.name(), null);
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeListItemType type = HomeListItemType.values()[viewType];

        switch (type) {
            case SEPARATOR_LINE:
                return new LineSeparatorViewHolder(inflater, parent);
            case SEPARATOR_EMPTY:
                return new EmptySeparatorViewHolder(inflater, parent);

            case SEPARATOR_DEVICE:
                return new DeviceSeparatorViewHolder(inflater, parent);

            case SEPARATOR_HEADER:
                return new VHSeparatorHeader(inflater, parent);
            case SEPARATOR_FOOTER:
                return new VHSeparatorFooter(inflater, parent);
            case SEPARATOR_DESCRIPTION:
                return new VHSeparatorDescription(inflater, parent);
            case SEPARATOR_ITEM:
                return new VHSeparatorItem(inflater, parent);

            case LIST_ITEM_STATE:
                return new VHListItemState(inflater, parent);

            case LIST_ITEM_ENTER_TEXT:
                return new VHListItemEnterText(inflater, parent);

            case LIST_ITEM_BUTTON:
                return new VHListItemButton(inflater, parent);

            // These four item types share the navigation holder.
            case LIST_ITEM_NAVIGATION:
            case TYPE_LIVE_MISSED_CALLS:
            case LIST_ITEM_WEBLINK:
            case LIST_ITEM_EXTERNAL_APP_LINK:
                return new VHListItemNavigation(inflater, parent);
            case LIST_ITEM_NAVIGATION_DESCRIPTION:
                return new VHListItemNavigationWithDescription(inflater, parent);

            case LIST_ITEM_ROOM_SELECTION:
                return new RoomStateViewHolder(inflater, parent);

            case LIST_ITEM_TOGGLE:
                return new VHListItemToggle(inflater, parent);

            case LIST_ITEM_DEVICE_TILE_ICON:
                return new VHDeviceTileIcon(inflater, parent);

            case LIST_ITEM_ICON_LIST:
                return new VHListItemIconList(inflater, parent);
            case TYPE_EDITABLE_ROOM:
                return new VHRoomItem(inflater, parent);
            case TYPE_COLOR_LIST:
                return new VHListItemColorList(inflater, parent);

            case LIST_ITEM_CAMERA_SETTINGS:
                return new VHCameraSettings(inflater, parent);
            case TYPE_CAMERA_LIVE_FEED:
                return new VHCameraLiveFeed(inflater, parent);
            case TYPE_LIVE_DEVICES_GROUP:
                return new LiveDevicesGroupViewHolder(inflater, parent);
            case TYPE_ON_OFF_NAVIGATION:
                return new NavigationViewHolder(inflater, parent);
            case TYPE_LIVE_DEVICES_NAVIGATION:
                return new VHListItemLiveDevicesNavigation(inflater, parent);
            case TYPE_ADOBE_TARGET:
                return new VHListItemImageHolder(inflater, parent);
            case TYPE_ADDITIONAL_OPTIONS:
                return new VHAdditionalOptions(inflater, parent);
            case TYPE_BATTERY_LEVEL:
                return new VHBatteryLevel(inflater, parent);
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

    public void removeItem(String itemId) {
        // Only the first item with a matching id is removed; nothing happens for a null list or a
        // null id.
        if (items != null && itemId != null)
            for (int i = 0 ; i < items.size(); i++)
                if (itemId.equals(items.get(i).getId()))
                {
                    items.remove(i);
                    notifyItemRemoved(i);
                    break;
                }
    }

    public void insertItemAfter(ListItem itemToInsert, ItemKey insertAfterItem)
    {
        // If the key is not in the list, nothing is inserted.
        insertItemNear(itemToInsert, insertAfterItem, false);
    }

    // the removed items are expected to follow the keyed item
    public void removeItems(List<ListItem> itemsToBeDeleted, ItemKey removeAfterItem) {
        if (this.items != null && !CollectionUtils.isEmpty(itemsToBeDeleted)) {

            // Example: with the keyed item at index 2 and three items to delete, the call becomes
            // notifyItemRangeRemoved(3, 3), covering positions 3 to 5. removeAll matches items by
            // equals.
            String itemId = removeAfterItem.name();

            for (int i = 0; i < this.items.size(); i++) {
                if (itemId.equals(this.items.get(i).getId())) {
                    this.items.removeAll(itemsToBeDeleted);

                    int positionInList = i+1;

                    notifyItemRangeRemoved(positionInList, itemsToBeDeleted.size());
                    break;
                }
            }
        }
    }

    public final void attachItemView(ListItem item, View view, int position) {
        if (item instanceof EditableRoomItem) {
            // The position is set later through view.post, on the UI thread after the current
            // bind, and it is the value passed in at bind time.
            view.post(() -> ((EditableRoomItem) item).setPosition(position));
        }
    }

    @Override
    public void onViewAttachedToWindow(ListItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // getAdapterPosition can be NO_POSITION (-1), for which getItem returns null, so the null
        // check is needed.
        int position = holder.getAdapterPosition();
        ListItem item = getItem(position);
        if (item != null) {
            item.onViewHolderAttachedToWindow();
        }
    }

    public ListItem getItemByKey(ItemKey key) {
        // Matches against ItemKey.name(), the same id scheme used by refreshItem and the insert
        // methods. Items with a null id are skipped and the first match is returned.
        String sKey = key.name();
        List<ListItem> items = getItems();
        if (items == null) {
            return null;
        }
        for (ListItem item : items) {
            String id = item.getId();
            if (null != id && sKey.equals(id))
                return item;
        }
        return null;
    }

    public final void notifyItemChangedById(String itemId, Object flag) {

        // An id that matches no item is silently ignored, so calling this for a row that is not in
        // the list has no effect.
        if (items == null) {
            return;
        }

        int itemIndex = indexOfId(itemId);
        if (itemIndex == -1) {
            return;
        }

        // A null flag causes a full rebind; otherwise the flag is passed as the payload to the
        // payload overload of onBindViewHolder.
        if (flag == null) {
            notifyItemChanged(itemIndex);
        } else{
            notifyItemChanged(itemIndex, flag);
        }
    }

    public ListItem getItemById(String itemId) {
        List<ListItem> items = getItems();
        if (items == null) {
            return null;
        }
        for (ListItem item : items) {
            String id = item.getId();
            // Unlike getItemByKey this takes a raw id, so itemId must not be null: itemId.equals
            // is called whenever an item has a non-null id.
            if (null != id && itemId.equals(id))
                return item;
        }
        return null;
    }

    public final int indexOfId(String id) {
        // A linear scan that returns the first matching index or -1. It reads items directly, so
        // callers check for a null list first, as notifyItemChangedById does.
        for (int i = 0; i < items.size(); i++) {
            String itemId = items.get(i).getId();
            if (itemId != null && id.equals(itemId)) {
                return i;
            }
        }
        return -1;
    }

    public void clearItems() {
        if (this.items == null) {
            return;
        }

        // Only calls clear on each item; the list keeps its items and the adapter is not notified.
        for (ListItem item: items) {
            item.clear();
        }
    }

    public void insertItems(List<ListItem> itemsToBeInserted, ItemKey insertAfterItem) {
        if (this.items != null && !CollectionUtils.isEmpty(itemsToBeInserted)) {

            String itemId = insertAfterItem.name();

            for (int i = 0; i < this.items.size(); i++) {
                if (itemId.equals(this.items.get(i).getId())) {

                    // Example: with the keyed item at index 2 and three new items, they go to
                    // indices 3, 4 and 5. The items that were after the key shift down by three,
                    // and notifyItemRangeInserted(3, 3) reports that range.
                    int positionInList = i+1;
                    
                    this.items.addAll(positionInList, itemsToBeInserted);

                    notifyItemRangeInserted(positionInList, itemsToBeInserted.size());
                    break;
                }
            }
        }
    }

    public void insertItemBefore(ListItem itemToInsert, ItemKey insertBeforeItem)
    {
        // The new item takes the keyed item's index and pushes the keyed item one place down.
        insertItemNear(itemToInsert, insertBeforeItem, true);
    }

    // atPosition: true inserts before the keyed item, false right after it
    public void insertItemNear(ListItem itemToInsert, ItemKey item, boolean atPosition) {
        if (items != null && item != null)
            for (int i = 0 ; i < items.size(); i++)
                if (item.name().equals(items.get(i).getId()))
                {
                    // Example: a key at index 4 inserts at 4 when atPosition is true and at 5 when
                    // it is false. Only the first match is used, and a missing key inserts
                    // nothing.
                    int position = i + (atPosition ? 0 : 1);

                    items.add(position, itemToInsert);
                    notifyItemInserted(position);
                    break;
                }
    }

    public void addItem(ListItem itemToAdd)
    {
        if (items != null && itemToAdd != null)
        {
            items.add(itemToAdd);

            // After add, the new item sits at size - 1, which is the index reported to
            // RecyclerView.
            notifyItemInserted(items.size() - 1);
        }
    }

    public int indexOfKey(ItemKey key)
    {
        // A null list returns 0 and a key that is not found returns -1. An item with a null id
        // never matches because key.name() is the receiver of equals.
        int position = 0;

        if (items == null)
        {
            return position;
        }

        for (ListItem item : items)
        {
            String id = item.getId();
            if (key.name().equals(id))
            {
                return position;
            }
            position++;
        }

        return  -1;
    }

    public void setItems(List<ListItem> items) {
        // Replaces the reference without any notify call, so the caller must refresh the adapter
        // after swapping lists.
        this.items = items;
    }

}
