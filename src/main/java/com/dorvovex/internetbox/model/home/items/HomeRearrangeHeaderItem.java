/*
 * Room header for the rearrange screen, built with the plain Header view type and carrying the
 * room id, a renamable room name, its position among rooms and a listener for up and down moves.
 * Identity rests on roomId alone, so renaming or repositioning a header keeps it equal to an
 * earlier copy.
 */
package com.dorvovex.internetbox.model.home.items;

public class HomeRearrangeHeaderItem extends AbstractHomeItem {
    public String roomId;
    public String roomName;
    public HeaderPosition headerPosition;
    public RoomRearrangeListener roomRearrangeListener;

    public HomeRearrangeHeaderItem(String roomId, String roomName, RoomRearrangeListener roomRearrangeListener) {
        super(HomeViewType.Header);
        this.roomId = roomId;
        this.roomName = roomName;
        this.roomRearrangeListener = roomRearrangeListener;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setHeaderPosition(HeaderPosition headerPosition) {
        this.headerPosition = headerPosition;
    }

    public RoomRearrangeListener getRoomRearrangeListener() {
        return roomRearrangeListener;
    }

    public HeaderPosition getHeaderPosition() {
        return headerPosition;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HomeRearrangeHeaderItem)) return false;
        HomeRearrangeHeaderItem that = (HomeRearrangeHeaderItem) o;
        // Two null roomIds count as equal, which matches hashCode returning 0 for a null roomId.
        return roomId != null ? roomId.equals(that.roomId) : that.roomId == null;
    }

    @Override
    public int hashCode() {
        return roomId != null ? roomId.hashCode() : 0;
    }

    /**
     * headerPosition stays null until setHeaderPosition assigns one of these constants.
     */
    public enum HeaderPosition {
        ONLY, FIRST, LAST, MIDDLE
    }

    /**
     * Both callbacks receive the header item itself, which gives access to its roomId.
     */
    public interface RoomRearrangeListener {
        void onUp(HomeRearrangeHeaderItem item);

        void onDown(HomeRearrangeHeaderItem item);
    }

}
