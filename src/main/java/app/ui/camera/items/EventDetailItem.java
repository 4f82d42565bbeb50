/*
 * Event item shown in detailed form. It adds a factory that wraps an event and loads images
 * through the primary Picasso manager.
 */
package app.ui.camera.items;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.weldenor.commonutilityandroid.image.PicassoManager;

public class EventDetailItem extends EventItem {

    /**
     * Only the event is set; the flags and callbacks keep their defaults.
     */
    public static EventDetailItem of(BaseCameraEvent event) {
        EventDetailItem event_item = new EventDetailItem();
        event_item.event = event;
        return event_item;
    }

    @Override
    public PicassoManager getPicassoManager() {
        // The primary manager is shared with day-brief items; brief items use the secondary one.
        return InternetBoxApplication.getPrimaryPicassoManager();
    }
}
