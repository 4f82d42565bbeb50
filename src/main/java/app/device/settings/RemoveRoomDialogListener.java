/*
 * Handles the answer to a delete-room prompt. Confirming asks RoomListView to remove the stored
 * room id, closes the dialog and tracks the action. Declining only closes the dialog.
 */
package app.device.settings;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;

import com.afollestad.materialdialogs.MaterialDialog;
import app.dialogs.ConfirmationDialog;

public class RemoveRoomDialogListener implements ConfirmationDialog.DialogResultListener {
	public final RoomListView roomList;
	/**
	 * The id is fixed at construction, so each delete prompt gets its own listener.
	 */
	public final String roomId;

	public RemoveRoomDialogListener(RoomListView roomList, String id) {
		this.roomList = roomList;
		this.roomId = id;
	}

	@Override
	public void onPositive(MaterialDialog dialog) {
		roomList.removeRoom(roomId);
		dialog.dismiss();
		TrackingHelper.trackAction(AppHolder.getString(R.string.analytics_RemoveRoom));

	}

	@Override
	public void onNegative(MaterialDialog dialog) {
		dialog.dismiss();
	}
}
