/*
 * Wraps a camera event as a non-interactive brief tile for a day. It reports the DayBrief view
 * type and one column, gives no date, is never a video, and loads images through the secondary
 * Picasso manager. create is the only path that assigns its event.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.adapters.CameraEventsAdapter;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.weldenor.commonutilityandroid.image.PicassoManager;

import java.util.Date;

public class CameraEventDayBriefTile extends BaseCameraEventTile {

    public static CameraEventDayBriefTile create(BaseCameraEvent event) {
        CameraEventDayBriefTile tile = new CameraEventDayBriefTile();
        tile.cameraEvent = event;
        return tile;
    }

    @Override
    public PicassoManager getPicassoManager() {
        return InternetBoxApplication.getSecondaryPicassoManager();
    }

    @Override
    public int getViewType() {
        return CameraEventsAdapter.ViewType.DayBrief.ordinal();
    }

    @Override
    public int getSizeInColumns() {
        return 1;
    }

    @Override
    public Date getDate() {
        // Returns null instead of the event's date, so callers of getDate must handle null for
        // this tile.
        return null;
    }

    @Override
    public boolean isInteractive() {
        return false;
    }

    @Override
    public boolean isVideo() {
        return false;
    }
}
