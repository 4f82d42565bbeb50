package com.dorvovex.internetbox.views.lists.recycler;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.converter.DeviceRoomUtils;
import com.dorvovex.internetbox.dialog.ChoiceDialog;
import com.dorvovex.internetbox.interfaces.RoomItemModelListener;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.dorvovex.internetbox.views.lists.RoomItemState;
import com.dorvovex.internetbox.views.lists.recycler.listitem.RVModelAndContent;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.BaseRecyclerViewItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVListItemNavigation;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRoomItem;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVBaseListSection;
import com.dorvovex.internetbox.views.lists.recycler.listitem.section.RVListSectionHeader;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Room;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * List view for selecting and managing rooms.
 */
public class RecyclerListRooms extends BaseDynamicRecyclerListView {

  /**
   * Holds the none entry plus one item per stored room. It stays null until populateRooms runs,
   * which is why refreshRooms, deleteRoom and setOptionsOpenedFor return early on null.
   */
  private List<BaseRecyclerViewItem> roomItems;
  private HAEngineController engineController = IBAppHolder.getHAEngineController();
  private RVRoomItem selectedRoomItem;
  private RoomItemModelListener itemListener;

  public RecyclerListRooms() {
    sections = new RVBaseListSection[] {
        new RVListSectionHeader(R.string.manual_pairing_roomsLabel, new ListItemID[] {ListItemID.ED_ROOM_ADD}, true)};


    // listener for controlling state of opened options menu
    itemListener = new RoomItemModelListener() {
      /**
       * Called when a room item was clicked
       * @param item clicked room item
       */
      @Override
      public void onRoomItemSelected(RVRoomItem item) {
        // A click on an item whose options are closed selects that room. A click while its options
        // are open only closes them, so the selection does not change on that tap.
        if (item.getOpenState().equals(RoomItemState.OpenState.IS_OPTIONS_CLOSED)) {
          selectRoom(item.getId());
          TrackingHelper.trackAction(AppHolder.getString(R.string.pairing_selected_room));
        } else {
          item.setOpenState(RoomItemState.OpenState.IS_OPTIONS_CLOSED);
          getAdapter().refresh();
        }
      }

      @Override
      public void onRoomOpened(String id) {
        // Opens the options of this room and closes them on every other item, so at most one item
        // shows its menu.
        setOptionsOpenedFor(id);
      }

      @Override
      public void onRoomIconChanged(String id) {
        editRoom(id);
      }

      @Override
      public void onRoomRenamed(String id) {
      }

      @Override
      public void onRoomDeleted(String roomID) {
        // Deletion goes through a confirmation dialog, and the room is removed only on the
        // positive choice.
        confirmDeleteRoom((roomID));
      }
    };
  }

  /**
   * Get the selected room from room list
   * @return selected room in the room list
   */
  public RVRoomItem getSelectedRoom() {
    return selectedRoomItem;
  }

  /**
   * Init list view and populate it with content
   */
  @Override
  protected void initView() {
    super.initView();

    // get room id, in case a room is handed over by calling activity
    Bundle extras = IBAppHolder.getCurrentActivity().getIntent().getExtras();
    String roomId = null;
    if (extras != null) {
      roomId = extras.getString("ROOM_ID");
    }

    // The content has to be set first, because populateRooms looks up the add item and inserts
    // every room before it.
    listContainer.setListContent(getListItemContent());
    populateRooms();

    // Has to run after populateRooms, since selectRoom walks roomItems.
    selectRoom(roomId);

    refreshView();
  }

