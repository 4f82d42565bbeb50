/*
 * Event item shown in brief form. Apart from its factory, it only differs from other event items
 * by loading images through the secondary Picasso manager.
 */
package app.ui.camera.items;

import com.dorvovex.internetbox.InternetBoxApplication;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.weldenor.commonutilityandroid.image.PicassoManager;

public class EventBriefItem extends EventItem {

    /**
     * Only the event is set; the other fields keep their defaults.
     */
    public static EventBriefItem of(BaseCameraEvent event) {
        EventBriefItem event_item = new EventBriefItem();
        event_item.event = event;
        return event_item;
    }

    @Override
    public PicassoManager getPicassoManager() {
        // Brief items use the secondary manager, while detail and day-brief items use the primary
        // one.
        return InternetBoxApplication.getSecondaryPicassoManager();
    }
}
