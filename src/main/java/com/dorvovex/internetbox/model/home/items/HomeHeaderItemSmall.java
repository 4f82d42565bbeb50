/*
 * Small home-list header with the HeaderSmall view type; the one-argument constructor defaults
 * showDivider to false.
 */
package com.dorvovex.internetbox.model.home.items;

public class HomeHeaderItemSmall extends AbstractHomeItem {

    public String title;
    public boolean showDivider;

    public HomeHeaderItemSmall(String title) {
        this(title, false);
    }

    public HomeHeaderItemSmall(String title, boolean showDivider) {
        // Chains into the three-argument constructor with a null subtitle.
        this(title, null, showDivider);
    }

    public HomeHeaderItemSmall(String title, String subtitle, boolean showDivider) {
        super(HomeViewType.HeaderSmall);
        this.title = title;
        this.showDivider = showDivider;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowDivider() {
        return showDivider;
    }
}
