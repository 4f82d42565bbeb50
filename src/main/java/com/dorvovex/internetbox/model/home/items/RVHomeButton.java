/*
 * Home-list button with a title and a click listener, fixed at two columns; its view type defaults
 * to Button but can be any HomeViewType, such as ButtonGrey or ButtonRed.
 */
package com.dorvovex.internetbox.model.home.items;

import android.view.View;

public class RVHomeButton extends AbstractHomeItem {

    public static final int COLUMNS_SIZE = 2;

    public String title;
    public View.OnClickListener onClickListener;
    /**
     * Starts false and changes only through setInactive; the item itself never reads it.
     */
    public boolean isInactive;

    public RVHomeButton(String title, View.OnClickListener onClickListener) {
        this(title, onClickListener, HomeViewType.Button);
    }

    public RVHomeButton(String title, View.OnClickListener onClickListener, HomeViewType type) {
        super(type);
        this.title = title;
        this.onClickListener = onClickListener;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public String getTitle() {
        return title;
    }

    public boolean isInactive() {
        return isInactive;
    }

    public void setInactive(boolean inactive) {
        isInactive = inactive;
    }

    @Override
    public int getSizeInColumns() {
        return COLUMNS_SIZE;
    }
}
