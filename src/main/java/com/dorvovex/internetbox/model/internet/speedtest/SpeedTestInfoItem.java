/*
 * Model for an information row in the speed test list that holds a title, content text, optional
 * link text, a color id and a click listener. It always reports one column and the Information
 * constant's ordinal as its view type. Equality and hashing use only the title, the content and
 * the color id.
 */
package com.dorvovex.internetbox.model.internet.speedtest;

import android.view.View;

import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;

public class SpeedTestInfoItem extends AbstractRecyclerItem {

    public String title;
    public String content;
    public String linkText;
    public int colorId;
    public View.OnClickListener onClickListener;

    public SpeedTestInfoItem(String title, String content, int colorId) {
        // The three-argument form leaves the link text and the click listener null.
        this(title, content, null, colorId, null);
    }

    public SpeedTestInfoItem(String title, String content, String linkText, int colorId, View.OnClickListener onClickListener) {
        this.title = title;
        this.content = content;
        this.linkText = linkText;
        this.colorId = colorId;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getSizeInColumns() {
        return 1;
    }

    @Override
    public int getViewType() {
        return SpeedTestViewType.Information.ordinal();
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLinkText() {
        return linkText;
    }

    public int getColorId() {
        return colorId;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    /**
     * Two items with the same title, content and color id are equal even when their link text or
     * click listener differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SpeedTestInfoItem)) {
            return false;
        }

        SpeedTestInfoItem item = (SpeedTestInfoItem)o;
        if (colorId != item.colorId) {
            return false;
        }

        // The test is null-safe, so two null titles match, while a null title and a non-null one
        // do not.
        if (title != null ? !title.equals(item.title) : item.title != null) {
            return false;
        }

        return content != null ? content.equals(item.content) : item.content == null;
    }

    @Override
    public int hashCode() {
        // The hash uses the same three fields as equals, so items that are equal hash alike. For
        // example, a null title, content "a" and color id 2 give 0, then 97, then 31*97+2 = 3009.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + colorId;
        return result;
    }
}
