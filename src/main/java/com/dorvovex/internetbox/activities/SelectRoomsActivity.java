/*
 * Room picker hosted as a single child layout. createChildLayout returns the RoomListView created
 * with the activity, and back returns the selected room's id under ROOM_ID with RESULT_OK. Resume
 * adds the rooms analytics level and sets the title, and back removes that level.
 */
package com.dorvovex.internetbox.activities;

import android.content.Intent;
import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.analytics.AppImmersionTrackingHelper;
import com.weldenor.commonutilityandroid.analytics.TrackingHelper;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.view.tabs.AbstractViewSingleChildLayout;

import app.device.settings.RoomListView;

public class SelectRoomsActivity extends SingleChildActivity {

    private RoomListView roomsLayout = new RoomListView();

    @Override
    public AbstractViewSingleChildLayout createChildLayout() {
        return roomsLayout;
    }

    @Override
    public void onBackPressed() {
        // Send back selected room's ID
        Intent resultIntent = new Intent();
        Bundle resultExtras = new Bundle();
        // The selected room is read directly, so the list must hold a selection when back is
        // pressed.
        resultExtras.putString("ROOM_ID", roomsLayout.getSelectedRoom().getId());
        resultIntent.putExtras(resultExtras);

        // The result is set before super.onBackPressed, which by default finishes the activity; a
        // result set after finishing would not reach the caller.
        setResult(RESULT_OK, resultIntent);

        AppImmersionTrackingHelper.removeLastIfEqual(R.string.analytics_Rooms);

        super.onBackPressed();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        AppImmersionTrackingHelper.addLevel(AppHolder.getString(R.string.analytics_Rooms));
        TrackingHelper.trackNavigation();
        setTitle(R.string.Room);
    }
}