  private void populateRooms() {
    // create room items from all stored rooms
    Map<String, Room> rooms = engineController.getRooms();
    roomItems = new ArrayList<BaseRecyclerViewItem>();
    for (Room room : rooms.values()) {
      String displayName = DeviceRoomUtils.getRoomDisplayName(room);
      RVRoomItem item = RVModelAndContent.createRoomItem(room.getId(), displayName, this);
      roomItems.add(item);
    }

    // set item index
    int index = 0;
    // Indices follow the map's iteration order and are assigned before the none item is added and
    // before sorting.
    for (BaseRecyclerViewItem item : roomItems) {
      RVRoomItem roomItem = (RVRoomItem) item;
      roomItem.setIndex(index++);
      roomItem.setModelListener(itemListener);
    }

    // set up add button
    RVListItemNavigation addNewButton = (RVListItemNavigation) findItem(ListItemID.ED_ROOM_ADD);
    if (addNewButton != null) {
      addNewButton.setClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onAddRoomClicked(v);
        }
      });
    }

    // The none entry uses the enum name ED_ROOM_NONE as its id. selectRoom and deleteRoom compare
    // against that id, and deleteRoom never removes this entry.
    final RVRoomItem noRoomItem = RVModelAndContent.createRoomItem(ListItemID.ED_ROOM_NONE.name(),
        StringUtils.capitalize(AppHolder.getString(R.string.room_none)), this);
    noRoomItem.setModelListener(itemListener);
    roomItems.add(0, noRoomItem);

    DeviceRoomUtils.sortRoomItems(roomItems);
    // create room list to view
    for (BaseRecyclerViewItem roomItem : roomItems) {
      // Every item goes in front of the add entry, so the add entry stays last in the section.
      listContainer.addItemBefore(roomItem, ListItemID.ED_ROOM_ADD);
    }
  }

  // open dialog for adding a new room
  private void onAddRoomClicked(View view) {
    // An empty id marks creation. editRoom finds no matching item and opens with empty text, and
    // saveRoom treats "" as a new room.
    editRoom("");
  }

  // open edit dialog
  private void editRoom(String id) {
    // find content and init dialog data
    String content = "";
    // Prefills the dialog with the current title. If no item has this id, the text stays empty.
    for (BaseRecyclerViewItem modelAndContent : roomItems) {
      if (modelAndContent.getId().equals(id)) {
        content = modelAndContent.getContent().getTitle();
        break;
      }
    }

    DialogUtils.showEditTextDialogWithKeyboard(AppHolder.getString(R.string.add_edit_room_title), content,
        (dialog, input) -> saveRoom(id, dialog, input), true);
  }

  /**
   * Save room after edit was closed
   * @param roomID selected room id
   * @param dialog edit dialog
   * @param roomName name of selected room
   */
  private void saveRoom(String roomID, MaterialDialog dialog, String roomName) {
    RVRoomItem roomItem;
    final boolean roomCreation = "".equals(roomID);

    // An empty name is rejected for both paths. Duplicates are only checked on creation, so a
    // rename may reuse another room's name.
    if (isValidRoomName(roomName, roomCreation)) {
      if (roomCreation) {
        // save new room to store
        roomID = engineController.createRoom(roomName);
        roomItem = RVModelAndContent.createRoomItem(roomID, roomName, this);
        // Inserts at size - 1, just before the last element of roomItems. With 4 items the new one
        // lands at position 3 and the former last item moves to 4. refreshRooms re-sorts the
        // displayed items at the end.
        final int newIndex = roomItems.size() - 1;
        roomItem.setIndex(newIndex);
        roomItem.setModelListener(itemListener);
        roomItems.add(newIndex, roomItem);
        listContainer.addItemBefore(roomItem, ListItemID.ED_ROOM_ADD);
        roomItem.refreshItem();
        selectRoom(roomID);
        TrackingHelper.trackAction(AppHolder.getString(R.string.help_manage_rooms_create_room_success));
      } else {
        // update existing room
        roomItem = (RVRoomItem) getAdapter().findItemById(roomID);
        // A rename updates both the store and the displayed title of the item.
        engineController.renameRoom(roomID, roomName);
        roomItem.getContent().setTitle(roomName);
        TrackingHelper.trackAction(AppHolder.getString(R.string.manage_rooms_rename_success));
      }
    } else {
      DialogUtils.showMessage(AppHolder.getString(R.string.manual_pairing_roomAddFailure));
    }

    // Runs whether the name was accepted or not, so menus and highlight are reset on both
    // outcomes.
    setOptionsOpenedFor(""); // close all possible open options menus
    listContainer.clearSelection(); // remove highlight selection

    refreshRooms();
  }

  /**
   * Check if room name is valid and not dublicated
   * @param roomName name of selected room
   * @param newRoom flag if a new room is created
   * @return true if room has valid name
   */
  private boolean isValidRoomName(String roomName, boolean newRoom) {
    // check for valid room name
    if(TextUtils.isEmpty(roomName)) {
      return false;
    }

    // only check for duplicated room name when a room is created
    if (newRoom) {
      // get all names and compare with new name
      for (BaseRecyclerViewItem item : roomItems) {
        // check if item is RVRoomItem
        if (item instanceof RVRoomItem) {
          RVRoomItem roomItem = (RVRoomItem) item;
          // The comparison is exact and case-sensitive. The none item's title is included, so a
          // new room cannot take that label.
          if (roomItem.getContent().getTitle().equals(roomName)) {
            return false;
          }
        }
      }
    }

    // room name is unique and valid
    return true;
  }

  // refresh order of all room in list
  private void refreshRooms() {
    // sanity check
    if (roomItems == null) {
      return;
    }

    // Sorts the container's items, not roomItems, so the two lists can differ in order.
    DeviceRoomUtils.sortRoomItems(listContainer.getItems());

    refreshView();
  }

  private void confirmDeleteRoom(final String id) {
    final String message = AppHolder.getString(R.string.delete_room_dialog_message);
    DialogUtils.showChoiceDialog(AppHolder.getString(R.string.delete_room_dialog_title), message,
        AppHolder.getString(R.string.action_remove), AppHolder.getString(R.string.action_cancel), null, new ChoiceDialog.ChoiceDialogListener() {

      // delete room on confirmation
      @Override
      public void onChoicePositive(MaterialDialog dialog) {
        deleteRoom(id);
        dialog.dismiss();
        TrackingHelper.trackAction(AppHolder.getString(R.string.help_manage_rooms_delete_room_success));
      }

      @Override
      public void onChoiceNegative(MaterialDialog dialog) {
        dialog.dismiss();
      }
    });
  }

  private void deleteRoom(String roomId) {
    if ((roomItems == null) || (roomId == null)) {
      return;
    }

    // The room is deleted from the store before the list lookup, so the store deletion happens
    // even if no list item matches.
    engineController.deleteRoom(roomId);

    RVRoomItem item;
    String itemID;

    boolean wasSelected = false;
    for (Iterator iterator = roomItems.iterator(); iterator.hasNext();) {
      itemID = ((BaseRecyclerViewItem) iterator.next()).getId();

      // we are only deleting rooms, not the unknown room selection
      if (itemID.equals(ListItemID.ED_ROOM_NONE.name())) {
        continue;
      }

      if (itemID.equals(roomId)) {
        item = selectedRoomItem;
        // Read before the item leaves the list, so selection falls back to the none item only when
        // the deleted room was the selected one.
        wasSelected = (item == null) ? false : roomId.equals(item.getId());
        // Removing through the iterator avoids a ConcurrentModificationException. The method
        // returns right after, so at most one item is removed.
        iterator.remove();
        setOptionsOpenedFor("");
        listContainer.clearSelection();
        listContainer.removeItem(roomId);

        // if the selected room was deleted, set none room to be selected
        if (wasSelected) {
          selectRoom(ListItemID.ED_ROOM_NONE.name()); // no room selected
        }

        refreshView();
        return;
      }
    }
  }

  /**
   * Deselects all rooms and sets room with passed id to be shown as selected.
   *
   * @param roomId
   *          to select
   */
  private void selectRoom(String roomId) {
    // get none room item id
    String noneRoomId = ListItemID.ED_ROOM_NONE.name();

    // if room is not set, use none room item id
    if (roomId == null) {
      roomId = noneRoomId;
    }

    RVRoomItem roomItem, item;
    String itemID;
    boolean selected;
    // Every room item is visited, so only matching items enter edit mode and all others leave it.
    // An empty id selects the none item. An id that matches nothing leaves every item out of edit
    // mode and keeps the previous selectedRoomItem.
    for (BaseRecyclerViewItem recyclerViewItem : roomItems) {
      if (!(recyclerViewItem instanceof RVRoomItem)) {
        continue;
      }
      item = (RVRoomItem) recyclerViewItem;
      itemID = item.getId();

      // none room item is selected if no room is given or selected room id is room item id
      selected = itemID.equals(noneRoomId) && (roomId.equals(noneRoomId) || TextUtils.isEmpty(roomId));

      // room is selected if selection handles it
      if (selected || itemID.equals(roomId)) {
        roomItem = item;
        selectedRoomItem = roomItem;
        roomItem.setEditMode(true);
      } else {
        // exit edit mode so hovering is not set for any more item
        item.exitEditMode();
      }
    }
  }

  /**
   * Sets the all rooms instead of the one with passed id to close their menus.
   *
   * @param id
   *          of room which options view is opened
   */
  private void setOptionsOpenedFor(String id) {
    if ((roomItems == null) || (id == null)) {
      return;
    }

    RVRoomItem item;
    for (BaseRecyclerViewItem recyclerViewItem : roomItems) {
      if (recyclerViewItem instanceof RVRoomItem) {
        item = (RVRoomItem) recyclerViewItem;
        // Items without an id are skipped and keep their current open state.
        if (item.getId() != null) {
          if (!item.getId().equals(id)) {
            item.setOpenState(RoomItemState.OpenState.IS_OPTIONS_CLOSED);
          } else {
            item.setOpenState(RoomItemState.OpenState.IS_OPTIONS_OPENED);
          }
        }
      }
    }
  }

  @Override
  protected void updateView(String id) {
  }

}
