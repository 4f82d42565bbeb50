/*
 * Summary item for a camera day in the events list. It wraps an event but reports no date, cannot
 * be selected, is never treated as video, and uses the DayBrief view type with the primary Picasso
 * manager.
 */
package app.ui.camera.items;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.weldenor.commonutilityandroid.image.PicassoManager;

import app.adapters.CameraEventsAdapter;

import java.util.Date;

public class DayBriefItem extends EventItem {

    /**
     * The only setup is storing the event; the flags and callbacks keep their defaults.
     */
    public static DayBriefItem of(BaseCameraEvent event) {
        DayBriefItem event_item = new DayBriefItem();
        event_item.event = event;
        return event_item;
    }

    /**
     * Returns null instead of the event's date, so callers of getDate must handle null for these
     * items.
     */
    @Override
    public Date getDate() {
        return null;
    }

    /**
     * Overrides the base default of true, so a day summary never joins a selection.
     */
    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isVideoEvent() {
        return false;
    }

    @Override
    public int getViewType() {
        return CameraEventsAdapter.CameraEventType.DayBrief.ordinal();
    }

    @Override
    public int getSizeInColumns() {
        return 1;
    }

    /**
     * Uses the primary manager, like detail items; brief items use the secondary one.
     */
    @Override
    public PicassoManager getPicassoManager() {
        return InternetBoxApplication.getPrimaryPicassoManager();
    }
}
