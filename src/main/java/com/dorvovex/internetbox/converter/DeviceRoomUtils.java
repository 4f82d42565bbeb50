/*
 * Groups and orders the home-automation devices and rooms held by the controller from
 * IBAppHolder.getHAEngineController(), and turns room ids into display names. The grouping methods
 * build an ordered map keyed by room id. An empty-string key comes first, for devices with no
 * usable room, followed by every room in the order sortRooms gives, with each list sorted by
 * compareDevicesByIndex. Before grouping, applyPredefinedNames gives predefined rooms the
 * localized strings from predefinedRoomNames as their names, changing the Room objects in the
 * controller's map. Further helpers pick the next unused room id and reorder editable room list
 * items by label.
 */
package com.dorvovex.internetbox.converter;

import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.dorvovex.internetbox.views.lists.ListItemID;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.Room;

import app.home.listitem.EditableRoomItem;
import app.home.listitem.ListItem;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceRoomUtils {

    /**
     * Maps the names that predefined rooms carry (bedroom, bathroom, livingroom, kitchen) to
     * localized strings. The strings are read once, when the class is initialized.
     */
    private static Map<String, String> predefinedRoomNames = new HashMap<>();

    static {
        predefinedRoomNames.put("bedroom", AppHolder.getString(R.string.device_room_bedroom));
        predefinedRoomNames.put("bathroom", AppHolder.getString(R.string.device_room_bathroom));
        predefinedRoomNames.put("livingroom", AppHolder.getString(R.string.device_room_livingroom));
        predefinedRoomNames.put("kitchen", AppHolder.getString(R.string.device_room_kitchen));
    }

    /**
     * Returns the display name of the room with this id. The result is an empty string when the id
     * is null or empty or when the controller has no such room.
     */
    public static String getRoomName(String roomId) {
        String name = "";
        if (!TextUtils.isEmpty(roomId)) {
            Map<String, Room> rooms = IBAppHolder.getHAEngineController().getRooms();
            Room room = rooms.get(roomId);
            if (room != null) {
                name = getRoomDisplayName(room);
            }
        }
        return name;
    }

    public static String getRoomDisplayName(final Room room) {
        // A null name becomes empty. A predefined room whose name is a key of predefinedRoomNames
        // gets the localized string: a predefined room named kitchen shows the kitchen resource
        // string, while a user room named kitchen keeps the raw name.
        String name = room.getName() == null ? "" : room.getName();
        if (room.isPredefinied() && predefinedRoomNames.containsKey(name)) {
            return predefinedRoomNames.get(name);
        }
        return name;
    }

    /**
     * Does the same lookup as getRoomName on the device's room id; the device itself must not be
     * null.
     */
    public static String getDeviceRoomName(final Device device) {
        String roomName = "";
        if (!TextUtils.isEmpty(device.getRoom())) {
            String roomId = device.getRoom();
            Map<String, Room> rooms = IBAppHolder.getHAEngineController().getRooms();
            Room room = rooms.get(roomId);
            if (room != null) {
                roomName = getRoomDisplayName(room);
            }
        }
        return roomName;
    }

    public static Map<String, List<Device>> getDevicesByRoom() {
        return getVisibleDevicesByRoom(false);
    }

    /**
     * Groups only the devices that DeviceUtils.isVisibleInHomeFiltered accepts, passing the flag
     * through to that check; getDevicesByRoom passes false.
     */
    public static Map<String, List<Device>> getVisibleDevicesByRoom(boolean includeDeletedPossible) {
        Map<String, Device> devices = IBAppHolder.getHAEngineController().getDevices();
        return groupDevicesByRoom(includeDeletedPossible, devices);
    }

    private static Map<String, List<Device>> groupDevicesByRoom(boolean includeDeletedPossible, Map<String, Device> devices) {
        final Map<String,List<Device>> byRoom = new LinkedHashMap<>();
        final HAEngineController controller = IBAppHolder.getHAEngineController();
        final Map<String, Room> rooms = controller.getRooms();
        final List<String> roomsOrder = controller.getRoomsOrder();

        // The empty key is inserted first so the unassigned list leads the LinkedHashMap order.
        // Devices with a null room id, or with an id missing from the rooms map, land there, as
        // would the devices of a room whose id is empty.
        byRoom.put("",new ArrayList<>());

        applyPredefinedNames(rooms);

        // Rooms are added in sortRooms order and kept even when no device is in them, so callers
        // get an empty list for each such room.
        for(final Room room: sortRooms(rooms, roomsOrder)) {
            if (!byRoom.containsKey(room.getId())) {
                byRoom.put(room.getId(), new ArrayList<>());
            }
        }

        for(final Device device: devices.values()) {
            if(!DeviceUtils.isVisibleInHomeFiltered(device, includeDeletedPossible)) {
                continue;
            }

            final String roomId=device.getRoom();
            if(roomId != null && byRoom.containsKey(roomId)) {
                byRoom.get(roomId).add(device);
            } else {
                byRoom.get("").add(device);
            }
        }

        for(final List<Device> roomList: byRoom.values()) {
            Collections.sort(roomList, (device1, device2) -> compareDevicesInGroup(device1, device2));
        }

        return byRoom;
    }

    private static int compareDevicesInGroup(Device device1, Device device2) {
        return compareDevicesByIndex(device1, device2);
    }

    public static Map<String, List<Device>> getDevicesSupportingCondition(String condition) {
        // Filters the controller's devices by supportsActionCondition and collects them into a map
        // with blockingGet, so the result is ready when this call returns.
        final Map<String,Device> devices = Flowable.fromIterable(IBAppHolder.getHAEngineController().getDevices().entrySet())
                .filter((potentialDevice)->potentialDevice.getValue().supportsActionCondition(condition))
                .toMap(Map.Entry::getKey, Map.Entry::getValue)
                .blockingGet();
        // Unlike the visibility-filtered grouping, this keeps every matching device, whatever its
        // home visibility.
        return groupAllDevicesByRoom(devices);
    }

    private static Map<String, List<Device>> groupAllDevicesByRoom(Map<String, Device> devices) {
        final Map<String,List<Device>> byRoom = new LinkedHashMap<>();
        final HAEngineController controller = IBAppHolder.getHAEngineController();
        final Map<String, Room> rooms = controller.getRooms();
        final List<String> roomsOrder = controller.getRoomsOrder();

        byRoom.put("",new ArrayList<>());

        applyPredefinedNames(rooms);

        for(final Room room: sortRooms(rooms, roomsOrder)) {
            if (!byRoom.containsKey(room.getId())) {
                byRoom.put(room.getId(), new ArrayList<>());
            }
        }

        for(final Device device: devices.values()) {
            final String roomId=device.getRoom();
            if(roomId != null && byRoom.containsKey(roomId)) {
                byRoom.get(roomId).add(device);
            } else {
                byRoom.get("").add(device);
            }
        }
        //sort devices by index
        for(final List<Device> roomList: byRoom.values()) {
            Collections.sort(roomList, (device1, device2) -> compareDevicesInGroupAll(device1, device2));
        }

        return byRoom;
    }

    private static int compareDevicesInGroupAll(Device device1, Device device2) {
        return compareDevicesByIndex(device1, device2);
    }

    /**
     * Flattens the visible devices, including those accepted with includeDeletedPossible true,
     * into a map keyed by id. Insertion order is unassigned devices first, then rooms in display
     * order, and within each room by device index.
     */
    public static Map<String, Device> getDevicesById() {
        Map<String, List<Device>> rawDevices = getVisibleDevicesByRoom(true);
        Map<String,Device> deviceMap = new LinkedHashMap<>();
        for (List<Device> roomDevices : rawDevices.values()) {
            for (Device device : roomDevices) {
                deviceMap.put(device.getId(), device);
            }
        }
        return deviceMap;
    }

    /**
     * Changes the Room objects in the given map in place. A predefined room whose name is a key
     * gets the localized string as its new name; other rooms and unknown names are left as they
     * are.
     */
    private static void applyPredefinedNames(Map<String, Room> rooms) {
        for (Map.Entry<String, Room> entry : rooms.entrySet()) {
            Room room = entry.getValue();
            if (room.isPredefinied()) {
                String predefinedName = predefinedRoomNames.get(room.getName());
                if (!TextUtils.isEmpty(predefinedName)) {
                    room.setName(predefinedName);
                }
            }
        }
    }

    /**
     * Returns the lowest unused id of the form R followed by a number, starting at 1. With rooms
     * R1 and R2 it returns R3; with only R2 it returns R1.
     */
    public static String nextFreeRoomId() {
        final Map<String,Room> rooms = IBAppHolder.getHAEngineController().getRooms();
        int nextId=1;
        String id;
        do {
            id = "R"+nextId;
            nextId++;
        } while(rooms.keySet().contains(id));
        return id;
    }

    public static List<Room> sortRooms(Map<String,Room> rooms,List<String> roomsOrder) {
        // Sorts a new list of the rooms, so neither the map nor roomsOrder is reordered.
        final List<Room> roomList = new ArrayList<>(rooms.values());
        Collections.sort(roomList, (room1, room2) -> compareRoomsByOrder(roomsOrder, room1, room2));
        return roomList;
    }

    private static int compareRoomsByOrder(List roomsOrder, Room room1, Room room2) {
        return compareRoomsInOrder(room1, room2, roomsOrder);
    }

    /**
     * Rooms listed in roomsOrder come first, by their position there. Unlisted rooms follow,
     * compared by name ignoring case, with a null name treated as empty. Example: with order [R3,
     * R1], R3 sorts before R1, and an unlisted R5 sorts after both.
     */
    private static int compareRoomsInOrder(Room room1, Room room2, List<String> roomsOrder) {
        int index1=roomsOrder.indexOf(room1.getId());
        int index2=roomsOrder.indexOf(room2.getId());
        int result;
        if (index1 < 0 && index2 < 0) {
            result = (room1.getName() == null ? "" : room1.getName()).compareToIgnoreCase(room2.getName() == null ? "" : room2.getName());
        } else {
            if(index1 >= 0 && index2 >= 0) {
                result = index1 < index2?-1:1;
            } else {
                result = index1 >= 0? -1:1;
            }
        }
        Log.d("DeviceRoomUtils", "<ENCODED>tP8L7np7FBWObl/Q9VIITDNgLYRi888w4iI22TzxGEU=</ENCODED>", roomsOrder, room1.getId(), room2.getId(), result);
        return result;
    }

    /**
     * An index below 1 means the device has no index. Indexed devices come first, in ascending
     * index. Two devices without an index, or with equal indexes, are ordered by their id strings.
     * Example: indexes 2, 0 and 5 give 2, then 5, then the unindexed device; ids compare as
     * strings, so d10 precedes d9.
     */
    private static int compareDevicesByIndex(Device device1, Device device2) {
        final int index1=device1.getIndexInRoom();
        final int index2=device2.getIndexInRoom();
        int result;
        if((index1 < 1 && index2 < 1) || index1==index2) {
            //alphabetical
            result= device1.getId().compareTo(device2.getId());
        } else {
            result = (index1>0 && index2>0)?(index1 < index2?-1:1):(index1 > 0 ? -1 : 1);
        }
        return result;
    }

    /**
     * Sorts only the editable room items other than the none and add entries, by label ignoring
     * case, and writes them back into the same positions, so every other item keeps its place.
     * Example: [none, kitchen, Attic, add] becomes [none, Attic, kitchen, add].
     */
    public static void sortRoomItems(List<ListItem> roomItems) {
        if (roomItems != null && !roomItems.isEmpty()) {
            final String noneId = ListItemID.ED_ROOM_NONE.name();
            final String addId = ListItemID.ED_ROOM_ADD.name();

            final List<Integer> positions = new ArrayList<>();
            final List<ListItem> rooms = new ArrayList<>();
            for (int i = 0; i < roomItems.size(); i++) {
                final ListItem item = roomItems.get(i);
                if (item instanceof EditableRoomItem && !item.getId().equals(noneId) && !item.getId().equals(addId)) {
                    positions.add(i);
                    rooms.add(item);
                }
            }
            Collections.sort(rooms, (item1, item2) -> compareRoomItems(noneId, addId, item1, item2));
            for (int i = 0; i < positions.size(); i++) {
                roomItems.set(positions.get(i), rooms.get(i));
            }
        }
    }

    private static int compareRoomItems(String noneId, String addId, ListItem item1, ListItem item2) {
        if (item1.getId().equals(noneId) || item2.getId().equals(noneId)
                || item1.getId().equals(addId) || item2.getId().equals(addId)) {
            return 0;
        } else if (item1 instanceof EditableRoomItem && item2 instanceof EditableRoomItem) {
            EditableRoomItem roomItem1 = (EditableRoomItem) item1;
            EditableRoomItem roomItem2 = (EditableRoomItem) item2;
            // Labels are lowercased with the default locale before they are compared.
            return roomItem1.getContent().getLabel().toLowerCase().compareTo(roomItem2.getContent().getLabel().toLowerCase());
        }
        return 0;
    }
}
