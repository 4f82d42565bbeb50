/*
 * Routes room item actions to RoomListView. A tap on an item with closed options selects it, while
 * a tap on an open one only closes its options. Delete, edit and options requests pass the id to
 * the matching RoomListView method, and onRoomChanged does nothing.
 */
package app.device.settings;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import app.home.listitem.EditableRoomItem;
import app.home.sections.OptionsState;
import app.ui.callback.SettingsListener;

public class RoomOptionsListener implements SettingsListener {
	public final RoomListView roomList;

	public RoomOptionsListener(RoomListView roomList) {
		this.roomList = roomList;
	}

	@Override
	public void onItemClicked(EditableRoomItem room) {
		if (room.getState().equals(OptionsState.IS_OPTIONS_CLOSED)) {
			roomList.selectRoom(room.getId());
			TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_SelectRoom));

		} else {
			room.setState(OptionsState.IS_OPTIONS_CLOSED);
			// Only this item's state changed, so the whole adapter is notified to redraw it.
			roomList.getAdapter().notifyDataSetChanged();
		}
	}

	@Override
	public void onDeleteRequested(String id) {
		roomList.showDeleteRoomDialog(id);
	}

	@Override
	public void onEditRequested(String id) {
		roomList.showRoomNameDialog(id);
	}

	@Override
	public void onOptionsRequested(String id) {
		roomList.openRoomOptions(id);
	}

	@Override
	public void onRoomChanged(String id) {
	}
}
