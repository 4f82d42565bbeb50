/*
 * Section header for the home list whose view type is HeaderLarge or Header, chosen by isLarge;
 * the shorter constructors chain into the four-argument one with isLarge false, and showDivider
 * false unless it is passed. The bottom-space height and top margin are nullable Integers and stay
 * null until set.
 */
package com.dorvovex.internetbox.model.home.items;

public class HomeHeaderItem extends AbstractHomeItem {

    public String title;
    public String subtitle;
    public Integer customBottomSpaceHeight;
    public Integer customTopMargin;
    public boolean showDivider;

    public HomeHeaderItem(String title) {
        // Calls the (String, String) overload with a null subtitle, so this reaches the full
        // constructor as (false, title, null, false).
        this(title, null);
    }

    public HomeHeaderItem(String title, boolean showDivider) {
        this(false, title, null, showDivider);
    }

    public HomeHeaderItem(String title, String subtitle) {
        this(false, title, subtitle, false);
    }

    public HomeHeaderItem(boolean isLarge, String title, String subtitle) {
        this(isLarge, title, subtitle, false);
    }

    public HomeHeaderItem(boolean isLarge, String title, String subtitle, boolean showDivider) {
        super(isLarge ? HomeViewType.HeaderLarge : HomeViewType.Header);
        this.title = title;
        this.subtitle = subtitle;
        this.showDivider = showDivider;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Integer getCustomBottomSpaceHeight() {
        return customBottomSpaceHeight;
    }

    public void setCustomBottomSpaceHeight(Integer customBottomSpaceHeight) {
        this.customBottomSpaceHeight = customBottomSpaceHeight;
    }

    public Integer getCustomTopMargin() {
        return customTopMargin;
    }

    public void setCustomTopMargin(Integer customTopMargin) {
        this.customTopMargin = customTopMargin;
    }

    public boolean isShowDivider() {
        return showDivider;
    }
}
