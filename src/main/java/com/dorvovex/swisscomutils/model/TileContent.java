/*
 * Holds the data for one tile: a string id, a label resource id, an icon drawable id, optional on
 * and off drawable ids, and new and available flags. CustomTile reads the id, label, icon and new
 * flag when it is built, and its setState swaps the icon between the on and off ids.
 */
package com.dorvovex.swisscomutils.model;

public class TileContent {
    private String id;
    private int labelId;
    private int drawableId;
    /**
     * Any constructor that does not take these flags leaves the tile not new and available.
     */
    private boolean isNew = false;
    private boolean isAvailable = true;
    private int drawableOnId;
    private int drawableOffId;

    public TileContent(String id, int labelId, int drawableId) {
        this.id = id;
        this.labelId = labelId;
        this.drawableId = drawableId;
    }

    /**
     * Use this form for tiles whose icon CustomTile.setState switches; the other two constructors
     * leave both of these ids at 0.
     */
    public TileContent(String id, int labelId, int drawableId, int drawableOnId, int drawableOffId) {
        this.id = id;
        this.labelId = labelId;
        this.drawableId = drawableId;
        this.drawableOnId = drawableOnId;
        this.drawableOffId = drawableOffId;
    }

    public TileContent(String id, int labelId, int drawableId, boolean isNew, boolean isAvailable) {
        this.id = id;
        this.labelId = labelId;
        this.drawableId = drawableId;
        this.isNew = isNew;
        this.isAvailable = isAvailable;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLabelId() {
        return labelId;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public int getDrawableOnId() {
        return drawableOnId;
    }

    public void setDrawableOnId(int drawableOnId) {
        this.drawableOnId = drawableOnId;
    }

    public int getDrawableOffId() {
        return drawableOffId;
    }

    public void setDrawableOffId(int drawableOffId) {
        this.drawableOffId = drawableOffId;
    }
}
