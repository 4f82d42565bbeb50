/*
 * Holds one camera event as a recycler grid item, together with tile UI state (selected,
 * highlighted, enabled, info text) and two listeners that callers set from outside. Subclasses
 * assign cameraEvent in their static create factories and choose the image loader through
 * getPicassoManager. getDate and isVideo read straight from the event, so the event must be
 * assigned before either is called. By default a tile spans one column, is interactive and reports
 * the Event view type.
 */
package com.dorvovex.internetbox.views.lists.recycler.listitem.model.camera;

import com.dorvovex.internetbox.activities.interfaces.CameraEventDetailClickListener;
import com.dorvovex.internetbox.activities.interfaces.CameraEventTileListener;
import com.dorvovex.internetbox.adapters.CameraEventsAdapter;
import com.dorvovex.internetbox.model.retrofit.BaseCameraEvent;
import com.weldenor.commonutilityandroid.image.PicassoManager;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

import java.util.Date;

public abstract class BaseCameraEventTile extends AbstractRecyclerItem {

    protected   BaseCameraEvent cameraEvent;
    /**
     * Marked transient, like highlighted, info and both listeners, so Java serialization skips
     * them; enabled is not transient and is kept.
     */
    transient private     boolean         selected;
    transient private     boolean         highlighted;
    public transient      String          info;
    private     boolean         enabled;

    public BaseCameraEvent getCameraEvent() {
        return cameraEvent;
    }

    transient private CameraEventTileListener tileListener;
    transient private CameraEventDetailClickListener detailClickListener;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfo() {
        return info;
    }

    public void setTileListener(CameraEventTileListener tileListener) {
        this.tileListener = tileListener;
    }

    public CameraEventTileListener getTileListener() {
        return tileListener;
    }

    public void setDetailClickListener(CameraEventDetailClickListener detailClickListener) {
        this.detailClickListener = detailClickListener;
    }

    public CameraEventDetailClickListener getDetailClickListener() {
        return detailClickListener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getSizeInColumns() {
        return 1;
    }

    public Date getDate() {
        // Dereferences cameraEvent directly, so this throws NullPointerException on a tile whose
        // event was never assigned.
        return cameraEvent.getDate();
    }

    public boolean isVideo() {
        return cameraEvent.isVideo();
    }

    public boolean isInteractive() {
        return true;
    }

    @Override
    public int getViewType() {
        // The view type is the ordinal of the adapter's enum constant, so reordering that enum
        // changes the number every tile reports.
        return CameraEventsAdapter.ViewType.Event.ordinal();
    }

    public abstract PicassoManager getPicassoManager();
}
