/*
 * Resolves display names for rooms and groups the network service's devices into per-room lists
 * for display. All room and device data comes from AppAccessor.getNetworkService(). The grouping
 * methods build an ordered map whose first key "" collects unassigned devices, followed by the
 * rooms in the order produced by sortRooms and compareRooms, with each list then sorted by
 * compareDevices. Before grouping, translatePredefinedRoomNames writes localized names into the
 * shared Room objects. sortItemsByContent separately reorders editable room rows alphabetically in
 * place.
 */
package app.home.icons;

import android.text.TextUtils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.Room;

import app.device.util.DeviceUtils;
import app.home.listitem.EditableRoomItem;
import app.home.listitem.ListItem;
import app.home.sections.ItemKey;
import app.sync.redis.RedisDeviceSync;
import app.ui.AppAccessor;

import io.reactivex.Flowable;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RoomUtils {

	/**
	 * Maps a predefined room key to its localized name; it is filled by the static block from
	 * string resources through AppHolder when the class is first loaded.
	 */
	public static Map<String, String> predefinedRoomNames = new HashMap<>();

	static {
		predefinedRoomNames.put("bedroom", AppHolder.getString(R.string.DefaultRoomBedroom));
		predefinedRoomNames.put("bathroom", AppHolder.getString(R.string.DefaultRoomBathroom));
		predefinedRoomNames.put("livingroom", AppHolder.getString(R.string.DefaultRoomLivingroom));
		predefinedRoomNames.put("kitchen", AppHolder.getString(R.string.DefaultRoomKitchen));
	}

	/**
	 * A null name becomes "". The name is replaced only when the room is flagged predefined and
	 * its name is a key of predefinedRoomNames. For example, a predefined room named "kitchen"
	 * yields the DefaultRoomKitchen text, while a non-predefined room named "kitchen" is returned
	 * unchanged.
	 */
	public static String getRoomDisplayName(Room room)
	{
		String roomname = room.getName(); if (roomname == null) roomname = "";
		if (room.isPredefinied() && predefinedRoomNames.containsKey(roomname)) {
			roomname = predefinedRoomNames.get(roomname);
		}
		return roomname;
	}

	/**
	 * A null or empty id, or an id absent from the network service's room map, yields "".
	 */
	public static String getRoomDisplayNameById(String roomId)
	{
		String name = "";
		if (!TextUtils.isEmpty(roomId))
		{
			Map<String, Room> rooms = AppAccessor.getNetworkService().getRooms();			
			Room r = rooms.get(roomId);
			if (r != null)
			{
				name = getRoomDisplayName(r);
			}
		}
		return name;
	}

	/**
	 * Returns the first "R<n>" id, counting from 1, that is not yet a room key. For example, with
	 * existing keys R1, R2 and R4 it returns R3.
	 */
	public static String generateRoomId() {
		Set<String> keys = AppAccessor.getNetworkService().getRooms().keySet();
		int id = 1;
		while (true) {
			String roomId = "R" + id;
			if (!keys.contains(roomId)) {
				return roomId;
			}
			id++;
		}
	}

	/**
	 * Same lookup as getRoomDisplayNameById, keyed by the device's room; it returns "" when the
	 * device has no room or the room is unknown.
	 */
	public static String getDeviceRoomName(Device device)
	{
		String roomname = "";
		if (!TextUtils.isEmpty(device.getRoom()))
		{
			String roomId = device.getRoom();
			Map<String, Room> rooms = AppAccessor.getNetworkService().getRooms();			
			Room r = rooms.get(roomId);
			if (r != null)
			{
				roomname = getRoomDisplayName(r);
			}
		}
		return roomname;
	}

	/**
	 * Flattens the available-only grouping into an id-to-device map. Iteration order follows the
	 * grouping: unassigned devices first, then rooms in room order, each list ordered by
	 * compareDevices.
	 */
	public static Map<String, Device> getDevicesById()
	{
		Map<String, List<Device>> roomMap = groupDevicesByRoom(true);
		Map<String, Device> devices = new LinkedHashMap<String, Device>();
		for (List<Device> ll : roomMap.values())
		{
			for (Device d : ll) devices.put(d.getId(), d);
		}
		return devices;
	}

	
	public static Map<String, List<Device>> groupDevicesByRoom() {
		return groupDevicesByRoom(false);
	}

	/**
	 * Groups every device known to the network service; the flag is passed to
	 * DeviceUtils.isAvailable for each device.
	 */
	public static Map<String, List<Device>> groupDevicesByRoom(boolean onlyAvailableDevices) {
		return groupDevicesByRoom(onlyAvailableDevices, AppAccessor.getNetworkService().getDevices());
	}

	/**
	 * Overwrites the Room objects' names in place. Rooms that are not predefined, or whose name is
	 * not a key, are skipped because get returns null and TextUtils.isEmpty(null) is true. Once a
	 * name has been overwritten, later calls find no key unless a translation is itself a key.
	 * getRoomDisplayName then returns the translated name unchanged.
	 */
	public static void translatePredefinedRoomNames(Map<String, Room> rooms) {
		for (Map.Entry<String, Room> entry : rooms.entrySet()) {
			Room room = entry.getValue();
			if (room.isPredefinied()) {
				final String translation = predefinedRoomNames.get(room.getName());
				if (!TextUtils.isEmpty(translation)) {
					room.setName(translation);
				}
			}
		}
	}

    /**
     * Rooms with no devices still get an empty list. A device whose room id is "" lands in the
     * unassigned bucket, because that key already exists.
     */
    public static Map<String, List<Device>> groupDevicesByRoom(boolean onlyAvailableDevices, Map<String, Device> deviceMap) {
        // LinkedHashMap keeps the order of the keys as they were inserted
        final Map<String, List<Device>> roomMap = new LinkedHashMap<>();

        final RedisDeviceSync deviceSync = AppAccessor.getNetworkService();
        final Map<String, Room> rooms = deviceSync.getRooms();
        final List<String> rosq = deviceSync.getRoomsOrderList();

        // Create a device list for the unassigned room
        roomMap.put("", new ArrayList<Device>());
		// Translation runs before sorting so that compareRooms orders rooms missing from the order
		// list by their localized names.
		translatePredefinedRoomNames(rooms);
		
        // Create a device list for every room
        // First add the known rooms from the roosq
        List<Room> sorted = sortRooms(rooms, rosq);
        // The containsKey check keeps a room with id "" from replacing the unassigned bucket.
        for (Room r : sorted) if (!roomMap.containsKey(r.getId())) roomMap.put(r.getId(), new ArrayList<Device>());

        for (Device device : deviceMap.values()) {
            // only add available devices
            if (DeviceUtils.isAvailable(device, onlyAvailableDevices)) {
				final String roomId = device.getRoom();
                // This also catches devices that point to a room id that is no longer in the rooms
                // map.
                if (roomId == null || !roomMap.containsKey(roomId)) {
                    // unassigned device
                    roomMap.get("").add(device);
                } else {
                    roomMap.get(roomId).add(device);
                }
            }
        }

        for (List<Device> list : roomMap.values())
        {
        	// Devices should be sorted by their index in the room
        	Collections.sort(list, (o1,o2) -> compareDevices(o1,o2));
        }
        return roomMap;
    }

	/**
	 * Keeps only devices whose supportsActionCondition(action) is true and collects them
	 * synchronously with blockingGet. It then groups them without any availability filter. Map
	 * order from toMap does not matter, because the grouping re-sorts everything.
	 */
	public static Map<String, List<Device>> getDevicesSupportingAction(String action)
	{
		Map<String, Device> tmp = AppAccessor.getNetworkService().getDevices();
		Map<String, Device> res = Flowable.fromIterable(tmp.entrySet())
											.filter(new Predicate<Map.Entry<String, Device>>() {
													public boolean test( Map.Entry<String, Device> v) throws Exception 
													{ 
														return v.getValue().supportsActionCondition(action); 
													}
											})
											.toMap(t -> t.getKey(), t -> t.getValue())
											.blockingGet();
		return groupDevicesByRoom(res);
	}
	
	/**
	 * Same as the flagged overload, except that every device in deviceMap is placed, with no
	 * availability check.
	 */
	public static Map<String, List<Device>> groupDevicesByRoom(Map<String, Device> deviceMap) {
        // LinkedHashMap keeps the order of the keys as they were inserted
        final Map<String, List<Device>> roomMap = new LinkedHashMap<>();

        final RedisDeviceSync deviceSync = AppAccessor.getNetworkService();
        final Map<String, Room> rooms = deviceSync.getRooms();
        final List<String> rosq = deviceSync.getRoomsOrderList();

        // Create a device list for the unassigned room
        roomMap.put("", new ArrayList<Device>());
		translatePredefinedRoomNames(rooms);
		
        // Create a device list for every room
        // First add the known rooms from the roosq
        List<Room> sorted = sortRooms(rooms, rosq);
        for (Room r : sorted) if (!roomMap.containsKey(r.getId())) roomMap.put(r.getId(), new ArrayList<Device>());

        for (Device device : deviceMap.values()) {
            final String roomId = device.getRoom();
            if (roomId == null || !roomMap.containsKey(roomId)) {
                // unassigned device
                roomMap.get("").add(device);
            } else {
                roomMap.get(roomId).add(device);
            }
        }

        for (List<Device> list : roomMap.values())
        {
        	// Devices should be sorted by their index in the room
        	Collections.sort(list, (o1,o2) -> compareDevices(o1,o2));
        }
        return roomMap;
    }
	
	
	/**
	 * Returns a new list; the map is only read.
	 */
	public static List<Room> sortRooms(Map<String, Room> roomsMap, List<String> rosq)
	{
		// Create a list from Rooms 
		final List<Room> lroom = new ArrayList<Room>(roomsMap.values());
		// Sort by the IDs in the roosq and unassigned elements to the end
		Collections.sort(lroom, (previousItem, nextItem) -> compareRooms(previousItem, nextItem, rosq));
		return lroom;
	}
	
	/**
	 * Rooms listed in rosq come first, in list order; unlisted rooms follow, ordered by name
	 * ignoring case, with a null name treated as "". For example, with rosq [R2, R1], R2 (index 0)
	 * sorts before R1 (index 1), and an unlisted R5 sorts after both.
	 */
	public static int compareRooms(Room previousItem, Room nextItem, final List<String> rosq) {
		int p = rosq.indexOf(previousItem.getId());
		int n = rosq.indexOf(nextItem.getId());
		int comparator; 
		if (p < 0 && n < 0) {
			// both previous and next item is unassigned => order by name
			comparator = (previousItem.getName() == null ? "" : previousItem.getName()).compareToIgnoreCase(nextItem.getName() == null ? "" : nextItem.getName());
		} else if (p >= 0 && n >= 0) 
		{ 
			comparator = p < n ? -1 : 1; 
		} 
		else
		{
			// either previous or next is assigned, show assigned first
			comparator = p >= 0 ? -1 : 1;
		}
		
		// Logs the order list, both ids and the result at debug level on every comparison made
		// during a sort.
		Log.d("DeviceRoomUtils", "<ENCODED>CKMFF+BlHHuyr+h2F5TYwT6YmpHcGSSyOHXkn8NGp3g=</ENCODED>", rosq, previousItem.getId(), nextItem.getId(), comparator);
		return comparator;
	}	
	
    /**
     * An indexInRoom below 1 counts as unset, and indexed devices sort before unset ones. For
     * example, p=3 and n=1 gives 1; p=0 and n=2 gives 1; p=n=0 or p=n=2 falls back to comparing
     * ids as strings.
     */
    public static int compareDevices(Device previousItem, Device nextItem) {
        final int p = previousItem.getIndexInRoom();
        final int n = nextItem.getIndexInRoom();

        int comp;
        if ((p < 1 && n < 1) || (p == n))
        {
            comp = previousItem.getId().compareTo(nextItem.getId());
        }
        else
        {
            comp = p > 0 && n > 0 ? ((p < n) ? -1 : 1) : (p > 0 ? -1 : 1);
        }
        return comp;
    }

    /**
     * Only EditableRoomItem rows other than the none row and the add row move; they are sorted by
     * their lowercased label and written back into the same slots. For example, slots 1, 2 and 3
     * holding "Kitchen", "bath" and "Attic" become "Attic", "bath" and "Kitchen".
     */
    public static void sortItemsByContent(List<ListItem> items) {
        if (items == null || items.isEmpty()) {
            // no data yet => do nothing
            return;
        }

        final String noneId = ItemKey.ED_ROOM_NONE.name();
        final String addId = ItemKey.ED_ROOM_ADD.name();

        final List<Integer> positions = new ArrayList<>();
        final List<ListItem> rooms = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            final ListItem item = items.get(i);
            if (item.getId().equals(noneId) || item.getId().equals(addId) || !(item instanceof EditableRoomItem)) {
                // leave the unassigned row and the add button at its position i.e. do nothing
                continue;
            }
            positions.add(i);
            rooms.add(item);
        }
        // sort
        Collections.sort(rooms, (previousItem, nextItem) -> {
            return ((EditableRoomItem) previousItem).getContent().getLabel().toLowerCase().compareTo(
                ((EditableRoomItem) nextItem).getContent().getLabel().toLowerCase());
        });
        // The positions were collected in ascending order, so the i-th label alphabetically goes
        // into the i-th earliest slot.
        for (int i = 0; i < positions.size(); i++) {
            items.set(positions.get(i), rooms.get(i));
        }
    }
}
