/*
 * Base list item for a camera event. It wraps the event and exposes its date and video flag. It
 * carries per-row UI state (flagged, expanded, selected) and attached callbacks. By default it has
 * the Event view type, spans one column and can be selected, while each subclass chooses which
 * Picasso manager loads its images.
 */
package app.ui.camera.items;

import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

import app.adapters.CameraEventsAdapter;
import app.callbacks.IntEventListener;
import app.callbacks.IntValueCallback;

import java.util.Date;

public abstract class EventItem extends AbstractRecyclerItem {

    /**
     * Set by the subclass factories; getDate and isVideoEvent read through it, so it must be
     * non-null before they are called.
     */
    public BaseCameraEvent event;

    /**
     * Unlike expanded and selected, this flag is not transient.
     */
    public boolean flagged;
    public transient boolean expanded;
    public transient boolean selected;

    // Transient fields are not saved while serialization
    public transient String info;
    public transient IntEventListener extra;
    public transient IntValueCallback attachment;

    public void setInfo(final String info) {
        this.info = info;
    }

    public void setFlagged(final boolean flagged) {
        this.flagged = flagged;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setAttachment(final IntValueCallback attachment) {
        this.attachment = attachment;
    }

    public void setExtra(final IntEventListener extra) {
        this.extra = extra;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    public String getInfo() {
        return info;
    }

    public BaseCameraEvent getEvent() {
        return event;
    }

    public IntEventListener getExtra() {
        return extra;
    }

    public IntValueCallback getAttachment() {
        return attachment;
    }

    /**
     * Passes through to the wrapped event; subclasses may override, as the day-brief item does by
     * returning null.
     */
    public Date getDate() {
        return event.getDate();
    }

    @Override
    public int getViewType() {
        return CameraEventsAdapter.CameraEventType.Event.ordinal();
    }

    @Override
    public int getSizeInColumns() {
        return 1;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Read from the event each time, not cached.
     */
    public boolean isVideoEvent() {
        return event.isVideo();
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Defaults to true; the day-brief item overrides it to false.
     */
    public boolean isSelectable() {
        return true;
    }

    /**
     * Each subclass picks the primary or secondary manager.
     */
    public abstract PicassoManager getPicassoManager();
}
