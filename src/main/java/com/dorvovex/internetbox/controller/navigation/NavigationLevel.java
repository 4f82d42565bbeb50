package com.dorvovex.internetbox.controller.navigation;

import com.weldenor.commonutilityjava.utils.EnumUtils;

/**
 * <p>Enumeration of all navigation levels pointing to a screen in the tab structure,
 * given as tab index, sub index and detail index.</p>
 */
public enum NavigationLevel {

    /**
     * Each constant gives page positions: the top tab, the sub page within it, then the detail
     * page within that. For example PHONE_RECENTS_MISSED(3, 0, 1) selects tab 3, its first sub
     * page, then that page's second detail page. The detail index has an effect only when the sub
     * page itself holds tabs.
     */
    LIVE(0, 0, 0),
    // Home
    HOME_DEVICES(1, 0, 0),
    HOME_SCENES(1, 1, 0),
    HOME_RULES(1, 2, 0),

    // Internet
    INTERNET_INTERNETBOX(2, 0, 0),
    INTERNET_MYFILES(2, 1, 0),

    // Phone
    PHONE_RECENTS_ALL(3, 0, 0),
    PHONE_RECENTS_MISSED(3, 0, 1),
    PHONE_CONTACTS_INTERNETBOX(3, 1, 0),
    PHONE_CONTACTS_SMARTPHONE(3, 1, 1),
    PHONE_KEYPAD(3, 2, 0),
    PHONE_SETTINGS(3, 3, 0),

    // FAQ / Support
    SUPPORT(4, 0, 0)
    ;

    // define how to reach the navigation level from the main navigation structure
    private int tabIndex;
    private int subIndex;
    private int detailIndex;

    public int getTabIndex() {
        return tabIndex;
    }

    public int getSubIndex() {
        return subIndex;
    }

    public int getDetailIndex() {
        return detailIndex;
    }

    NavigationLevel(int tabIndex, int subIndex, int detailIndex) {
        this.tabIndex = tabIndex;
        this.subIndex = subIndex;
        this.detailIndex = detailIndex;
    }

    public static NavigationLevel fromName(String name) {
        return EnumUtils.parseEnum(NavigationLevel.class, name);
    }
}
