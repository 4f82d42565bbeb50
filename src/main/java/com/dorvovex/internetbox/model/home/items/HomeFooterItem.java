package com.dorvovex.internetbox.model.home.items;

/**
 * Footer row with an optional text under a group of tiles. The bottom margin stays null until
 * set; null keeps the layout's margin.
 */
public class HomeFooterItem extends AbstractHomeItem {

    public String title;
    public Integer customBottomMargin;

    public HomeFooterItem(String title) {
        super(HomeViewType.Footer);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getCustomBottomMargin() {
        return customBottomMargin;
    }

    public void setCustomBottomMargin(Integer customBottomMargin) {
        this.customBottomMargin = customBottomMargin;
    }
}
