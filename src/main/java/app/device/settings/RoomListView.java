/*
 * Shows an editable list of rooms taken from the network service, with a fixed None entry and an
 * add-room row supplied by the header section. initView fills the adapter from the sections,
 * loadRooms inserts one item per room before the add row, and selectRoom marks the room named by
 * the intent's ROOM_ID extra. The name and delete dialogs call createRoom, renameRoom or
 * removeRoom on the data source and then update the local rooms list and the adapter by hand.
 * rooms stays null until loadRooms runs, and refreshRooms, openRoomOptions and removeRoom return
 * early in that case.
 */
package app.device.settings;

import android.os.Bundle;
import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.recycler.BaseDynamicRecyclerListView;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Room;

import app.home.listitem.NavigationItem;
import app.home.listitem.EditableRoomItem;
import app.home.listitem.ListItem;
import app.ui.list.sections.Section;
import app.ui.list.sections.HeaderSection;
import app.smarthome.enummap.ListItemFactory;
import app.home.sections.ItemKey;
import app.home.sections.OptionsState;
import app.sync.redis.RedisDeviceSync;
import app.home.icons.RoomUtils;
import app.ui.callback.SettingsListener;
import app.ui.AppAccessor;
import app.ui.DialogFactory;
import com.dorvovex.internetbox.utils.DialogUtils;
import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RoomListView extends BaseDynamicRecyclerListView {
	/**
	 * Read once, when the view is constructed.
	 */
	public RedisDeviceSync dataSource = AppAccessor.getNetworkService();
	/**
	 * Local copy of the room items shown, None entry included but not the add row. It is used for
	 * label lookups, name checks, selection and option state.
	 */
	public List<ListItem> rooms;
	/**
	 * Set only by selectRoom to the item last put into edit mode.
	 */
	public EditableRoomItem selectedRoom;
	public SettingsListener listener;

	public RoomListView() {
		this.contentProviders = new Section[]{new HeaderSection(R.string.DeviceSettingsRoomsListHeader, new ItemKey[]{
				ItemKey.ED_ROOM_ADD}, true)};

		// One listener is shared by every room item, so their taps and their edit, delete and
		// options requests all come back into this view.
		listener = new RoomOptionsListener(this);
	}

	@Override
	public void updateView(String s) {

	}

	/**
	 * Positions are given before the None item is added and before sorting. They therefore follow
	 * the map's iteration order, and the None item gets no position.
	 */
	public final void loadRooms() {
		Map<String, Room> roomMap = dataSource.getRooms();
		rooms = new ArrayList<>();
		for (Room room : roomMap.values()) {
			String roomName = RoomUtils.getRoomDisplayName(room);
			EditableRoomItem item = ListItemFactory.createDescribedItem(room.getId(), roomName, this);
			rooms.add(item);
		}

		int position = 0;
		// every entry added above is an EditableRoomItem
		for (EditableRoomItem item : (List<EditableRoomItem>) (List) rooms) {
			item.setPosition(position++);
			item.setListener(listener);
		}

		NavigationItem roomAddItem = (NavigationItem) createItem(ItemKey.ED_ROOM_ADD);
		// An empty id tells showRoomNameDialog to create a room rather than rename one. The null
		// check lets loading go on when no add row exists.
		if (roomAddItem != null)
			roomAddItem.setClickListener(view -> showRoomNameDialog(""));

		EditableRoomItem noneRoom = ListItemFactory.createDescribedItem(ItemKey.ED_ROOM_NONE.name(), StringUtils.capitalize
				(AppHolder.getString(R.string.None)), this);
		noneRoom.setListener(listener);
		rooms.add(0, noneRoom);

		RoomUtils.sortItemsByContent(rooms);

		// Each item goes in just before the add row, after the ones inserted earlier, so the
		// sorted order survives. For sorted [A, None, B] the adapter ends with A, None, B, then
		// the add row.
		for (ListItem item : rooms) {
			adapter.insertItemBefore(item, ItemKey.ED_ROOM_ADD);
		}
	}

	/**
	 * Sorts the list returned by adapter.getItems(), not rooms, then notifies the adapter.
	 */
	public final void refreshRooms() {
		if (rooms == null)
			return;

		List<ListItem> listItems = adapter.getItems();
		RoomUtils.sortItemsByContent(listItems);
		notifyAdapterChanged();
	}

	/**
	 * An empty id means a new room, and the field then starts empty. Otherwise the label of the
	 * room with that id is prefilled. After every answer, valid or not, all option panels close
	 * and the list is redrawn and re-sorted.
	 */
	public final void showRoomNameDialog(String id) {
		String roomName = "";
		for (ListItem room : rooms) {
			if (room.getId().equals(id)) {
				roomName = room.getContent().getLabel();
				break;
			}
		}

		DialogUtils.showEditTextDialogWithKeyboard(AppHolder.getString(R.string.Name), roomName, (dialog, newName) -> {
			boolean isNewRoom = "".equals(id);
			if (isValidRoomName(newName, isNewRoom)) {
				if (isNewRoom) {
					String newRoomId = dataSource.createRoom(newName);
					EditableRoomItem newItem = ListItemFactory.createDescribedItem(newRoomId, newName, this);
					// With rooms holding None, A and B, size 3 gives index 2. The new item goes
					// into rooms at index 2 and gets position 2, while refreshRooms later sorts
					// the adapter's copy.
					int indexOfCreateRoom = rooms.size() - 1;
					newItem.setPosition(indexOfCreateRoom);
					newItem.setListener(listener);

					rooms.add(indexOfCreateRoom, newItem);
					adapter.insertItemBefore(newItem, ItemKey.ED_ROOM_ADD);
					newItem.refreshItem();
					// Selecting the new room right away puts it into edit mode and makes it
					// selectedRoom.
					selectRoom(newRoomId);
					TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_AddRoom));

				} else {
					// Only the label changes and the id stays the same, so selection and id
					// lookups still match after a rename.
					EditableRoomItem room = (EditableRoomItem) getAdapter().getItemById(id);
					dataSource.renameRoom(id, newName);
					room.getContent().setLabel(newName);
					TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_EditRoom));

				}
			} else {
				// isValidRoomName also rejects empty names, and those reach this same alert.
				DialogFactory.showAlertDialog(AppHolder.getString(R.string.RoomNameExistsWarning));
			}

			// An empty id matches no room here, so every room with a non-null, non-empty id has
			// its options closed.
			openRoomOptions("");
			adapter.notifyDataSetChanged();
			refreshRooms();
		}, true);
	}

	/**
	 * Opens the options of the item whose id equals roomId and closes all the others. Items with a
	 * null id keep their state. Nothing is redrawn here, so callers must notify the adapter.
	 */
	public final void openRoomOptions(String roomId) {
		if (rooms == null || roomId == null)
			return;

		for (ListItem item : rooms) {
			if (!(item instanceof EditableRoomItem))
				continue;
			EditableRoomItem room = (EditableRoomItem) item;
			if (room.getId() != null) {
				if (!room.getId().equals(roomId)) {
					room.setState(OptionsState.IS_OPTIONS_CLOSED);
				} else {
					room.setState(OptionsState.IS_OPTIONS_OPENED);
				}
			}
		}
	}

	public EditableRoomItem getSelectedRoom() {
		return selectedRoom;
	}

	/**
	 * A null id falls back to the None entry. Matching items enter edit mode and all others leave
	 * it. If nothing matches, selectedRoom keeps its previous value.
	 */
	public final void selectRoom(String roomId) {
		String idNone = ItemKey.ED_ROOM_NONE.name();

		if (roomId == null)
			roomId = idNone;

		for (ListItem item : rooms) {
			if (!(item instanceof EditableRoomItem))
				continue;
			EditableRoomItem room = (EditableRoomItem) item;
			String itemId = room.getId();

			// room without assigned device
			boolean isRoomIdNone = itemId.equals(idNone) && (roomId.equals(idNone) || TextUtils.isEmpty(roomId));
			if (isRoomIdNone || itemId.equals(roomId)) {
				selectedRoom = room;
				room.setEditing(true);
			} else
				room.exitEditMode();
		}
	}

	/**
	 * The listener carries roomId, so a Yes answer deletes exactly that room through removeRoom.
	 */
	public final void showDeleteRoomDialog(String roomId) {
		String message = AppHolder.getString(R.string.DeleteRoomPrompt);
		DialogFactory.showConfirmationDialog(AppHolder.getString(R.string.DeleteRoom), message,
				AppHolder.getString(R.string.Yes), AppHolder.getString(R.string.No), null, new RemoveRoomDialogListener
						(this, roomId));
	}

	@Override
	public void initView() {
		// The order matters: the adapter must hold the section items, including the add row,
		// before loadRooms inserts before it. selectRoom in turn needs rooms to be filled.
		super.initView();
		Bundle intentExtras = AppAccessor.getCurrentActivity().getIntent().getExtras();
		adapter.setItems(getListItemContent());
		loadRooms();
		selectRoom(intentExtras != null ? intentExtras.getString("ROOM_ID") : null);
		notifyAdapterChanged();
	}

	public final void removeRoom(String roomId) {
		if (rooms == null || roomId == null)
			return;

		// The data source is told to remove the room before the local search, so this happens even
		// when the id is not in rooms.
		dataSource.removeRoom(roomId);

		for (Iterator<ListItem> iterator = rooms.iterator(); iterator.hasNext(); ) {
			String itemId = iterator.next().getId();

			// can't delete no room item
			if (itemId.equals(ItemKey.ED_ROOM_NONE.name()))
				continue;

			if (itemId.equals(roomId)) {
				ListItem selected = selectedRoom;
				// if deleted room was selected item
				boolean wasSelected = selected != null && roomId.equals(selected.getId());

				iterator.remove();
				openRoomOptions("");
				adapter.notifyDataSetChanged();
				// Removing the item from the adapter by id keeps it in step with the iterator
				// removal from rooms.
				adapter.removeItem(roomId);

				// If the deleted room was selected, the selection falls back to the None entry.
				if (wasSelected) {
					selectRoom(ItemKey.ED_ROOM_NONE.name());
				}
				notifyAdapterChanged();
				break;
			}
		}
	}

	/**
	 * Only new rooms are checked for duplicates, so a rename to an existing name passes. The check
	 * compares exact labels, and the None entry's label counts too.
	 */
	public final boolean isValidRoomName(String roomName, boolean isNewRoom) {
		if (TextUtils.isEmpty(roomName))
			return false;

		if (isNewRoom) {
			for (ListItem item : rooms) {
				if (!(item instanceof EditableRoomItem))
					continue;
				if (((EditableRoomItem) item).getContent().getLabel().equals(roomName)) {
					return false;
				}
			}
		}

		return true;
	}
}
